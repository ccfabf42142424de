/*
 * Gives typed access to a layout rooted at a FrameLayout that holds a top bar, a content area, two
 * progress indicators and a cover image. It also holds a loading view, title, subtitle and action
 * texts, a ViewPager, and two included layouts. bind looks up each child by id in a fixed order
 * and stops at the first missing one with a NullPointerException that carries its resource name.
 * It builds the object only once all thirteen references exist. The two included layouts are found
 * as plain views and then passed to their own binding classes' bind. inflate and inflateWithParent
 * feed the inflated root into bind.
 */
package com.dalveren.sz.mediasdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.dalveren.sz.mediasdk.LayoutRes;
import com.dalveren.sz.mediasdk.ViewIds;
import com.dalveren.sz.mediasdk.widget.GradientProgressBar;
import com.dalveren.sz.mediasdk.widget.loading.SSZMediaCircleProgressBar;
import com.dalveren.sz.mediasdk.widget.loading.SSZMediaLoadingView;
import com.dalveren.sz.szwidget.roboto.RobotoTextView;

public final class MediaSdkFragmentTemplatesBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout topLayout;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final GradientProgressBar progressBar;

  @NonNull
  public final SSZMediaCircleProgressBar circleProgressBar;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final SSZMediaLoadingView loadingView;

  /**
   * Binding of an included layout rather than a view; bind creates it from the child found under
   * the networkErrorLayout id.
   */
  @NonNull
  public final MediaSdkLayoutNetworkErrorBinding networkErrorLayout;

  @NonNull
  public final RobotoTextView titleText;

  @NonNull
  public final RobotoTextView subtitleText;

  @NonNull
  public final RobotoTextView actionText;

  /**
   * Binding of the included layout found under the templateUnavailableLayout id, built the same
   * way as networkErrorLayout.
   */
  @NonNull
  public final MediaSdkLayoutTemplateUnavailableBinding unavailableLayout;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Only stores references and does no lookups or checks; bind is the path that verifies every
   * view exists before calling it.
   */
  public MediaSdkFragmentTemplatesBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout topLayout, @NonNull ConstraintLayout contentLayout,
      @NonNull GradientProgressBar progressBar,
      @NonNull SSZMediaCircleProgressBar circleProgressBar, @NonNull ImageView coverImage,
      @NonNull SSZMediaLoadingView loadingView,
      @NonNull MediaSdkLayoutNetworkErrorBinding networkErrorLayout,
      @NonNull RobotoTextView titleText, @NonNull RobotoTextView subtitleText,
      @NonNull RobotoTextView actionText,
      @NonNull MediaSdkLayoutTemplateUnavailableBinding unavailableLayout,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.topLayout = topLayout;
    this.contentLayout = contentLayout;
    this.progressBar = progressBar;
    this.circleProgressBar = circleProgressBar;
    this.coverImage = coverImage;
    this.loadingView = loadingView;
    this.networkErrorLayout = networkErrorLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.actionText = actionText;
    this.unavailableLayout = unavailableLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MediaSdkFragmentTemplatesBinding bind(@NonNull View view) {
    // resID is reused for every lookup so each failure message reports the id being resolved when
    // it failed. Because the checks run in this order, the first missing view in the sequence is
    // the one reported when several are absent.
    int resID = ViewIds.templatesTopLayout;
    ConstraintLayout topLayout = ViewBindings.findChildViewById(view, resID);
    if (topLayout == null) {
      String missingId = view.getResources().getResourceName(resID);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    resID = ViewIds.templatesContentLayout;
    ConstraintLayout contentLayout = ViewBindings.findChildViewById(view, resID);
    if (contentLayout == null) {
      String missingId = view.getResources().getResourceName(resID);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    resID = ViewIds.templatesProgressBar;
    GradientProgressBar progressBar = ViewBindings.findChildViewById(view, resID);
    if (progressBar == null) {
      String missingId = view.getResources().getResourceName(resID);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    resID = ViewIds.templatesCircleProgressBar;
    SSZMediaCircleProgressBar circleProgressBar = ViewBindings.findChildViewById(view, resID);
    if (circleProgressBar == null) {
      String missingId = view.getResources().getResourceName(resID);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    resID = ViewIds.templatesCoverImage;
    ImageView coverImage = ViewBindings.findChildViewById(view, resID);
    if (coverImage == null) {
      String missingId = view.getResources().getResourceName(resID);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // This id has no templates prefix and is also looked up by the gallery widget binding. The
    // lookup starts from view, so only a loading view inside this layout is found.
    resID = ViewIds.loadingView;
    SSZMediaLoadingView loadingView = ViewBindings.findChildViewById(view, resID);
    if (loadingView == null) {
      String missingId = view.getResources().getResourceName(resID);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    resID = ViewIds.networkErrorLayout;
    // Found as a plain View because its concrete type belongs to the included layout; the typed
    // binding is created right after the presence check.
    View network = ViewBindings.findChildViewById(view, resID);
    if (network == null) {
      String missingId = view.getResources().getResourceName(resID);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The nested binding is built before the remaining outer lookups run, so anything its bind
    // throws aborts the outer bind as well.
    MediaSdkLayoutNetworkErrorBinding networkErrorLayout
        = MediaSdkLayoutNetworkErrorBinding.bind(network);

    resID = ViewIds.templatesTitleText;
    RobotoTextView titleText = ViewBindings.findChildViewById(view, resID);
    if (titleText == null) {
      String missingId = view.getResources().getResourceName(resID);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    resID = ViewIds.templatesSubtitleText;
    RobotoTextView subtitleText = ViewBindings.findChildViewById(view, resID);
    if (subtitleText == null) {
      String missingId = view.getResources().getResourceName(resID);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    resID = ViewIds.templatesActionText;
    RobotoTextView actionText = ViewBindings.findChildViewById(view, resID);
    if (actionText == null) {
      String missingId = view.getResources().getResourceName(resID);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    resID = ViewIds.templateUnavailableLayout;
    // Handled like the network error include: presence is checked on the plain view, then its own
    // binding is created from it.
    View unavailable = ViewBindings.findChildViewById(view, resID);
    if (unavailable == null) {
      String missingId = view.getResources().getResourceName(resID);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    MediaSdkLayoutTemplateUnavailableBinding unavailableLayout
        = MediaSdkLayoutTemplateUnavailableBinding.bind(unavailable);

    resID = ViewIds.templatesViewPager;
    ViewPager viewPager = ViewBindings.findChildViewById(view, resID);
    if (viewPager == null) {
      String missingId = view.getResources().getResourceName(resID);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Reached only after every lookup succeeded; the cast requires the inflated root to be a
    // FrameLayout.
    return new MediaSdkFragmentTemplatesBinding((FrameLayout) view, topLayout, contentLayout,
        progressBar, circleProgressBar, coverImage, loadingView, networkErrorLayout, titleText,
        subtitleText, actionText, unavailableLayout, viewPager);
  }

  @NonNull
  public static MediaSdkFragmentTemplatesBinding inflateWithParent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    int resID = LayoutRes.mediaSdkFragmentTemplates;
    // Passing parent with attachToRoot false gives the root parent-derived layout params without
    // attaching it; attachToParent true then needs a non-null parent for addView.
    View root = inflater.inflate(resID, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MediaSdkFragmentTemplatesBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root receives no layout params derived from a container.
    return inflateWithParent(inflater, null, false);
  }
}
