/*
 * Builds typed references to the camera panel layout's child views, either by inflating the layout
 * resource or by binding a root that is already inflated. Both inflate overloads end in bind,
 * which looks up seventeen child views by ID and passes them with the root to the constructor.
 * Every field is final and set once, so callers read views straight from the fields instead of
 * searching the tree again. A missing child stops binding with an exception naming the absent ID,
 * so any binding that exists holds all seventeen views.
 */
package com.dalveren.sz.mediasdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.dalveren.sz.mediasdk.LayoutRes;
import com.dalveren.sz.mediasdk.ViewIds;
import com.dalveren.sz.mediasdk.ui.view.SSZTabLayout;
import com.dalveren.sz.mediasdk.widget.SSZMarkIndicatorSeekBar;
import com.dalveren.sz.mediasdk.widget.loading.SSZMediaLoadingView;
import com.dalveren.sz.szwidget.roboto.RobotoTextView;

/**
 * getRoot returns the same LinearLayout that bind cast the root to, so the layout's top-level
 * element must be a LinearLayout.
 */
public final class MediaSdkViewMmcCameraPanelViewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout panelLayout;

  @NonNull
  public final View dividerTop;

  @NonNull
  public final View dividerBottom;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final LinearLayout primaryLoadingLayout;

  @NonNull
  public final SSZMediaLoadingView primaryLoadingView;

  @NonNull
  public final TextView loadingText;

  @NonNull
  public final LinearLayout secondaryLoadingLayout;

  @NonNull
  public final SSZMediaLoadingView secondaryLoadingView;

  @NonNull
  public final SSZMarkIndicatorSeekBar seekBar;

  @NonNull
  public final View overlayView;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final View tabDivider;

  @NonNull
  public final FrameLayout tabContainer;

  @NonNull
  public final SSZTabLayout tabLayout;

  @NonNull
  public final RobotoTextView titleText;

  @NonNull
  public final ViewPager viewPager;

  public MediaSdkViewMmcCameraPanelViewBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout panelLayout, @NonNull View dividerTop, @NonNull View dividerBottom,
      @NonNull ImageView iconImage, @NonNull LinearLayout primaryLoadingLayout,
      @NonNull SSZMediaLoadingView primaryLoadingView, @NonNull TextView loadingText,
      @NonNull LinearLayout secondaryLoadingLayout, @NonNull SSZMediaLoadingView secondaryLoadingView,
      @NonNull SSZMarkIndicatorSeekBar seekBar, @NonNull View overlayView, @NonNull TextView hintText,
      @NonNull View tabDivider, @NonNull FrameLayout tabContainer, @NonNull SSZTabLayout tabLayout,
      @NonNull RobotoTextView titleText, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.panelLayout = panelLayout;
    this.dividerTop = dividerTop;
    this.dividerBottom = dividerBottom;
    this.iconImage = iconImage;
    this.primaryLoadingLayout = primaryLoadingLayout;
    this.primaryLoadingView = primaryLoadingView;
    this.loadingText = loadingText;
    this.secondaryLoadingLayout = secondaryLoadingLayout;
    this.secondaryLoadingView = secondaryLoadingView;
    this.seekBar = seekBar;
    this.overlayView = overlayView;
    this.hintText = hintText;
    this.tabDivider = tabDivider;
    this.tabContainer = tabContainer;
    this.tabLayout = tabLayout;
    this.titleText = titleText;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MediaSdkViewMmcCameraPanelViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MediaSdkViewMmcCameraPanelViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout's own root rather than parent, which is
    // the view bind must search and cast; parent, when non-null, still supplies the root's layout
    // parameters.
    View root = inflater.inflate(LayoutRes.media_sdk_view_mmc_camera_panel_view, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent; with a null parent this call throws
      // NullPointerException before bind runs.
      parent.addView(root);
    }
    // The root is bound whether or not it was attached; if bind throws after addView, root stays
    // added to parent.
    return bind(root);
  }

  @NonNull
  public static MediaSdkViewMmcCameraPanelViewBinding bind(@NonNull View rootView) {
    // Look up each required child in turn; the first one missing is reported.
    int id;
    // Labeled block: each failed lookup breaks out with id still holding the ID being searched,
    // and the code after the block turns it into an exception; reaching the return means every
    // lookup succeeded. For example, if tab_layout is absent, panel_layout through tab_container
    // are found, id is left at ViewIds.tab_layout, title_text and view_pager are never searched,
    // and the message names tab_layout.
    missingId: {
      id = ViewIds.panel_layout;
      // ViewBindings.findChildViewById searches below rootView but not rootView itself, and
      // returns null when rootView is not a ViewGroup, in which case binding fails on the first
      // ID, panel_layout.
      ConstraintLayout panelLayout = ViewBindings.findChildViewById(rootView, id);
      if (panelLayout == null) {
        break missingId;
      }

      id = ViewIds.divider_top;
      View dividerTop = ViewBindings.findChildViewById(rootView, id);
      if (dividerTop == null) {
        break missingId;
      }

      id = ViewIds.divider_bottom;
      View dividerBottom = ViewBindings.findChildViewById(rootView, id);
      if (dividerBottom == null) {
        break missingId;
      }

      id = ViewIds.icon_image;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = ViewIds.primary_loading_layout;
      LinearLayout primaryLoadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (primaryLoadingLayout == null) {
        break missingId;
      }

      id = ViewIds.primary_loading_view;
      SSZMediaLoadingView primaryLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (primaryLoadingView == null) {
        break missingId;
      }

      id = ViewIds.loading_text;
      TextView loadingText = ViewBindings.findChildViewById(rootView, id);
      if (loadingText == null) {
        break missingId;
      }

      id = ViewIds.secondary_loading_layout;
      LinearLayout secondaryLoadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondaryLoadingLayout == null) {
        break missingId;
      }

      id = ViewIds.secondary_loading_view;
      SSZMediaLoadingView secondaryLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (secondaryLoadingView == null) {
        break missingId;
      }

      id = ViewIds.seek_bar;
      SSZMarkIndicatorSeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = ViewIds.overlay_view;
      View overlayView = ViewBindings.findChildViewById(rootView, id);
      if (overlayView == null) {
        break missingId;
      }

      id = ViewIds.hint_text;
      TextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = ViewIds.tab_divider;
      View tabDivider = ViewBindings.findChildViewById(rootView, id);
      if (tabDivider == null) {
        break missingId;
      }

      id = ViewIds.tab_container;
      FrameLayout tabContainer = ViewBindings.findChildViewById(rootView, id);
      if (tabContainer == null) {
        break missingId;
      }

      id = ViewIds.tab_layout;
      SSZTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = ViewIds.title_text;
      RobotoTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ViewIds.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type throws
      // ClassCastException here even though every child was found.
      return new MediaSdkViewMmcCameraPanelViewBinding((LinearLayout) rootView, panelLayout,
          dividerTop, dividerBottom, iconImage, primaryLoadingLayout, primaryLoadingView,
          loadingText, secondaryLoadingLayout, secondaryLoadingView, seekBar, overlayView,
          hintText, tabDivider, tabContainer, tabLayout, titleText, viewPager);
    }
    // Runs only after a break, so id is the first missing view's ID; getResourceName turns it into
    // the package:type/entry name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here rather than returning null keeps the @NonNull return of bind, and of both
    // inflate overloads, always true.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
