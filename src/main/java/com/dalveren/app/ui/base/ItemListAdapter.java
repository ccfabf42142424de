package com.dalveren.app.ui.base;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Base adapter whose rows are Consumer views made by createItemView and rebound on every
 * getView call.
 */
public abstract class ItemListAdapter<T> extends BaseAdapter {

  public List<T> items = new ArrayList<>();

  /**
   * Keeps the caller's list itself, not a copy. A null list makes getCount throw.
   */
  public void setItems(List<T> items) {
    this.items = items;
  }

  @Override
  public int getCount() {
    return items.size();
  }

  @Override
  public T getItem(int i) {
    return items.get(i);
  }

  @Override
  public long getItemId(int i) {
    // The id is just the position, so ids do not stay with an item when the list changes.
    return i;
  }

  @Override
  public View getView(int i, View view, ViewGroup viewGroup) {
    // Recycled rows are reused as item views and rebound to the new item
    Consumer<T> itemView;
    if (view == null) {
      itemView = createItemView(viewGroup.getContext(), i);
    } else {
      // A recycled row must be a Consumer view made by createItemView, or this cast fails.
      itemView = (Consumer<T>) view;
    }

    itemView.accept(getItem(i));
    return (View) itemView;
  }

  public abstract Consumer<T> createItemView(Context context, int position);
}
