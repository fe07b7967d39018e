/*
 * Binding type for one category row: it exposes the category label, the subcategories container
 * and the subcategory RecyclerView of list_item_category_selection, and holds the CategoryItem the
 * row shows. Callers inflate through the static factories, which all resolve to inflateInternal or
 * the inherited bind with that layout id, then pass an item to setItem, which the concrete
 * subclass implements to register it and schedule a rebind.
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
 * Binding for the list_item_category_selection layout: a category with its expandable subcategories.
 */
public abstract class ListItemCategorySelectionBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.TextView listItemCategoryLabel;

    /**
     * A separate handle from subcategoryRecyclerView, so the wrapping layout and the list inside
     * it can be addressed apart.
     */
    @NonNull
    public final android.widget.LinearLayout subcategories;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView subcategoryRecyclerView;

    /**
     * Only the subclass setItem writes it; getItem returns whatever was last set, possibly null.
     */
    @Bindable
    protected de.brivonex.hirmershopping.presenter.models.CategoryItem mItem;

    /**
     * The slot count is handed to ViewDataBinding first, and the view handles are final, so they
     * are fixed for the life of the binding.
     */
    protected ListItemCategorySelectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.TextView listItemCategoryLabel,
            android.widget.LinearLayout subcategories,
            androidx.recyclerview.widget.RecyclerView subcategoryRecyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.listItemCategoryLabel = listItemCategoryLabel;
        this.subcategories = subcategories;
        this.subcategoryRecyclerView = subcategoryRecyclerView;
    }

    public abstract void setItem(@Nullable de.brivonex.hirmershopping.presenter.models.CategoryItem item);

    @Nullable
    public de.brivonex.hirmershopping.presenter.models.CategoryItem getItem() {
        return mItem;
    }

    @NonNull
    public static ListItemCategorySelectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passing the parent with attachToRoot false gives the row the parent's layout params
        // without adding it, leaving that to whoever manages the list.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ListItemCategorySelectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ListItemCategorySelectionBinding>inflateInternal(inflater, R.layout.list_item_category_selection, root, attachToRoot, component);
    }

    @NonNull
    public static ListItemCategorySelectionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ListItemCategorySelectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent, the row gets no parent-derived layout params.
        return ViewDataBinding.<ListItemCategorySelectionBinding>inflateInternal(inflater, R.layout.list_item_category_selection, null, false, component);
    }

    public static ListItemCategorySelectionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ListItemCategorySelectionBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id decides which binding class wraps the view, and the cast relies on it.
        return (ListItemCategorySelectionBinding) bind(component, view, R.layout.list_item_category_selection);
    }
}
