/*
 * Exposes the HistoryWebView from the fragment_webview layout and holds a BaseWebPresenter for the
 * layout's expressions, along with static factories that inflate the layout or bind an existing
 * view. All four inflate overloads end in inflateInternal with R.layout.fragment_webview, and both
 * bind overloads end in the inherited bind, so the concrete subclass is chosen by layout id.
 * setPresenter is abstract so the subclass can pass the presenter on and schedule a rebind.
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
 * Binding for the fragment_webview layout: the web view with the loading and connectivity part.
 */
public abstract class FragmentWebviewBinding extends ViewDataBinding {

    @NonNull
    public final de.brivonex.hirmershopping.ui.views.HistoryWebView mainWebview;

    /**
     * Read through getPresenter; only the subclass setPresenter writes it.
     */
    @Bindable
    protected de.brivonex.hirmershopping.presenter.BaseWebPresenter mPresenter;

    /**
     * The count of observer slots is passed straight to ViewDataBinding before the web view handle
     * is stored.
     */
    protected FragmentWebviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
            de.brivonex.hirmershopping.ui.views.HistoryWebView mainWebview) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mainWebview = mainWebview;
    }

    public abstract void setPresenter(@Nullable de.brivonex.hirmershopping.presenter.BaseWebPresenter presenter);

    @Nullable
    public de.brivonex.hirmershopping.presenter.BaseWebPresenter getPresenter() {
        return mPresenter;
    }

    @NonNull
    public static FragmentWebviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component; attachToRoot true also adds the root to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentWebviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentWebviewBinding>inflateInternal(inflater, R.layout.fragment_webview, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentWebviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentWebviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent, the root gets no parent-derived layout params and is not attached.
        return ViewDataBinding.<FragmentWebviewBinding>inflateInternal(inflater, R.layout.fragment_webview, null, false, component);
    }

    public static FragmentWebviewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentWebviewBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id selects the binding class for the view, so the cast holds only for roots
        // of this layout.
        return (FragmentWebviewBinding) bind(component, view, R.layout.fragment_webview);
    }
}
