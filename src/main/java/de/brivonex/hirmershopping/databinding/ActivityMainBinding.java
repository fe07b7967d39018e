/*
 * Abstract binding for the activity_main layout. It holds final references to the drawer layout
 * and the search view, the nested bindings of two included layouts, and the bindable presenter.
 * Callers get an instance from the static inflate or bind methods, which pass
 * R.layout.activity_main to ViewDataBinding; the overloads without a component argument use
 * DataBindingUtil's default component. The concrete subclass implements setPresenter and the view
 * wiring. The views are fixed at construction, while the presenter can change later.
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
 * Binding for the activity_main layout: the drawer, the toolbar, the search field and the drawer menu.
 */
public abstract class ActivityMainBinding extends ViewDataBinding {

    @NonNull
    public final androidx.drawerlayout.widget.DrawerLayout mainDrawerLayout;

    /**
     * This is the binding of the included drawer layout, not a plain view; the subclass forwards
     * the presenter to it.
     */
    @NonNull
    public final PartNavigationDrawerBinding mainNavigationDrawer;

    @NonNull
    public final androidx.appcompat.widget.SearchView mainSearchview;

    @NonNull
    public final PartToolbarMainBinding mainToolbar;

    /**
     * Assigned only through setPresenter, and getPresenter returns it unchanged, so it stays null
     * until a presenter is set.
     */
    @Bindable
    protected de.brivonex.hirmershopping.presenter.MainPresenter mPresenter;

    protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
            androidx.drawerlayout.widget.DrawerLayout mainDrawerLayout,
            PartNavigationDrawerBinding mainNavigationDrawer,
            androidx.appcompat.widget.SearchView mainSearchview,
            PartToolbarMainBinding mainToolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mainDrawerLayout = mainDrawerLayout;
        this.mainNavigationDrawer = mainNavigationDrawer;
        this.mainSearchview = mainSearchview;
        this.mainToolbar = mainToolbar;
    }

    /**
     * The subclass stores the presenter in mPresenter, starts observing it and schedules a rebind.
     */
    public abstract void setPresenter(@Nullable de.brivonex.hirmershopping.presenter.MainPresenter presenter);

    @Nullable
    public de.brivonex.hirmershopping.presenter.MainPresenter getPresenter() {
        return mPresenter;
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent, the inflated root is returned detached, without parent layout params.
        return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, null, false, component);
    }

    public static ActivityMainBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityMainBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from activity_main.
        return (ActivityMainBinding) bind(component, view, R.layout.activity_main);
    }
}
