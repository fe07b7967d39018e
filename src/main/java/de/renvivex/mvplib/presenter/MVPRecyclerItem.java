package de.renvivex.mvplib.presenter;

import androidx.databinding.BaseObservable;

/**
 * An item of a list that binds itself: its layout and the BR id of its variable in that layout.
 */
public abstract class MVPRecyclerItem extends BaseObservable {

  public abstract int getLayoutId();

  /**
   * @return The BR id of the variable this item is bound to
   */
  public abstract int getItemId();
}
