package de.renvivex.mvplib.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.collection.SparseArrayCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.PagerAdapter;

import de.renvivex.mvplib.R;

import java.util.Stack;

/**
 * ViewPagerAdapter that can use a list of items and a template layout for ViewPager Items and
 * recycle view that are not visible anymore.
 *
 * If you want different layouts you can override {@link #inflateViewType}. To recycle views of
 * different layouts also override {@link #getTypeOfView}.
 */
public abstract class MVPViewPagerAdapter<TItem> extends PagerAdapter {

  /**
   * Stacks of detached views, keyed by the value getTypeOfView returns; a view is only reused for
   * a position of the same type.
   */
  private SparseArrayCompat<Stack<View>> mRecycledViewsList;
  protected ObservableList<TItem> mItems;
  protected int mLayoutId;
  protected int mItemId;

  /**
   * @param itemId   The BR-id of the data variable on your ViewDataBinding (e.g. item or presenter)
   * @param layoutId The resource id of your layout file
   */
  public MVPViewPagerAdapter(int itemId, int layoutId) {
    mLayoutId = layoutId;
    mItemId = itemId;
    mRecycledViewsList = new SparseArrayCompat<>();
  }

  public MVPViewPagerAdapter() {
    // -1 marks "no layout", so inflateViewType throws unless a subclass overrides it.
    mLayoutId = -1;
    mRecycledViewsList = new SparseArrayCompat<>();
  }

  /**
   * ObservableList for binding with {@link androidx.databinding.ViewDataBinding}.
   * See {@link androidx.databinding.ObservableList} for more.
   *
   * @param items your items of type TItem
   */
  public void setItems(ObservableList<TItem> items) {
    if (items == null) {
      throw new IllegalArgumentException(getClass().getName() + ": items must not be null.");
    }
    mItems = items;
    notifyDataSetChanged();
  }

  public ObservableList<TItem> getItems() {
    return mItems;
  }

  @Override
  public int getCount() {
    // setItems must run before the pager first asks for the count.
    return mItems.size();
  }

  @Override
  public Object instantiateItem(ViewGroup container, final int position) {

    View itemView = inflateOrRecycleView(container, getTypeOfView(position));

    ViewDataBinding binding = DataBindingUtil.bind(itemView);
    // The variable id comes from the view's tag, which is set once at inflation and kept through
    // recycling.
    binding.setVariable((Integer) itemView.getTag(R.id.viewpager_item_id_tag), mItems.get(position));
    onBindView(binding);
    binding.executePendingBindings();

    container.addView(itemView);
    return itemView;
  }

  private View inflateOrRecycleView(ViewGroup container, int type) {
    View view;

    // get(type) is null until a view of that type has been destroyed at least once.
    if (mRecycledViewsList.get(type) == null || mRecycledViewsList.get(type).isEmpty()) {
      // Nothing to recycle or empty stacks
      ViewHolder holder = inflateViewType(LayoutInflater.from(container.getContext()), container, type);
      view = holder.mView;
      // Stored on the view so a recycled view can still be bound without its ViewHolder.
      view.setTag(R.id.viewpager_item_id_tag, holder.mItemId);
    } else {
      // Use recycleable view
      view = mRecycledViewsList.get(type).pop();
    }
    return view;
  }

  /**
   * Override if you want to use different layouts.
   *
   * Don't forget to override {@link #getTypeOfView(int)} as well!
   *
   * @param layoutInflater your default inflater. Use that one for inflating your views
   * @param container ViewGroup from {@link #instantiateItem(ViewGroup, int)}, parent of the inflated view
   * @param type of layout to inflate specified in {@link #getTypeOfView(int)}
   *
   * @return MVPViewPagerAdapter.ViewHolder You need to supply the ItemId and the View
   */
  protected ViewHolder inflateViewType(LayoutInflater layoutInflater, ViewGroup container, int type) {
    if (mLayoutId == -1) {
      throw new RuntimeException("You used the wrong Constructor of " + getClass().getSimpleName() + " or you forgot" +
        " to override method 'inflateViewType' to create typed layouts.");
    }
    // attachToRoot is false because instantiateItem adds the view itself; with true, inflate would
    // return the container rather than the item view.
    return new ViewHolder(mItemId, layoutInflater.inflate(mLayoutId, container, false));
  }

  @Override
  public void destroyItem(ViewGroup container, int position, Object object) {
    View view = (View) object;
    // Removed before pushing so a popped view has no parent when addView runs again.
    container.removeView(view);

    // Must yield the type the view was inflated for, or it lands on the wrong stack.
    int type = getTypeOfView(position);
    Stack<View> recycledViews = mRecycledViewsList.get(type);
    if (recycledViews == null) {
      recycledViews = new Stack<>();
      mRecycledViewsList.put(type, recycledViews);
    }
    recycledViews.push(view);
    onRecycleView(view, position, type);
  }

  /**
   * Override if you want to use the view recycling feature.
   * <p/>
   *
   * Make sure to *always* return the same type for the same kind of layout in order to recycle properly.
   * <p/>
   * Don't forget to override {@link #inflateViewType(android.view.LayoutInflater, android.view.ViewGroup, int)}!
   */
  protected int getTypeOfView(int position) {
    // Every position shares type 0, so all views go to one stack.
    return 0;
  }

  @Override
  public boolean isViewFromObject(View view, Object object) {
    // instantiateItem returns the view itself as the page key.
    return view == object;
  }

  public void onBindView(ViewDataBinding dataBinding) {
  }

  /**
   * Override this to apply additional transformations to your recycled views
   */
  public void onRecycleView(View view, int position, int type) {
  }

  /**
   * Inner class that holds the data of the inflated view. Used {@link #inflateViewType}
   */
  protected class ViewHolder {
    private int mItemId;
    private View mView;

    public ViewHolder(int itemId, View view) {
      mItemId = itemId;
      mView = view;
    }
  }
}
