/*
 * Declares the typed binding for the part_toolbar_main layout, exposing the Toolbar and its title
 * TextView and a bindable MainPresenter slot. A subclass implements setPresenter; the static
 * inflate and bind methods resolve R.layout.part_toolbar_main, and the overloads without a
 * component use DataBindingUtil's default component.
 */
package de.brivonex.hirmershopping.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import de.brivonex.hirmershopping.R;
import de.brivonex.hirmershopping.presenter.MainPresenter;

public abstract class PartToolbarMainBinding extends ViewDataBinding {
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  /**
   * Last presenter stored by the subclass's setPresenter; getPresenter returns it, null until one
   * is set.
   */
  @Bindable
  protected MainPresenter mPresenter;

  /**
   * The toolbar views are located by the subclass and passed in; _localFieldCount is the number of
   * observable slots it reserves.
   */
  protected PartToolbarMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Toolbar toolbar, TextView toolbarTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
  }

  public abstract void setPresenter(@Nullable MainPresenter presenter);

  @Nullable
  public MainPresenter getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static PartToolbarMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the inflated toolbar to root; false only uses root for layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PartToolbarMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PartToolbarMainBinding>inflateInternal(inflater, R.layout.part_toolbar_main, root, attachToRoot, component);
  }

  @NonNull
  public static PartToolbarMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PartToolbarMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the inflated toolbar is not attached and gets no layout params from a
    // container.
    return ViewDataBinding.<PartToolbarMainBinding>inflateInternal(inflater, R.layout.part_toolbar_main, null, false, component);
  }

  @NonNull
  public static PartToolbarMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PartToolbarMainBinding bind(@NonNull View view, @Nullable Object component) {
    // The result of the superclass bind for this layout is cast to the toolbar binding type.
    return (PartToolbarMainBinding)bind(component, view, R.layout.part_toolbar_main);
  }
}
