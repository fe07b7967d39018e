/*
 * Declares the abstract binding type for the logged-out account layout: it holds the bindable
 * presenter and offers static inflate and bind factories, all tied to the
 * fragment_account_logged_out layout, while the concrete subclass supplies setPresenter.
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

import de.brivonex.hirmershopping.presenter.AccountLoggedOutFragmentPresenter;

@SuppressWarnings("unchecked")
public abstract class FragmentAccountLoggedOutBinding extends ViewDataBinding {

    /**
     * Written through the subclass's setPresenter; it stays null until a presenter is set.
     */
    @Bindable
    protected AccountLoggedOutFragmentPresenter mPresenter;

    protected FragmentAccountLoggedOutBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        // _localFieldCount tells the base class how many observables the subclass may register.
        super(_bindingComponent, _root, _localFieldCount);
    }
    /**
     * The implementation stores the presenter, registers it for change notifications and requests
     * a rebind.
     */
    public abstract void setPresenter(@Nullable AccountLoggedOutFragmentPresenter Presenter);

    @Nullable
    public AccountLoggedOutFragmentPresenter getPresenter() {
        return mPresenter;
    }

    @NonNull
    public static FragmentAccountLoggedOutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Overloads without a component pass DataBindingUtil's default component on to the
        // deprecated variants.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentAccountLoggedOutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // inflateInternal creates the concrete subclass for this layout id, hence the cast.
        return (FragmentAccountLoggedOutBinding)ViewDataBinding.inflateInternal(inflater, de.brivonex.hirmershopping.R.layout.fragment_account_logged_out, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentAccountLoggedOutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentAccountLoggedOutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent and without attaching, for callers that add the root view
        // themselves.
        return (FragmentAccountLoggedOutBinding)ViewDataBinding.inflateInternal(inflater, de.brivonex.hirmershopping.R.layout.fragment_account_logged_out, null, false, bindingComponent);
    }
    @NonNull
    public static FragmentAccountLoggedOutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentAccountLoggedOutBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Binds a view of this layout that already exists instead of inflating a new one.
        return (FragmentAccountLoggedOutBinding)bind(bindingComponent, view, de.brivonex.hirmershopping.R.layout.fragment_account_logged_out);
    }
}
