/*
 * Holds typed references to the province selector layout's two dividers, container, two labels and
 * vertical range seek bar. It inflates that layout with no parent and unattached, going through
 * inflateWithComponent with the default component. Its implementation supplies the views from a
 * bindings array and declares no variables.
 */
package com.dalveren.apc.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jaygoo.widget.VerticalRangeSeekBar;
import com.dalveren.apc.ui.UiLayouts;
import com.dalveren.sz.phoenix.PhoenixRecyclerView;
import com.dalveren.widget.MitraTextView;

public abstract class LibUiLayoutProvinceSelectorBinding extends ViewDataBinding {
  @NonNull
  public final View bottomDivider;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final MitraTextView primaryLabel;

  @NonNull
  public final VerticalRangeSeekBar rangeSeekBar;

  @NonNull
  public final MitraTextView secondaryLabel;

  @NonNull
  public final View topDivider;

  /**
   * The argument order differs from the chooser dialog's binding: rooLayout comes before leftText,
   * and there is no confirm button. primaryLabel is taken from leftText. The title, subtitle, list
   * view and rooLayout arguments are not stored.
   */
  public LibUiLayoutProvinceSelectorBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View bottomDivider, View topDivider, MitraTextView primaryLabelTitle,
      MitraTextView primaryLabelSubtitle, ConstraintLayout container,
      PhoenixRecyclerView textListview, ConstraintLayout rooLayout, MitraTextView leftText,
      MitraTextView secondaryLabel, VerticalRangeSeekBar rangeSeekBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomDivider = bottomDivider;
    this.topDivider = topDivider;
    this.container = container;
    this.primaryLabel = leftText;
    this.secondaryLabel = secondaryLabel;
    this.rangeSeekBar = rangeSeekBar;
  }

  @NonNull
  public static LibUiLayoutProvinceSelectorBinding inflate(
      @NonNull LayoutInflater inflater) {
    // getDefaultComponent returns the process-wide component, or null when none was set.
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LibUiLayoutProvinceSelectorBinding inflateWithComponent(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Nothing is attached here; the caller adds the returned root to its hierarchy.
    return ViewDataBinding.inflateInternal(inflater, UiLayouts.lib_ui_layout_province_selector,
        null, false, component);
  }
}
