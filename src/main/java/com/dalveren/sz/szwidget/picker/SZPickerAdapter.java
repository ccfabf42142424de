/*
 * Feeds a list of strings to a PickerView and pads the list with null rows so that the first and
 * last real options can reach the centre slot of the visible window. setVisibleCount sets the
 * window size and the centre offset, setItems copies and pads the data, and setPickerView hands
 * the adapter to the view. setVisibleCount must run before setItems, because the padding reads its
 * values. applySelection restyles a row, grows it to the largest size seen, reports the selected
 * text and makes only that row clickable.
 */
package com.dalveren.sz.szwidget.picker;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public class SZPickerAdapter extends RecyclerView.Adapter<SZPickerAdapter.PickerViewHolder> {
  public List<String> items;
  public Context context;
  /**
   * Builds and binds item views. If it is still null when the first view holder is created, a
   * DefaultPickerRenderer is installed.
   */
  public PickerRenderer renderer;
  public SZPickerAdapter(Context context) {
    this.context = context;
    this.items = new ArrayList<>();
  }

  /**
   * Forwards a click on the selected row to itemClickListener. With no listener set, the click is
   * dropped.
   */
  private void dispatchItemClick(View itemView) {
    if (itemClickListener != null) {
      itemClickListener.onItemClick(itemView);
    }
  }

  public interface ItemClickListener {
    void onItemClick(View view);
  }

  public ItemClickListener itemClickListener;

  public OptionSelectedListener optionListener;

  public static class PickerViewHolder extends RecyclerView.ViewHolder {

    public PickerViewHolder(@NonNull View itemView) {
      super(itemView);
    }
  }


  /**
   * 可视区域item条目数
   */
  public int visibleCount = 3;
  /**
   * 头部可视区域的选中条目位index
   */
  public int centerOffset = 1;

  /**
   * 填充头部和尾部数据源
   */
  public final void padItems(List<String> items) {
    // Example: with visibleCount 3 and centerOffset 1, one null goes in front and 3-1-1 = 1 null
    // goes at the end, so ["a","b"] becomes [null,"a","b",null]. With a count of 5 there are two
    // pads on each side. The given list is changed in place.
    for (int i = 0; i < centerOffset; i++) {
      items.add(0, null);
    }
    for (int i = 0; i < visibleCount - centerOffset - 1; i++) {
      items.add(null);
    }
  }
  /**
   * These hold the largest height and width seen by updateMinSize. They only ever grow, so rows
   * are never given a minimum below an earlier row's size.
   */
  public int maxItemHeight = 0;
  public int maxItemWidth = 0;
  @NonNull
  @Override
  public PickerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    if (renderer == null) {
      renderer = new DefaultPickerRenderer();
    }
    View view =
        LayoutInflater.from(context)
            .inflate(renderer.getLayoutId(), parent, false);
    return new PickerViewHolder(view);
  }

  /**
   * Keeps the item at least as large as the largest item size seen so far.
   */
  public final void updateMinSize(View item) {
    // Example (width x height): rows measured at 100x40 and then 80x50 leave the maxima at 100x50,
    // and the second row gets that as its minimum. The first row keeps its older minimum until it
    // passes through here again.
    int minHeight = item.getHeight();
    if (minHeight > maxItemHeight) {
      maxItemHeight = minHeight;
    }
    int minWidth = item.getWidth();
    if (minWidth > maxItemWidth) {
      maxItemWidth = minWidth;
    }
    item.setMinimumHeight(maxItemHeight);
    item.setMinimumWidth(maxItemWidth);
  }

  public SZPickerAdapter setVisibleCount(int visibleCount) {
    this.visibleCount = visibleCount;
    // Integer division puts the centre at visibleCount/2: 3 gives 1 and 5 gives 2. An even 4 gives
    // 2, which leaves only one trailing pad row.
    this.centerOffset = visibleCount / 2;
    return this;
  }

  public SZPickerAdapter setItems(List<String> items) {
    // The caller's list is copied rather than kept, so padding never changes it. Passing null
    // makes addAll throw.
    this.items.clear();
    this.items.addAll(items);
    padItems(this.items);
    notifyDataSetChanged();
    return this;
  }

  /** Applies the selected or unselected state to an item view. */
  public void applySelection(View itemView, boolean isSelected) {
    // Relies on renderer being set, which happens once onCreateViewHolder has run.
    renderer.updateSelection(itemView, isSelected);
    updateMinSize(itemView); // it adjust the layout size when internal content changed

    if (isSelected && optionListener != null) {
      // The row text is read from the view's tag, so the renderer must leave a String or null
      // there, or the cast throws.
      optionListener.onOptionSelected((String) itemView.getTag());
    }
    // Only the selected row keeps a click listener. Unselected rows have theirs cleared, so
    // itemClickListener hears only taps on the selected row.
    itemView.setOnClickListener(isSelected ? itemView1 -> dispatchItemClick(itemView1) : null);
  }

  @Override
  public int getItemCount() {
    return items.size();
  }

  public int getVisibleCount() {
    return visibleCount;
  }

  public int getCenterOffset() {
    return centerOffset;
  }

  @Override
  public void onBindViewHolder(@NonNull PickerViewHolder holder, int position) {
    // Padding rows pass null to renderer.bind.
    renderer.bind(holder.itemView, items.get(position));
  }

  public interface OptionSelectedListener {
    void onOptionSelected(String text);
  }

  public SZPickerAdapter setOptionListener(OptionSelectedListener optionListener) {
    this.optionListener = optionListener;
    return this;
  }

  public SZPickerAdapter setPickerView(PickerView pickerView) {
    pickerView.setPickerAdapter(this);
    return this;
  }
}
