/*
 * Binds a small gallery widget layout: a RelativeLayout root holding a thumbnail image, a loading
 * view, a frame container, a RecyclerView and a title TextView. bind looks each child up under the
 * root in order and throws a NullPointerException naming the first absent id. The content layout
 * is not looked up but taken as the root itself. inflate and inflateWithParent inflate the
 * resource and pass its root to bind.
 */
package com.dalveren.sz.mediasdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalveren.sz.mediasdk.LayoutRes;
import com.dalveren.sz.mediasdk.ViewIds;
import com.dalveren.sz.mediasdk.widget.loading.SSZMediaLoadingView;

public final class MediaSdkGallerySmallWidgetBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView thumbImage;

  @NonNull
  public final SSZMediaLoadingView loadingView;

  @NonNull
  public final FrameLayout frameContainer;

  /**
   * Points at the same RelativeLayout as rootView when created by bind.
   */
  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView titleText;

  /**
   * Assigns the given views as they are; only bind checks that each one was found.
   */
  public MediaSdkGallerySmallWidgetBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView thumbImage, @NonNull SSZMediaLoadingView loadingView,
      @NonNull FrameLayout frameContainer, @NonNull RelativeLayout contentLayout,
      @NonNull RecyclerView recyclerView, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.thumbImage = thumbImage;
    this.loadingView = loadingView;
    this.frameContainer = frameContainer;
    this.contentLayout = contentLayout;
    this.recyclerView = recyclerView;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MediaSdkGallerySmallWidgetBinding bind(@NonNull View view) {
    int resID = ViewIds.galleryThumbImage;
    ImageView thumbImage = ViewBindings.findChildViewById(view, resID);
    if (thumbImage == null) {
      String missingId = view.getResources().getResourceName(resID);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Shares the loadingView id with the templates fragment binding. The lookup starts from view,
    // so only a loading view inside this layout is matched.
    resID = ViewIds.loadingView;
    SSZMediaLoadingView loadingView = ViewBindings.findChildViewById(view, resID);
    if (loadingView == null) {
      String missingId = view.getResources().getResourceName(resID);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    resID = ViewIds.galleryFrameContainer;
    FrameLayout frameContainer = ViewBindings.findChildViewById(view, resID);
    if (frameContainer == null) {
      String missingId = view.getResources().getResourceName(resID);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Taken from the root without any lookup, so it cannot trigger the missing-view error; its
    // place between the other lookups does not change which error is reported.
    RelativeLayout contentLayout = (RelativeLayout) view;

    resID = ViewIds.galleryRecyclerView;
    RecyclerView recyclerView = ViewBindings.findChildViewById(view, resID);
    if (recyclerView == null) {
      String missingId = view.getResources().getResourceName(resID);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    resID = ViewIds.galleryTitleText;
    TextView titleText = ViewBindings.findChildViewById(view, resID);
    if (titleText == null) {
      String missingId = view.getResources().getResourceName(resID);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Requires the root to be a RelativeLayout; the same cast object also backs contentLayout.
    return new MediaSdkGallerySmallWidgetBinding((RelativeLayout) view, thumbImage, loadingView,
        frameContainer, contentLayout, recyclerView, titleText);
  }

  @NonNull
  public static MediaSdkGallerySmallWidgetBinding inflateWithParent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    int resID = LayoutRes.mediaSdkGallerySmallWidget;
    // The parent is passed only for layout params; addView attaches the root afterwards, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(resID, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MediaSdkGallerySmallWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithParent(inflater, null, false);
  }
}
