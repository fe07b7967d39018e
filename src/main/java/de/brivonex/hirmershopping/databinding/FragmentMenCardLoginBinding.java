/*
 * Abstract binding for the fragment_men_card_login layout: it holds the
 * MenCardLoginFragmentPresenter and offers static inflate and bind factories, while a subclass
 * supplies setPresenter and the view updates. Each overload without a component passes the default
 * DataBindingComponent to the deprecated overload that takes one explicitly.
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

import de.brivonex.hirmershopping.presenter.MenCardLoginFragmentPresenter;

public abstract class FragmentMenCardLoginBinding extends ViewDataBinding {
    @Bindable
    protected MenCardLoginFragmentPresenter mPresenter;

    /**
     * _localFieldCount tells the base class how many observable slots the subclass registers.
     */
    protected FragmentMenCardLoginBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    public abstract void setPresenter(@Nullable de.brivonex.hirmershopping.presenter.MenCardLoginFragmentPresenter presenter);
    @Nullable
    public de.brivonex.hirmershopping.presenter.MenCardLoginFragmentPresenter getPresenter() {
        return mPresenter;
    }
    @NonNull
    public static FragmentMenCardLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentMenCardLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates the layout and casts the result to this type; with attachToRoot true the view
        // is also added to root.
        return ViewDataBinding.<FragmentMenCardLoginBinding>inflateInternal(inflater, de.brivonex.hirmershopping.R.layout.fragment_men_card_login, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentMenCardLoginBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentMenCardLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, leaving placement of the root view to the
        // caller.
        return ViewDataBinding.<FragmentMenCardLoginBinding>inflateInternal(inflater, de.brivonex.hirmershopping.R.layout.fragment_men_card_login, null, false, component);
    }
    @NonNull
    public static FragmentMenCardLoginBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentMenCardLoginBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds an already inflated view against fragment_men_card_login and casts the result to
        // this type.
        return (FragmentMenCardLoginBinding)bind(component, view, de.brivonex.hirmershopping.R.layout.fragment_men_card_login);
    }
}
