/*
 * Abstract view binding for the men card layout. Unlike the other selection bindings it exposes no
 * view fields, only a bindable presenter that a subclass assigns through setPresenter. The inflate
 * overloads inflate R.layout.fragment_men_card into a new binding, the bind overloads wrap an
 * existing view, and every overload without a component argument delegates with DataBindingUtil's
 * default component.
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
import de.brivonex.hirmershopping.presenter.MenCardPresenter;

public abstract class FragmentMenCardBinding extends ViewDataBinding {

    /**
     * Set only through a subclass's setPresenter; until then getPresenter returns null.
     */
    @Bindable
    protected MenCardPresenter mPresenter;

    /**
     * Takes no view arguments because this layout exposes no bound views to callers.
     */
    protected FragmentMenCardBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setPresenter(@Nullable MenCardPresenter presenter);

    @Nullable
    public MenCardPresenter getPresenter() {
        return mPresenter;
    }

    @NonNull
    public static FragmentMenCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentMenCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The root supplies layout parameters, and attachToRoot decides whether the new view is
        // added to it.
        return ViewDataBinding.<FragmentMenCardBinding>inflateInternal(inflater, R.layout.fragment_men_card, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentMenCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentMenCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with a null parent and no attachment, so the root view returned is detached.
        return ViewDataBinding.<FragmentMenCardBinding>inflateInternal(inflater, R.layout.fragment_men_card, null, false, component);
    }

    public static FragmentMenCardBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentMenCardBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only for a view inflated from fragment_men_card, the layout id given
        // here.
        return (FragmentMenCardBinding) bind(component, view, R.layout.fragment_men_card);
    }
}
