/*
 * Declares the typed binding for the part_navigation_drawer layout: public handles on the account
 * button, the close-menu image and the menu RecyclerView, a bindable MainPresenter slot, and
 * static factories that inflate or bind that layout. A subclass supplies setPresenter. The
 * factories without a component argument pass DataBindingUtil's default component to the overloads
 * that take one.
 */
package de.brivonex.hirmershopping.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import de.brivonex.hirmershopping.R;
import de.brivonex.hirmershopping.presenter.MainPresenter;

public abstract class PartNavigationDrawerBinding extends ViewDataBinding {
  @NonNull
  public final TextView accountButton;

  @NonNull
  public final ImageView closeMenu;

  @NonNull
  public final RecyclerView navigationMenuItems;

  /**
   * Holds whatever the subclass's setPresenter last stored; getPresenter returns it unchanged,
   * null until one is set.
   */
  @Bindable
  protected MainPresenter mPresenter;

  /**
   * The three views arrive already located by the subclass; _localFieldCount is the number of
   * observable listener slots it reserves.
   */
  protected PartNavigationDrawerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView accountButton, ImageView closeMenu, RecyclerView navigationMenuItems) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accountButton = accountButton;
    this.closeMenu = closeMenu;
    this.navigationMenuItems = navigationMenuItems;
  }

  public abstract void setPresenter(@Nullable MainPresenter presenter);

  @Nullable
  public MainPresenter getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static PartNavigationDrawerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the inflated drawer to root; false only uses root for layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PartNavigationDrawerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PartNavigationDrawerBinding>inflateInternal(inflater, R.layout.part_navigation_drawer, root, attachToRoot, component);
  }

  @NonNull
  public static PartNavigationDrawerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PartNavigationDrawerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the inflated drawer is not attached and gets no layout params from a
    // container.
    return ViewDataBinding.<PartNavigationDrawerBinding>inflateInternal(inflater, R.layout.part_navigation_drawer, null, false, component);
  }

  @NonNull
  public static PartNavigationDrawerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PartNavigationDrawerBinding bind(@NonNull View view, @Nullable Object component) {
    return (PartNavigationDrawerBinding)bind(component, view, R.layout.part_navigation_drawer);
  }
}
