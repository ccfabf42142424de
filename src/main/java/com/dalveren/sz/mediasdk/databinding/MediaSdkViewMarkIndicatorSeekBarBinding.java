/*
 * Binds the mark indicator seek bar layout: an IndicatorSeekBar, start and end icons, an indicator
 * container with its text, and a divider. Both inflate overloads end in bind, which resolves the
 * six children in a fixed order and throws on the first one missing. All fields are final and set
 * once by the constructor.
 */
package com.dalveren.sz.mediasdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalveren.sz.mediasdk.LayoutRes;
import com.dalveren.sz.mediasdk.ViewIds;
import com.dalveren.sz.mediasdk.widget.IndicatorSeekBar;
import com.dalveren.sz.szwidget.roboto.RobotoTextView;

public final class MediaSdkViewMarkIndicatorSeekBarBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final IndicatorSeekBar markSeekBar;

  @NonNull
  public final ImageView startIcon;

  @NonNull
  public final ImageView endIcon;

  @NonNull
  public final RelativeLayout indicatorLayout;

  @NonNull
  public final RobotoTextView indicatorText;

  @NonNull
  public final View markDivider;

  /**
   * Does no checks of its own; instances made by bind always hold non-null views found under one
   * root.
   */
  public MediaSdkViewMarkIndicatorSeekBarBinding(@NonNull ConstraintLayout rootView,
      @NonNull IndicatorSeekBar markSeekBar, @NonNull ImageView startIcon,
      @NonNull ImageView endIcon, @NonNull RelativeLayout indicatorLayout,
      @NonNull RobotoTextView indicatorText, @NonNull View markDivider) {
    this.rootView = rootView;
    this.markSeekBar = markSeekBar;
    this.startIcon = startIcon;
    this.endIcon = endIcon;
    this.indicatorLayout = indicatorLayout;
    this.indicatorText = indicatorText;
    this.markDivider = markDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MediaSdkViewMarkIndicatorSeekBarBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MediaSdkViewMarkIndicatorSeekBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params only; attachToParent true requires a non-null parent for the
    // addView below.
    View root = inflater.inflate(LayoutRes.media_sdk_view_mark_indicator_seek_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MediaSdkViewMarkIndicatorSeekBarBinding bind(@NonNull View rootView) {
    // Each missing required view breaks out to the exception below.
    int id;
    // Lookup order is mark_seek_bar, start_icon_small, end_icon_small, indicator_cl,
    // indicator_text, mark_divider; e.g. with both icons absent only start_icon_small is reported,
    // because the break happens at the first miss.
    missingId: {
      id = ViewIds.mark_seek_bar;
      IndicatorSeekBar markSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (markSeekBar == null) {
        break missingId;
      }

      id = ViewIds.start_icon_small;
      ImageView startIcon = ViewBindings.findChildViewById(rootView, id);
      if (startIcon == null) {
        break missingId;
      }

      id = ViewIds.end_icon_small;
      ImageView endIcon = ViewBindings.findChildViewById(rootView, id);
      if (endIcon == null) {
        break missingId;
      }

      id = ViewIds.indicator_cl;
      RelativeLayout indicatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (indicatorLayout == null) {
        break missingId;
      }

      id = ViewIds.indicator_text;
      // findChildViewById is generic, so a view of another type under indicator_text throws
      // ClassCastException at this assignment, not a missing-view error.
      RobotoTextView indicatorText = ViewBindings.findChildViewById(rootView, id);
      if (indicatorText == null) {
        break missingId;
      }

      id = ViewIds.mark_divider;
      // Held as a plain View, so any view type under mark_divider passes.
      View markDivider = ViewBindings.findChildViewById(rootView, id);
      if (markDivider == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new MediaSdkViewMarkIndicatorSeekBarBinding((ConstraintLayout) rootView, markSeekBar,
          startIcon, endIcon, indicatorLayout, indicatorText, markDivider);
    }
    // Reached only through a break, with id set to the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
