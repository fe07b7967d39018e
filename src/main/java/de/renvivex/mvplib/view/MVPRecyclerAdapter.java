/*
 * Shows a list in a RecyclerView through data-binding layouts. Either every item uses one fixed
 * layout and variable, or, when the layout id is 0, each item must be an MVPRecyclerItem that
 * names its own. setItems swaps the list and moves the change listener to an ObservableList, so
 * later edits reach the view as matching notify calls. The layout id doubles as the view type, so
 * onCreateViewHolder inflates whatever getItemViewType chose.
 */
package de.renvivex.mvplib.view;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import de.renvivex.mvplib.presenter.MVPRecyclerItem;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView adapter that binds each item to a layout as the given variable and follows the
 * changes of an {@link ObservableList}.
 *
 * With the no-argument constructor the items must be {@link MVPRecyclerItem}s, which name their
 * own layout and variable.
 */
public class MVPRecyclerAdapter<T> extends RecyclerView.Adapter<MVPRecyclerAdapter.BindingViewHolder> {

  private final int mVariableId;
  /**
   * A value of 0 selects per-item mode in getItemViewType and onBindViewHolder; mVariableId is
   * read only when this is nonzero.
   */
  private final int mLayoutId;
  private List<T> mItems = new ArrayList<>();

  private final ObservableList.OnListChangedCallback<ObservableList<T>> mListChangedCallback =
      new ObservableList.OnListChangedCallback<ObservableList<T>>() {
        @Override
        public void onChanged(ObservableList<T> sender) {
          notifyDataSetChanged();
        }

        @Override
        public void onItemRangeChanged(ObservableList<T> sender, int positionStart, int itemCount) {
          notifyItemRangeChanged(positionStart, itemCount);
        }

        @Override
        public void onItemRangeInserted(ObservableList<T> sender, int positionStart, int itemCount) {
          notifyItemRangeInserted(positionStart, itemCount);
        }

        @Override
        public void onItemRangeMoved(ObservableList<T> sender, int fromPosition, int toPosition, int itemCount) {
          // A moved range is reported as a full refresh, not as a move.
          notifyDataSetChanged();
        }

        @Override
        public void onItemRangeRemoved(ObservableList<T> sender, int positionStart, int itemCount) {
          notifyItemRangeRemoved(positionStart, itemCount);
        }
      };

  /**
   * @param variableId The BR id of the item's variable in the layout
   * @param layoutId   The layout of each item
   */
  public MVPRecyclerAdapter(int variableId, int layoutId) {
    mVariableId = variableId;
    mLayoutId = layoutId;
  }

  public MVPRecyclerAdapter() {
    this(0, 0);
  }

  public void setItems(List<T> items) {
    // The callback is taken off the old list first, so edits to a list no longer shown cause no
    // notifications here.
    if (mItems instanceof ObservableList) {
      ((ObservableList<T>) mItems).removeOnListChangedCallback(mListChangedCallback);
    }
    // A null list becomes a new empty one, so getItemCount and getItems never see null.
    mItems = items == null ? new ArrayList<>() : items;
    if (mItems instanceof ObservableList) {
      ((ObservableList<T>) mItems).addOnListChangedCallback(mListChangedCallback);
    }
    notifyDataSetChanged();
  }

  public List<T> getItems() {
    return mItems;
  }

  @Override
  public int getItemViewType(int position) {
    // With fixed layout 5, every position gives type 5. With 0, an item reporting layout 7 gives
    // type 7, and an item that is not an MVPRecyclerItem throws ClassCastException.
    return mLayoutId != 0 ? mLayoutId : ((MVPRecyclerItem) mItems.get(position)).getLayoutId();
  }

  @NonNull
  @Override
  public BindingViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    // The view type is the layout resource itself, so no mapping from type to layout is needed.
    return new BindingViewHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), viewType, parent, false));
  }

  @Override
  public void onBindViewHolder(@NonNull BindingViewHolder holder, int position) {
    T item = mItems.get(position);
    int variableId = mLayoutId != 0 ? mVariableId : ((MVPRecyclerItem) item).getItemId();
    holder.mBinding.setVariable(variableId, item);
    // Binding at once keeps a recycled row from showing the previous item's values until the next
    // frame.
    holder.mBinding.executePendingBindings();
  }

  @Override
  public int getItemCount() {
    return mItems.size();
  }

  public static class BindingViewHolder extends RecyclerView.ViewHolder {
    private final ViewDataBinding mBinding;

    BindingViewHolder(ViewDataBinding binding) {
      super(binding.getRoot());
      mBinding = binding;
    }
  }
}
