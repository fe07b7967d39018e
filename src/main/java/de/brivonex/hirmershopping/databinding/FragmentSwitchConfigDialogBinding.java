/*
 * Declares the typed view handles and the presenter slot for the fragment_switch_config_dialog
 * layout, plus static factories that either inflate that layout or attach to a view that is
 * already inflated. Every factory ends in ViewDataBinding.inflateInternal or the inherited bind
 * with R.layout.fragment_switch_config_dialog, and the data binding mapper picks the concrete
 * subclass that fills the final view fields through the protected constructor. setPresenter is
 * left abstract so the subclass can mark its dirty state and schedule a rebind; getPresenter only
 * returns the stored field.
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
 * Binding for the fragment_switch_config_dialog layout: the stage lists and the save button.
 */
public abstract class FragmentSwitchConfigDialogBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.Button btnConfigSwitchSave;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView listConfigOptionsApi;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView listConfigOptionsWebsite;

    @NonNull
    public final android.widget.TextView txtApiHeadline;

    @NonNull
    public final android.widget.TextView txtWebsiteHeadline;

    /**
     * Kept here so getPresenter works on the abstract type; only the subclass setPresenter writes
     * it.
     */
    @Bindable
    protected de.brivonex.hirmershopping.presenter.SwitchConfigDialogPresenter mPresenter;

    /**
     * _localFieldCount is the number of observable slots the subclass will watch; ViewDataBinding
     * uses it to size its listener storage before any registration happens.
     */
    protected FragmentSwitchConfigDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.Button btnConfigSwitchSave,
            androidx.recyclerview.widget.RecyclerView listConfigOptionsApi,
            androidx.recyclerview.widget.RecyclerView listConfigOptionsWebsite,
            android.widget.TextView txtApiHeadline,
            android.widget.TextView txtWebsiteHeadline) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnConfigSwitchSave = btnConfigSwitchSave;
        this.listConfigOptionsApi = listConfigOptionsApi;
        this.listConfigOptionsWebsite = listConfigOptionsWebsite;
        this.txtApiHeadline = txtApiHeadline;
        this.txtWebsiteHeadline = txtWebsiteHeadline;
    }

    public abstract void setPresenter(@Nullable de.brivonex.hirmershopping.presenter.SwitchConfigDialogPresenter presenter);

    @Nullable
    public de.brivonex.hirmershopping.presenter.SwitchConfigDialogPresenter getPresenter() {
        return mPresenter;
    }

    @NonNull
    public static FragmentSwitchConfigDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the process-wide default DataBindingComponent, which stays null unless one was
        // installed through DataBindingUtil.setDefaultComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentSwitchConfigDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false the root takes layout params from root but is not added to it;
        // with true it is added as well.
        return ViewDataBinding.<FragmentSwitchConfigDialogBinding>inflateInternal(inflater, R.layout.fragment_switch_config_dialog, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentSwitchConfigDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentSwitchConfigDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the inflated root gets no parent-derived layout params and the
        // caller must add it to a view tree itself.
        return ViewDataBinding.<FragmentSwitchConfigDialogBinding>inflateInternal(inflater, R.layout.fragment_switch_config_dialog, null, false, component);
    }

    public static FragmentSwitchConfigDialogBinding bind(@NonNull View view) {
        // Reuses the existing views instead of inflating new ones, so the view must come from this
        // layout.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentSwitchConfigDialogBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id tells the inherited bind which binding class to create for the view, and
        // the cast relies on that mapping.
        return (FragmentSwitchConfigDialogBinding) bind(component, view, R.layout.fragment_switch_config_dialog);
    }
}
