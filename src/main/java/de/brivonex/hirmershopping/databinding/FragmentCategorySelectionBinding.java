/*
 * Abstract view binding for the category selection layout. It exposes the layout's category
 * RecyclerView and a bindable presenter that a subclass assigns through setPresenter. The inflate
 * overloads create the binding by inflating R.layout.fragment_category_selection, and the bind
 * overloads wrap a view that is already inflated; each overload without a component argument
 * delegates using DataBindingUtil's default component. Callers create an instance through these
 * factories, then supply a presenter so the subclass can fill the views.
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
import androidx.recyclerview.widget.RecyclerView;

import de.brivonex.hirmershopping.R;
import de.brivonex.hirmershopping.presenter.CategorySelectionPresenter;

public abstract class FragmentCategorySelectionBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView categoryRecyclerView;

    /**
     * Written only through the subclass's setPresenter; getPresenter returns null until that has
     * happened.
     */
    @Bindable
    protected CategorySelectionPresenter mPresenter;

    /**
     * The subclass passes 3 here, one slot each for the presenter, its image URL and its category
     * list.
     */
    protected FragmentCategorySelectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                               RecyclerView categoryRecyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.categoryRecyclerView = categoryRecyclerView;
    }

    public abstract void setPresenter(@Nullable CategorySelectionPresenter presenter);

    @Nullable
    public CategorySelectionPresenter getPresenter() {
        return mPresenter;
    }

    @NonNull
    public static FragmentCategorySelectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentCategorySelectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentCategorySelectionBinding>inflateInternal(inflater, R.layout.fragment_category_selection, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentCategorySelectionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentCategorySelectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Uses no parent and no attachment, so the root view comes back detached and without
        // parent layout parameters.
        return ViewDataBinding.<FragmentCategorySelectionBinding>inflateInternal(inflater, R.layout.fragment_category_selection, null, false, component);
    }

    public static FragmentCategorySelectionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentCategorySelectionBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from fragment_category_selection, the layout id
        // given here.
        return (FragmentCategorySelectionBinding) bind(component, view, R.layout.fragment_category_selection);
    }
}
