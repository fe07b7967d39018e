/*
 * Abstract binding for the fragment_account_logged_in layout that exposes its RecyclerView and a
 * bindable presenter. Instances come from the static inflate and bind overloads, which pass
 * R.layout.fragment_account_logged_in to ViewDataBinding and use DataBindingUtil's default
 * component when none is given. A subclass implements setPresenter and the view wiring. The
 * RecyclerView reference is fixed at construction.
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
 * Binding for the fragment_account_logged_in layout: the title, the account menu and the logout button.
 */
public abstract class FragmentAccountLoggedInBinding extends ViewDataBinding {

    /**
     * Only stored here; nothing in this class sets an adapter or fills the list.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView navigationMenuItems;

    /**
     * Null until setPresenter assigns it; getPresenter returns it unchanged.
     */
    @Bindable
    protected de.brivonex.hirmershopping.presenter.AccountLoggedInFragmentPresenter mPresenter;

    protected FragmentAccountLoggedInBinding(Object _bindingComponent, View _root, int _localFieldCount,
            androidx.recyclerview.widget.RecyclerView navigationMenuItems) {
        super(_bindingComponent, _root, _localFieldCount);
        this.navigationMenuItems = navigationMenuItems;
    }

    /**
     * The subclass is expected to store the presenter in mPresenter and schedule a rebind.
     */
    public abstract void setPresenter(@Nullable de.brivonex.hirmershopping.presenter.AccountLoggedInFragmentPresenter presenter);

    @Nullable
    public de.brivonex.hirmershopping.presenter.AccountLoggedInFragmentPresenter getPresenter() {
        return mPresenter;
    }

    @NonNull
    public static FragmentAccountLoggedInBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentAccountLoggedInBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is false, root only supplies layout params and the view is not added
        // to it.
        return ViewDataBinding.<FragmentAccountLoggedInBinding>inflateInternal(inflater, R.layout.fragment_account_logged_in, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentAccountLoggedInBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentAccountLoggedInBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent, the inflated root is returned detached.
        return ViewDataBinding.<FragmentAccountLoggedInBinding>inflateInternal(inflater, R.layout.fragment_account_logged_in, null, false, component);
    }

    public static FragmentAccountLoggedInBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentAccountLoggedInBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from fragment_account_logged_in.
        return (FragmentAccountLoggedInBinding) bind(component, view, R.layout.fragment_account_logged_in);
    }
}
