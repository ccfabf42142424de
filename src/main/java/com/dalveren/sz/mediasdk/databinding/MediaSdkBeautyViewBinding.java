/*
 * Binds the media_sdk_beauty_view layout: a LinearLayout root with nine required descendants,
 * among them a RecyclerView, a loading view, a mark seek bar, a text view, an image view, three
 * plain views and a ConstraintLayout container. Both inflate overloads end in bind, which checks
 * the nine ids in a fixed order and either builds the binding or throws with the resource name of
 * the first missing id.
 */
package com.dalveren.sz.mediasdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalveren.sz.mediasdk.LayoutRes;
import com.dalveren.sz.mediasdk.ViewIds;
import com.dalveren.sz.mediasdk.widget.SSZMarkIndicatorSeekBar;
import com.dalveren.sz.mediasdk.widget.loading.SSZMediaLoadingView;

public final class MediaSdkBeautyViewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Bound from beauty_first_view; like secondView and thirdView it is typed as plain View, so any
   * view class with that id passes the lookup.
   */
  @NonNull
  public final View firstView;

  @NonNull
  public final View secondView;

  /**
   * Bound from beauty_loading_view.
   */
  @NonNull
  public final SSZMediaLoadingView mediaLoadingView;

  @NonNull
  public final SSZMarkIndicatorSeekBar markSeekBar;

  @NonNull
  public final TextView textView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final View thirdView;

  /**
   * Bound from beauty_container_layout; the view must be a ConstraintLayout or bind throws
   * ClassCastException.
   */
  @NonNull
  public final ConstraintLayout containerLayout;

  /**
   * Stores the references without checks; bind calls it only after all nine lookups returned
   * non-null.
   */
  public MediaSdkBeautyViewBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull View firstView, @NonNull View secondView,
      @NonNull SSZMediaLoadingView mediaLoadingView, @NonNull SSZMarkIndicatorSeekBar markSeekBar,
      @NonNull TextView textView, @NonNull ImageView imageView, @NonNull View thirdView,
      @NonNull ConstraintLayout containerLayout) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.firstView = firstView;
    this.secondView = secondView;
    this.mediaLoadingView = mediaLoadingView;
    this.markSeekBar = markSeekBar;
    this.textView = textView;
    this.imageView = imageView;
    this.thirdView = thirdView;
    this.containerLayout = containerLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MediaSdkBeautyViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Parent is used only to generate the root's LayoutParams; the root is attached by addView when
   * attachToParent is true, which then requires a non-null parent, and bind runs after that
   * attach.
   */
  @NonNull
  public static MediaSdkBeautyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutRes.media_sdk_beauty_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a LinearLayout and every child is searched below it; an id on a view whose
   * class differs from its local throws ClassCastException rather than being reported missing.
   */
  @NonNull
  public static MediaSdkBeautyViewBinding bind(@NonNull View rootView) {
    // Resolves each required child view; breaks out with the id of the first missing one.
    int id;
    // Lookups stop at the first failure: if beauty_loading_view and beauty_container_layout are
    // both absent, id still equals ViewIds.beauty_loading_view at the break, and only that name is
    // reported.
    missingId: {
      id = ViewIds.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = ViewIds.beauty_first_view;
      View firstView = ViewBindings.findChildViewById(rootView, id);
      if (firstView == null) {
        break missingId;
      }

      id = ViewIds.beauty_second_view;
      View secondView = ViewBindings.findChildViewById(rootView, id);
      if (secondView == null) {
        break missingId;
      }

      id = ViewIds.beauty_loading_view;
      SSZMediaLoadingView mediaLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (mediaLoadingView == null) {
        break missingId;
      }

      id = ViewIds.mark_seek_bar;
      SSZMarkIndicatorSeekBar markSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (markSeekBar == null) {
        break missingId;
      }

      id = ViewIds.beauty_text_view;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = ViewIds.beauty_image_view;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = ViewIds.beauty_third_view;
      View thirdView = ViewBindings.findChildViewById(rootView, id);
      if (thirdView == null) {
        break missingId;
      }

      id = ViewIds.beauty_container_layout;
      ConstraintLayout containerLayout = ViewBindings.findChildViewById(rootView, id);
      if (containerLayout == null) {
        break missingId;
      }

      // The root cast happens here, after all nine children were found.
      return new MediaSdkBeautyViewBinding((LinearLayout) rootView, recyclerView, firstView,
          secondView, mediaLoadingView, markSeekBar, textView, imageView, thirdView, containerLayout);
    }
    // Builds the message from the package:type/entry name of the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
