/*
 * Binds the media_sdk_beauty_exview layout, a ConstraintLayout root holding an IndicatorSeekBar
 * and a RobotoTextView. inflate loads the layout and calls bind, which finds both children in
 * order and builds the binding, or throws with the resource name of the first missing id.
 */
package com.dalveren.sz.mediasdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalveren.sz.mediasdk.LayoutRes;
import com.dalveren.sz.mediasdk.ViewIds;
import com.dalveren.sz.mediasdk.widget.IndicatorSeekBar;
import com.dalveren.sz.szwidget.roboto.RobotoTextView;

public final class MediaSdkBeautyExviewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Looked up by ViewIds.indicator_seek_bar.
   */
  @NonNull
  public final IndicatorSeekBar seekBar;

  /**
   * Looked up by ViewIds.beauty_ex_text_view.
   */
  @NonNull
  public final RobotoTextView textView;

  public MediaSdkBeautyExviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull IndicatorSeekBar seekBar, @NonNull RobotoTextView textView) {
    this.rootView = rootView;
    this.seekBar = seekBar;
    this.textView = textView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MediaSdkBeautyExviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Parent supplies LayoutParams during inflation; the root is added by addView only when
   * attachToParent is true, which then needs a non-null parent.
   */
  @NonNull
  public static MediaSdkBeautyExviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutRes.media_sdk_beauty_exview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MediaSdkBeautyExviewBinding bind(@NonNull View rootView) {
    // Resolves each required child view; breaks out with the id of the first missing one.
    int id;
    missingId: {
      id = ViewIds.indicator_seek_bar;
      IndicatorSeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = ViewIds.beauty_ex_text_view;
      RobotoTextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // Casts the root only after both children were found; a root that is not a ConstraintLayout
      // throws ClassCastException.
      return new MediaSdkBeautyExviewBinding((ConstraintLayout) rootView, seekBar, textView);
    }
    // Example: with the seek bar present but no beauty_ex_text_view, id stays at
    // ViewIds.beauty_ex_text_view, and that resource's full name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
