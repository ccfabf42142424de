/*
 * Binds the color picker layout, whose root doubles as the color layout and holds a pager. bind
 * reuses the root for colorLayout and looks up only color_pager, so that pager is the only id the
 * exception can ever name.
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
import com.dalveren.sz.mediasdk.ui.viewpager.WrapContentHeightViewPager;

public final class MediaSdkViewColorPickerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Same object as rootView, because bind passes the cast root for both.
   */
  @NonNull
  public final ConstraintLayout colorLayout;

  @NonNull
  public final WrapContentHeightViewPager colorPager;

  public MediaSdkViewColorPickerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout colorLayout, @NonNull WrapContentHeightViewPager colorPager) {
    this.rootView = rootView;
    this.colorLayout = colorLayout;
    this.colorPager = colorPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MediaSdkViewColorPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MediaSdkViewColorPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens only through addView below, so attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(LayoutRes.media_sdk_view_color_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MediaSdkViewColorPickerBinding bind(@NonNull View rootView) {
    // Each missing required view breaks out to the exception below.
    int id;
    missingId: {
      // findChildViewById does not match the root itself, so the root is taken directly by cast; a
      // root that is not a ConstraintLayout throws ClassCastException before any lookup.
      ConstraintLayout colorLayout = (ConstraintLayout) rootView;

      id = ViewIds.color_pager;
      WrapContentHeightViewPager colorPager = ViewBindings.findChildViewById(rootView, id);
      if (colorPager == null) {
        break missingId;
      }

      return new MediaSdkViewColorPickerBinding((ConstraintLayout) rootView, colorLayout,
          colorPager);
    }
    // id here can only be color_pager, the single lookup in the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
