/*
 * Declares the binding for the version-string layout: it holds the BasePresenter variable and
 * offers static inflate and bind factories, while PartVersionStringBindingImpl does the view
 * updates. Each overload without a component argument passes DataBindingUtil.getDefaultComponent()
 * to its deprecated twin. That twin calls ViewDataBinding.inflateInternal or bind with
 * R.layout.part_version_string and casts the result.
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
import de.brivonex.hirmershopping.presenter.BasePresenter;

public abstract class PartVersionStringBinding extends ViewDataBinding {
  @Bindable
  protected BasePresenter mPresenter;

  /**
   * _localFieldCount is the number of observable slots the subclass watches;
   * PartVersionStringBindingImpl passes 1.
   */
  protected PartVersionStringBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setPresenter(@Nullable BasePresenter presenter);

  @Nullable
  public BasePresenter getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static PartVersionStringBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static PartVersionStringBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // When attachToRoot is true, the inflated layout is added to root; otherwise root is only used
    // for layout parameters.
    return (PartVersionStringBinding)ViewDataBinding.inflateInternal(inflater, R.layout.part_version_string, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static PartVersionStringBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static PartVersionStringBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Uses no parent and does not attach, so the caller must add the returned root view itself.
    return (PartVersionStringBinding)ViewDataBinding.inflateInternal(inflater, R.layout.part_version_string, null, false, bindingComponent);
  }

  public static PartVersionStringBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static PartVersionStringBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The cast holds only for a view inflated from part_version_string; any other layout does not
    // yield this binding type.
    return (PartVersionStringBinding)bind(bindingComponent, view, R.layout.part_version_string);
  }
}
