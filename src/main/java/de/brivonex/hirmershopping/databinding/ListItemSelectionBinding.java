/*
 * Abstract binding that ties one CategoryItem to the list_item_selection layout. The static
 * inflate and bind factories resolve the layout id through ViewDataBinding to the concrete
 * subclass. The caller then supplies the item with setItem, which the subclass implements by
 * storing it in mItem and scheduling a rebind. getItem returns that field.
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
 * Binding for the list_item_selection layout: one brand or subcategory.
 */
public abstract class ListItemSelectionBinding extends ViewDataBinding {

    /**
     * Written by the subclass's setItem and read both when redrawing and when the row is clicked.
     * It may be null.
     */
    @Bindable
    protected de.brivonex.hirmershopping.presenter.models.CategoryItem mItem;

    protected ListItemSelectionBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setItem(@Nullable de.brivonex.hirmershopping.presenter.models.CategoryItem item);

    @Nullable
    public de.brivonex.hirmershopping.presenter.models.CategoryItem getItem() {
        return mItem;
    }

    @NonNull
    public static ListItemSelectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Fills in DataBindingUtil's default component, so every inflate path ends in
        // inflateInternal.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ListItemSelectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ListItemSelectionBinding>inflateInternal(inflater, R.layout.list_item_selection, root, attachToRoot, component);
    }

    @NonNull
    public static ListItemSelectionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ListItemSelectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent and without attaching, so the caller adds the root view
        // itself.
        return ViewDataBinding.<ListItemSelectionBinding>inflateInternal(inflater, R.layout.list_item_selection, null, false, component);
    }

    public static ListItemSelectionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ListItemSelectionBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from list_item_selection.
        return (ListItemSelectionBinding) bind(component, view, R.layout.list_item_selection);
    }
}
