/*
 * Declares the binding type for the list_item_menu layout: the label TextView, the
 * NavigationMenuItem variable, and static factories that inflate or bind the layout through
 * ViewDataBinding. Overloads without a component pass DataBindingUtil's default component on to
 * the deprecated forms.
 */
package de.brivonex.hirmershopping.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ListItemMenuBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView listItemMenuLabel;
    /**
     * Held here but set only through the abstract setItem, so the subclass can register for
     * changes and mark views dirty.
     */
    @Bindable
    protected de.brivonex.hirmershopping.presenter.models.NavigationMenuItem mItem;

    /**
     * _localFieldCount is the number of observable slots the subclass uses; the label arrives
     * already located by the subclass.
     */
    protected ListItemMenuBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView listItemMenuLabel
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.listItemMenuLabel = listItemMenuLabel;
    }

    public de.brivonex.hirmershopping.presenter.models.NavigationMenuItem getItem() {
        return mItem;
    }

    public abstract void setItem(@Nullable de.brivonex.hirmershopping.presenter.models.NavigationMenuItem Item);

    //Inflation methods
    @NonNull
    public static ListItemMenuBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ListItemMenuBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable
    Object bindingComponent) {
        // inflateInternal inflates list_item_menu and returns its binding; the cast holds only
        // when that layout is bound to this type.
        return (ListItemMenuBinding) ViewDataBinding.inflateInternal(inflater, de.brivonex.hirmershopping.R.layout.list_item_menu, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ListItemMenuBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ListItemMenuBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent and attachToRoot false, so the caller adds the root view itself.
        return (ListItemMenuBinding) ViewDataBinding.inflateInternal(inflater, de.brivonex.hirmershopping.R.layout.list_item_menu, null, false, bindingComponent);
    }

    @NonNull
    public static ListItemMenuBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ListItemMenuBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Binds a view that already holds the list_item_menu layout instead of inflating a new
        // one.
        return (ListItemMenuBinding)bind(bindingComponent, view, de.brivonex.hirmershopping.R.layout.list_item_menu);
    }
}
