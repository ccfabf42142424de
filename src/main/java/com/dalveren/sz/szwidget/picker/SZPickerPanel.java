/*
 * Shows a list of strings in a PickerView inside a dialog at the bottom of the screen. onCreate
 * reads the options from the fragment arguments and creates the adapter. onCreateView makes the
 * window transparent and title-less, and onStart pins it full-width to the bottom with no dimming
 * and the panel animation. onViewCreated looks up the buttons and picker, wires the clicks and
 * configures the adapter in one fluent chain.
 */
package com.dalveren.sz.szwidget.picker;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.dalveren.sz.szwidget.Ids;
import com.dalveren.sz.szwidget.Layouts;
import com.dalveren.sz.szwidget.PickerStyles;

import java.util.ArrayList;

public class SZPickerPanel extends DialogFragment {

  /**
   * Filled from the "options" argument in onCreate. It stays null when no arguments bundle was
   * supplied.
   */
  public ArrayList<String> options;
  public TextView cancelView;
  public TextView confirmView;
  public PickerView pickerView;
  public SZPickerAdapter adapter;

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    Bundle bundle = getArguments();

    if (bundle != null) {
      options = bundle.getStringArrayList("options");
    }
    this.adapter = new SZPickerAdapter(getContext());
  }

  @Nullable
  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    // 设置无标题
    if (getDialog() != null) {
      Window window = getDialog().getWindow();
      if (window != null) {
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Window features must be requested before content is added, so this happens before the
        // view is returned.
        window.requestFeature(Window.FEATURE_NO_TITLE);
      }
    }
    return inflater.inflate(Layouts.picker_panel, container, false);
  }

  @Override
  public void onStart() {
    super.onStart();

    if (getDialog() != null) {
      Window window = getDialog().getWindow();
      if (window != null) {
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.BOTTOM;
        params.dimAmount = 0f;
        // The full display width in pixels makes the panel span the screen. dimAmount 0 leaves
        // whatever is behind it undimmed.
        params.width = getResources().getDisplayMetrics().widthPixels;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.windowAnimations = PickerStyles.panelAnimation;
        window.setAttributes(params);
      }
    }
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    cancelView = view.findViewById(Ids.tv_Cancel);
    confirmView = view.findViewById(Ids.tv_Confirm);
    pickerView = view.findViewById(Ids.picker_view);

    cancelView.setOnClickListener(this::onCancelClick);
    confirmView.setOnClickListener(this::onConfirmClick);

    // setVisibleCount runs before setItems so that padding uses three visible rows with centre
    // offset 1, which puts one null before and one after the options.
    adapter.setVisibleCount(3)
        .setOptionListener(SZPickerPanel::ignoreOption)
        .setItems(options)
        .setPickerView(pickerView);
  }

  private void onCancelClick(View view) {
    // dismissAllowingStateLoss avoids the exception a plain dismiss throws once the host's state
    // has been saved.
    this.dismissAllowingStateLoss();
  }

  private void onConfirmClick(View view) {
    this.dismissAllowingStateLoss();
  }

  public static void ignoreOption(String option) {

  }

  @Override
  public void show(@NonNull FragmentManager manager, String tag) {

    // If the manager has already saved its state, show throws IllegalStateException. The exception
    // is swallowed, so the panel simply does not appear.
    try {
      super.show(manager, tag);
    } catch (IllegalStateException e) {
      // 忽略状态异常
    }
  }
}
