/*
 * Binds a layout whose ConstraintLayout root holds a RelativeLayout, a TabLayout and a
 * WrapContentNoScrollViewPager. Both inflate overloads lead to bind. bind finds the three children
 * in order, throws NullPointerException naming the first missing one, and otherwise builds a
 * binding holding all three.
 */
package com.dalveren.sz.mediasdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.dalveren.sz.mediasdk.LayoutRes;
import com.dalveren.sz.mediasdk.ViewIds;
import com.dalveren.sz.mediasdk.ui.viewpager.WrapContentNoScrollViewPager;

public final class MediaSdkLayoutMusicPanelBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final WrapContentNoScrollViewPager nnMusicViewPager;

  @NonNull
  public final TabLayout nnTabLayoutMusicType;

  @NonNull
  public final RelativeLayout nnTopCellLayout;

  /**
   * The parameters are in lookup order (top cell, tabs, pager), whereas the fields list the pager
   * first. Each argument is stored in its field without checks.
   */
  public MediaSdkLayoutMusicPanelBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout nnTopCellLayout, @NonNull TabLayout nnTabLayoutMusicType,
      @NonNull WrapContentNoScrollViewPager nnMusicViewPager) {
    this.rootView = rootView;
    this.nnMusicViewPager = nnMusicViewPager;
    this.nnTabLayoutMusicType = nnTabLayoutMusicType;
    this.nnTopCellLayout = nnTopCellLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MediaSdkLayoutMusicPanelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent provides layout params during inflation; addView attaches the root only when
   * attachToParent is true.
   */
  @NonNull
  public static MediaSdkLayoutMusicPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutRes.media_sdk_layout_music_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MediaSdkLayoutMusicPanelBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = ViewIds.nnTopCellLayout;
      RelativeLayout nnTopCellLayout = ViewBindings.findChildViewById(rootView, id);
      if (nnTopCellLayout == null) {
        break missingId;
      }

      id = ViewIds.nnTabLayoutMusicType;
      TabLayout nnTabLayoutMusicType = ViewBindings.findChildViewById(rootView, id);
      if (nnTabLayoutMusicType == null) {
        break missingId;
      }

      id = ViewIds.nnTabContentView;
      // This lookup uses ViewIds.nnTabContentView, so a missing pager makes the exception report
      // that resource name.
      WrapContentNoScrollViewPager nnMusicViewPager = ViewBindings.findChildViewById(rootView, id);
      if (nnMusicViewPager == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs only after all three views are found, so a wrong root type
      // surfaces as ClassCastException rather than the missing-view exception.
      return new MediaSdkLayoutMusicPanelBinding((ConstraintLayout) rootView, nnTopCellLayout,
          nnTabLayoutMusicType, nnMusicViewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
