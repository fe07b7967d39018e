/*
 * Abstract binding whose single variable is a BasePresenter, tied to the
 * part_base_loading_and_connectivity layout. The static factories pass that layout id to
 * ViewDataBinding, which returns the concrete subclass. The caller then hands in the presenter
 * through setPresenter, and getPresenter only reads back the stored field.
 */
package de.brivonex.hirmershopping.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import de.brivonex.hirmershopping.R;

/**
 * Binding for the part_base_loading_and_connectivity layout: the progress bars and the offline banner.
 */
public abstract class PartBaseLoadingAndConnectivityBinding extends ViewDataBinding {

    /**
     * Stored by the subclass's setPresenter and null until a presenter is set.
     */
    @Bindable
    protected de.brivonex.hirmershopping.presenter.BasePresenter mPresenter;

    protected PartBaseLoadingAndConnectivityBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setPresenter(@Nullable de.brivonex.hirmershopping.presenter.BasePresenter presenter);

    @Nullable
    public de.brivonex.hirmershopping.presenter.BasePresenter getPresenter() {
        return mPresenter;
    }

    @NonNull
    public static PartBaseLoadingAndConnectivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies DataBindingUtil's default component to the overload below.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PartBaseLoadingAndConnectivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the view is added to root. With false, root only provides layout
        // parameters.
        return ViewDataBinding.<PartBaseLoadingAndConnectivityBinding>inflateInternal(inflater, R.layout.part_base_loading_and_connectivity, root, attachToRoot, component);
    }

    @NonNull
    public static PartBaseLoadingAndConnectivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PartBaseLoadingAndConnectivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent, so the view is inflated detached and without a parent's layout parameters.
        return ViewDataBinding.<PartBaseLoadingAndConnectivityBinding>inflateInternal(inflater, R.layout.part_base_loading_and_connectivity, null, false, component);
    }

    public static PartBaseLoadingAndConnectivityBinding bind(@NonNull View view) {
        // Same as the overload below, with the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PartBaseLoadingAndConnectivityBinding bind(@NonNull View view, @Nullable Object component) {
        // Looks up the binding for an already inflated view, and the cast assumes the view came
        // from this layout.
        return (PartBaseLoadingAndConnectivityBinding) bind(component, view, R.layout.part_base_loading_and_connectivity);
    }
}
