/*
 * Abstract binding that ties one MenCardOnboardingItem to the list_item_page_indicator layout.
 * Callers create it through the static inflate or bind factories, which hand the layout id to
 * ViewDataBinding and get back the concrete subclass. They then pass the item in with setItem,
 * which the subclass implements by storing it in mItem and scheduling a rebind. getItem only
 * returns that field.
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
 * Binding for the list_item_page_indicator layout: one dot of a page indicator.
 */
public abstract class ListItemPageIndicatorBinding extends ViewDataBinding {

    /**
     * Shared with the concrete subclass, which writes it in setItem and reads it when redrawing.
     * It may be null and stays null until setItem is called.
     */
    @Bindable
    protected de.brivonex.hirmershopping.presenter.models.MenCardOnboardingItem mItem;

    protected ListItemPageIndicatorBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setItem(@Nullable de.brivonex.hirmershopping.presenter.models.MenCardOnboardingItem item);

    @Nullable
    public de.brivonex.hirmershopping.presenter.models.MenCardOnboardingItem getItem() {
        return mItem;
    }

    @NonNull
    public static ListItemPageIndicatorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Overloads without a component fill in the default one from DataBindingUtil, so both
        // inflate paths end in inflateInternal.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ListItemPageIndicatorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ListItemPageIndicatorBinding>inflateInternal(inflater, R.layout.list_item_page_indicator, root, attachToRoot, component);
    }

    @NonNull
    public static ListItemPageIndicatorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ListItemPageIndicatorBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes no parent and false, so the view is inflated detached and without layout
        // parameters from a parent.
        return ViewDataBinding.<ListItemPageIndicatorBinding>inflateInternal(inflater, R.layout.list_item_page_indicator, null, false, component);
    }

    public static ListItemPageIndicatorBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ListItemPageIndicatorBinding bind(@NonNull View view, @Nullable Object component) {
        return (ListItemPageIndicatorBinding) bind(component, view, R.layout.list_item_page_indicator);
    }
}
