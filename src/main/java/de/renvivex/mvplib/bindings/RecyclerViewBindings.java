package de.renvivex.mvplib.bindings;

import androidx.databinding.BindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import de.renvivex.mvplib.view.MVPRecyclerAdapter;

import java.util.List;

public class RecyclerViewBindings {

  /**
   * Shows the items in the RecyclerView through an adapter of the given class, which is created
   * by its no-argument constructor unless the RecyclerView already has one of that class.
   */
  @SuppressWarnings("unchecked")
  @BindingAdapter({"items", "adapterClass"})
  public static <T> void setItemsWithClass(RecyclerView recyclerView, List<T> items, String adapterClass) {
    RecyclerView.Adapter<?> adapter = recyclerView.getAdapter();
    if (adapter == null || !adapter.getClass().getName().equals(adapterClass)) {
      try {
        adapter = (RecyclerView.Adapter<?>) Class.forName(adapterClass).getDeclaredConstructor().newInstance();
      } catch (ReflectiveOperationException e) {
        throw new IllegalArgumentException("Cannot create adapter " + adapterClass, e);
      }
      recyclerView.setAdapter(adapter);
    }
    ((MVPRecyclerAdapter<T>) adapter).setItems(items);
  }
}
