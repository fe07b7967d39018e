/*
 * Declares the binding type for the list_item_my_account layout, which exposes no named views,
 * only a NavigationMenuItem variable. Static factories inflate or bind that layout through
 * ViewDataBinding, and the overloads without a component use DataBindingUtil's default component.
 */
package de.brivonex.hirmershopping.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ListItemMyAccountBinding extends ViewDataBinding {
    /**
     * Set only through the abstract setItem so the subclass can register for changes before its
     * views refresh.
     */
    @Bindable
    protected de.brivonex.hirmershopping.presenter.models.NavigationMenuItem mItem;

    /**
     * With no named views, the constructor only forwards the component, root and observable slot
     * count.
     */
    protected ListItemMyAccountBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public de.brivonex.hirmershopping.presenter.models.NavigationMenuItem getItem() {
        return mItem;
    }

    public abstract void setItem(@Nullable de.brivonex.hirmershopping.presenter.models.NavigationMenuItem Item);

    //Inflation methods
    @NonNull
    public static ListItemMyAccountBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ListItemMyAccountBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable
    Object bindingComponent) {
        // inflateInternal inflates list_item_my_account and returns its binding; the cast holds
        // only when that layout is bound to this type.
        return (ListItemMyAccountBinding) ViewDataBinding.inflateInternal(inflater, de.brivonex.hirmershopping.R.layout.list_item_my_account, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ListItemMyAccountBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ListItemMyAccountBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent and attachToRoot false; the caller attaches the root view.
        return (ListItemMyAccountBinding) ViewDataBinding.inflateInternal(inflater, de.brivonex.hirmershopping.R.layout.list_item_my_account, null, false, bindingComponent);
    }

    @NonNull
    public static ListItemMyAccountBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ListItemMyAccountBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Binds a view that already holds list_item_my_account instead of inflating a new one.
        return (ListItemMyAccountBinding)bind(bindingComponent, view, de.brivonex.hirmershopping.R.layout.list_item_my_account);
    }
}
