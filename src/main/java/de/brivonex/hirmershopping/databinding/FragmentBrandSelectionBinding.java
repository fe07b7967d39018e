/*
 * Abstract view binding for the brand selection layout. It exposes that layout's RecyclerView and
 * drag scroll bar as final fields, plus a bindable presenter that only a subclass's setPresenter
 * can assign. The static inflate overloads build a binding by inflating
 * R.layout.fragment_brand_selection, and the bind overloads wrap a view that is already inflated.
 * Each overload without a component argument forwards to its counterpart with DataBindingUtil's
 * default component. Callers get an instance from one of these factories, then hand it a presenter
 * so the subclass can push the presenter's data into the views.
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

import com.turingtechnologies.materialscrollbar.DragScrollBar;

import de.brivonex.hirmershopping.R;
import de.brivonex.hirmershopping.presenter.BrandSelectionPresenter;

public abstract class FragmentBrandSelectionBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final DragScrollBar scrollBar;

    /**
     * Read by getPresenter and written by the subclass's setPresenter; it stays null until a
     * presenter is supplied, and getPresenter then returns null.
     */
    @Bindable
    protected BrandSelectionPresenter mPresenter;

    /**
     * _localFieldCount is the number of observable slots the subclass will register; the subclass
     * below passes 3.
     */
    protected FragmentBrandSelectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                            RecyclerView recyclerView, DragScrollBar scrollBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.scrollBar = scrollBar;
    }

    public abstract void setPresenter(@Nullable BrandSelectionPresenter presenter);

    @Nullable
    public BrandSelectionPresenter getPresenter() {
        return mPresenter;
    }

    @NonNull
    public static FragmentBrandSelectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentBrandSelectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentBrandSelectionBinding>inflateInternal(inflater, R.layout.fragment_brand_selection, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentBrandSelectionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentBrandSelectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the returned root view has no parent
        // layout parameters until the caller adds it somewhere.
        return ViewDataBinding.<FragmentBrandSelectionBinding>inflateInternal(inflater, R.layout.fragment_brand_selection, null, false, component);
    }

    public static FragmentBrandSelectionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentBrandSelectionBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on the view having been inflated from fragment_brand_selection, the
        // layout id passed here.
        return (FragmentBrandSelectionBinding) bind(component, view, R.layout.fragment_brand_selection);
    }
}
