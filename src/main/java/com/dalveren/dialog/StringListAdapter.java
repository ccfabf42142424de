/*
 * Single-selection list adapter for SelectableItem rows. selectedPosition drives each row's
 * selected text and check icon. A click updates that position and then informs the listener.
 * selectItem finds a target item in the current list by id, or by title when both ids are empty.
 */
package com.dalveren.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.dalveren.apc.ui.R;
import com.dalveren.apc.ui.databinding.LibUiItemCitySelectionBinding;
import com.dalveren.sz.phoenix.adapter.BaseContentAdapter;
import com.dalveren.sz.phoenix.viewholder.BaseViewHolder;
import com.dalveren.utils.ClickDebouncer;

import java.util.List;

public class StringListAdapter
    extends BaseContentAdapter<StringListAdapter.SelectableItem> {

  /**
   * Used to inflate rows, so it must be set before the list creates view holders.
   */
  public Context context;
  /**
   * Index into the data list; -1, as set by selectItem when nothing matches, highlights no row.
   */
  public int selectedPosition;
  public StringListAdapter.OnItemClickListener listener;

  public interface OnItemClickListener {

    void onItemClick(View view, StringListAdapter.SelectableItem item, int position);
  }

  public interface SelectableItem {

    String getId();

    String getTitle();
  }

  /**
   * The selection is updated and refreshed before the listener runs, so the listener already sees
   * the new selectedPosition.
   */
  private void onItemClicked(int position,
      StringListAdapter.SelectableItem item, View view) {
    selectedPosition = position;
    notifyDataChanged();
    if (null != listener) {
      listener.onItemClick(view, item, position);
    }
  }

  @Override
  public void onBindViewHolder(@NonNull BaseViewHolder<StringListAdapter.SelectableItem> holder,
      int position) {
    StringListAdapter.SelectableItem item = getDataList().get(position);

    // A null entry binds nothing, so a recycled row keeps whatever it showed before.
    if (item == null) {
      return;
    }
    // Works because onCreateViewHolder inflated the row through DataBindingUtil, which attaches
    // the binding to the root view.
    LibUiItemCitySelectionBinding binding = (LibUiItemCitySelectionBinding) DataBindingUtil.getBinding(holder.itemView);
    binding.cityName.setText(item.getTitle());
    binding.cityName.setSelected(selectedPosition == position);
    binding.selectedIcon.setVisibility(selectedPosition == position ? View.VISIBLE : View.GONE);

    // The position is captured at bind time and passed unchanged to onItemClicked.
    holder.itemView.setOnClickListener(new ClickDebouncer(v -> onItemClicked(position, item, v)));
  }

  @NonNull
  @Override
  public BaseViewHolder<StringListAdapter.SelectableItem> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    LibUiItemCitySelectionBinding cityItemNameCapsuleBinding =
        (LibUiItemCitySelectionBinding) DataBindingUtil.inflate(LayoutInflater.from(context),
            R.layout.lib_ui_item_city_selection,
            parent,
            false);
    return new BaseViewHolder<>(cityItemNameCapsuleBinding.getRoot());
  }

  /**
   * Scans the current list for targetItem and highlights the first match. A null target or list
   * leaves the position at -1.
   */
  public void selectItem(StringListAdapter.SelectableItem targetItem) {

    List<StringListAdapter.SelectableItem> items = getDataList();
    int position = -1;
    int nPos = 0;
    if (items != null && targetItem != null) {
      for (StringListAdapter.SelectableItem item : items) {
        // When both ids are empty, titles decide; otherwise ids must be equal. For example, with
        // ids "a" and "b" in the list and a target id of "b", position becomes 1.
        if (TextUtils.isEmpty(item.getId()) && TextUtils.isEmpty(targetItem.getId())) {
          if (TextUtils.equals(item.getTitle(), targetItem.getTitle())) {
            position = nPos;
            break;
          }
        } else if (TextUtils.equals(item.getId(), targetItem.getId())) {
          position = nPos;
          break;
        }
        nPos++;
      }
    }
    selectedPosition = position;
    notifyDataSetChanged();
  }
}
