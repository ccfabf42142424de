/*
 * Binds the effects-select layout to typed final fields. The layout has a FrameLayout root holding
 * a tab strip, a loading view, a loading-failed view, two plain views and a non-scrolling pager.
 * Callers either inflate the layout resource through inflate, which then hands the root to bind,
 * or pass an already inflated root straight to bind. bind resolves every child by ID and either
 * returns a fully populated binding or throws. A returned instance therefore never holds a null
 * view.
 */
package com.dalveren.sz.mediasdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalveren.sz.mediasdk.LayoutRes;
import com.dalveren.sz.mediasdk.ViewIds;
import com.dalveren.sz.mediasdk.ui.view.SSZTabLayout;
import com.dalveren.sz.mediasdk.ui.viewpager.NoScrollViewPager;
import com.dalveren.sz.mediasdk.widget.LoadingFailedView;
import com.dalveren.sz.mediasdk.widget.loading.SSZMediaLoadingView;

public final class MediaSdkLayoutEffectsSelectBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final SSZTabLayout tabLayout;

  @NonNull
  public final SSZMediaLoadingView loadingView;

  @NonNull
  public final LoadingFailedView loadingFailedView;

  @NonNull
  public final View firstView;

  @NonNull
  public final View secondView;

  @NonNull
  public final NoScrollViewPager viewPager;

  /**
   * Only stores references and does no lookup or null check, so the guarantee that every view is
   * present comes from bind, not from this constructor.
   */
  public MediaSdkLayoutEffectsSelectBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout linearLayout, @NonNull SSZTabLayout tabLayout,
      @NonNull SSZMediaLoadingView loadingView, @NonNull LoadingFailedView loadingFailedView,
      @NonNull View firstView, @NonNull View secondView, @NonNull NoScrollViewPager viewPager) {
    this.rootView = rootView;
    this.linearLayout = linearLayout;
    this.tabLayout = tabLayout;
    this.loadingView = loadingView;
    this.loadingFailedView = loadingFailedView;
    this.firstView = firstView;
    this.secondView = secondView;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MediaSdkLayoutEffectsSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root comes back detached and gets no layout params generated
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MediaSdkLayoutEffectsSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params for the root from parent,
    // while attaching is left to the explicit addView below, so bind always receives the layout's
    // own top view.
    View root = inflater.inflate(LayoutRes.media_sdk_layout_effects_select, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MediaSdkLayoutEffectsSelectBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress; each step assigns it before searching, so when a
    // lookup fails and breaks out, id names exactly the missing view.
    int id;
    // Every successful path returns from inside this labeled block, so leaving it by break is the
    // only way to reach the error code below.
    missingId: {
      // Lookups run in this fixed order, so if several views are missing, the error reports the
      // first one checked here, the linear layout.
      id = ViewIds.effects_select_linear_layout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = ViewIds.effects_select_tab_layout;
      SSZTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = ViewIds.effects_select_loading_view;
      SSZMediaLoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = ViewIds.effects_select_loading_failed_view;
      LoadingFailedView loadingFailedView = ViewBindings.findChildViewById(rootView, id);
      if (loadingFailedView == null) {
        break missingId;
      }

      id = ViewIds.effects_select_first_view;
      View firstView = ViewBindings.findChildViewById(rootView, id);
      if (firstView == null) {
        break missingId;
      }

      id = ViewIds.effects_select_second_view;
      View secondView = ViewBindings.findChildViewById(rootView, id);
      if (secondView == null) {
        break missingId;
      }

      id = ViewIds.effects_select_view_pager;
      NoScrollViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a FrameLayout, and only after all
      // seven children have been found.
      return new MediaSdkLayoutEffectsSelectBinding((FrameLayout) rootView, linearLayout, tabLayout,
          loadingView, loadingFailedView, firstView, secondView, viewPager);
    }
    // getResourceName turns the numeric ID into its full resource name for the message; for an ID
    // those resources do not know, it throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
