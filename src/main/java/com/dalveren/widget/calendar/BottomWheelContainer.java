/*
 * Bottom-sheet dialog that shows a non-cyclic wheel over a generic item list and reports the
 * choice through SelectionCallback. The adapter reads items live, so showWithItems can swap the
 * list on an already built dialog before preselecting an item, setting the hint and showing it.
 * The cancel and confirm buttons, wrapped in ClickDebouncer, notify the callback if one is set and
 * then dismiss.
 */
package com.dalveren.widget.calendar;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.contrarywind.adapter.WheelAdapter;
import com.contrarywind.view.WheelView;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.dalveren.apc.ui.UiIds;
import com.dalveren.apc.ui.UiLayouts;
import com.dalveren.utils.ClickDebouncer;
import com.dalveren.widget.MitraTextView;

import java.util.ArrayList;
import java.util.List;

public class BottomWheelContainer<T> extends BottomSheetDialog {

  public interface SelectionCallback<T> {
    void onItemSelected(T item);

    void onCancel();
  }

  /**
   * The adapter reads this list on each call, so later setItems calls are seen without re-creating
   * the adapter.
   */
  public final List<T> items = new ArrayList<>();
  public WheelView wheelView;
  public WheelAdapter<T> adapter;
  public MitraTextView hintView;
  public SelectionCallback<T> listener;

  public BottomWheelContainer(Context context) {
    super(context);
    initView(context);
  }

  public final void initView(Context context) {
    setContentView(UiLayouts.bottomWheelContainer);
    // Outside taps and the back key are disabled, leaving the two buttons as the dialog's own ways
    // to close.
    setCanceledOnTouchOutside(false);
    setCancelable(false);

    wheelView = (WheelView) findViewById(UiIds.bottomWheel);
    wheelView.setCyclic(false);

    adapter = createAdapter();
    wheelView.setAdapter(adapter);

    findViewById(UiIds.cancelButton)
        .setOnClickListener(
            new ClickDebouncer(
                v -> {
                  onCancelClick(v);
                }));

    findViewById(UiIds.confirmButton)
        .setOnClickListener(
            new ClickDebouncer(
                v -> {
                  onConfirmClick(v);
                }));

    this.hintView = (MitraTextView) findViewById(UiIds.wheelHint);
  }

  public final WheelAdapter<T> createAdapter() {
    return new WheelAdapter<T>() {

      @Override
      public T getItem(int i) {
        // An out-of-range index returns null, so confirming on an empty list passes null to
        // onItemSelected.
        if (i >= 0 && i < getItems().size()) {
          return getItems().get(i);
        }
        return null;
      }

      @Override
      public int getItemsCount() {
        return getItems().size();
      }
    };
  }

  public final void setItems(List<T> items) {
    // A null list leaves the previous items in place.
    if (items != null) {
      this.items.clear();
      this.items.addAll(items);
    }
  }

  private List<T> getItems() {
    return items;
  }

  public void selectItem(T item) {
    int index = items.indexOf(item);
    // Only positions above 0 move the wheel; an item at index 0 or one not found (-1) leaves the
    // wheel where it is.
    if (index > 0) {
      wheelView.setCurrentItem(index);
    }
  }

  public void showWithItems(
      List<T> items, T selectedItem, SelectionCallback<T> listener, String hint) {
    setItems(items);

    this.listener = listener;

    // Runs after setItems so that indexOf searches the new list.
    selectItem(selectedItem);

    updateHint(hint);
    super.show();
  }

  public final void updateHint(String hint) {
    if (TextUtils.isEmpty(hint)) {
      hintView.setVisibility(View.GONE);
    } else {
      hintView.setText(hint);
      hintView.setVisibility(View.VISIBLE);
    }
  }

  private void onCancelClick(View v) {
    if (listener != null) {
      listener.onCancel();
    }
    dismiss();
  }

  private void onConfirmClick(View v) {
    if (listener != null) {
      // Picks the item at the wheel's current position through the adapter, which may be null.
      listener.onItemSelected(adapter.getItem(wheelView.getCurrentItem()));
    }
    dismiss();
  }

  public static <T> void show(
      Context context,
      List<T> items,
      T selectedItem,
      SelectionCallback<T> listener,
      String hint) {
    // Each call builds a new dialog.
    BottomWheelContainer<T> container = new BottomWheelContainer<>(context);
    container.showWithItems(items, selectedItem, listener, hint);
  }
}
