/*
 * Holds typed references to the views of the three-step chooser dialog layout, and inflates that
 * layout. The subclass constructor receives every mapped view but keeps only some of them as
 * public final fields: the two dividers, the container, the two labels, the confirm button and the
 * range seek bar. Both static inflate methods end in ViewDataBinding.inflateInternal with a null
 * parent and attachToParent false, so the caller must attach the returned root view itself.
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

public abstract class LibUiDialogThreeStepChooserBinding extends ViewDataBinding {
  @NonNull
  public final View bottomDivider;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final MitraTextView confirmButton;

  @NonNull
  public final MitraTextView primaryLabel;

  @NonNull
  public final VerticalRangeSeekBar rangeSeekBar;

  @NonNull
  public final MitraTextView secondaryLabel;

  @NonNull
  public final View topDivider;

  /**
   * The parameter order must match the casts passed by the implementation's constructor.
   * primaryLabel is taken from the leftText argument. The title, subtitle, text list view and
   * rooLayout arguments are accepted but not stored.
   */
  public LibUiDialogThreeStepChooserBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View bottomDivider, View topDivider, MitraTextView primaryLabelTitle,
      MitraTextView primaryLabelSubtitle, ConstraintLayout container,
      PhoenixRecyclerView textListview, MitraTextView leftText, ConstraintLayout rooLayout,
      MitraTextView confirmButton, MitraTextView secondaryLabel,
      VerticalRangeSeekBar rangeSeekBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomDivider = bottomDivider;
    this.topDivider = topDivider;
    this.container = container;
    this.primaryLabel = leftText;
    this.confirmButton = confirmButton;
    this.secondaryLabel = secondaryLabel;
    this.rangeSeekBar = rangeSeekBar;
  }

  @NonNull
  public static LibUiDialogThreeStepChooserBinding inflate(
      @NonNull LayoutInflater inflater) {
    // DataBindingUtil.getDefaultComponent returns whatever component was set process-wide, and
    // null if none was set.
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LibUiDialogThreeStepChooserBinding inflateWithComponent(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // The layout is inflated without a parent and is not attached, so the root's layout params are
    // not resolved against any container here.
    return ViewDataBinding.inflateInternal(inflater, UiLayouts.lib_ui_dialog_three_step_chooser,
        null, false, component);
  }
}
