/*
 * Declares the binding for a switch-config list item: it holds the SwitchConfigItemPresenter
 * variable and offers static inflate and bind factories, while SwitchConfigItemBindingImpl does
 * the view updates. Each overload without a component argument passes
 * DataBindingUtil.getDefaultComponent() to its deprecated twin. That twin calls
 * ViewDataBinding.inflateInternal or bind with R.layout.switch_config_item and casts the result.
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
import de.brivonex.hirmershopping.presenter.models.SwitchConfigItemPresenter;

public abstract class SwitchConfigItemBinding extends ViewDataBinding {
  @Bindable
  protected SwitchConfigItemPresenter mPresenter;

  /**
   * _localFieldCount is the number of observable slots the subclass watches;
   * SwitchConfigItemBindingImpl passes 3.
   */
  protected SwitchConfigItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setPresenter(@Nullable SwitchConfigItemPresenter presenter);

  @Nullable
  public SwitchConfigItemPresenter getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static SwitchConfigItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static SwitchConfigItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // When attachToRoot is true, the inflated row is added to root; for list rows a caller usually
    // passes false and lets the list attach it.
    return (SwitchConfigItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.switch_config_item, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static SwitchConfigItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static SwitchConfigItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Uses no parent and does not attach, so the caller must add the returned root view itself.
    return (SwitchConfigItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.switch_config_item, null, false, bindingComponent);
  }

  public static SwitchConfigItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static SwitchConfigItemBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The cast holds only for a view inflated from switch_config_item; any other layout does not
    // yield this binding type.
    return (SwitchConfigItemBinding)bind(bindingComponent, view, R.layout.switch_config_item);
  }
}
