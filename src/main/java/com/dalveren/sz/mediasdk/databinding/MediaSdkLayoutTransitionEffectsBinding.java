/*
 * Binds the transition effects panel, a RelativeLayout root containing a loading indicator, a
 * RecyclerView and a LoadingFailedView, into final fields. All three views are bound together
 * whichever one is visible; this class only resolves them and never switches between them. Both
 * inflate overloads route through bind, which looks each child up by id and throws naming the
 * first one absent.
 */
package com.dalveren.sz.mediasdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalveren.sz.mediasdk.LayoutRes;
import com.dalveren.sz.mediasdk.ViewIds;
import com.dalveren.sz.mediasdk.widget.LoadingFailedView;
import com.dalveren.sz.mediasdk.widget.loading.SSZMediaLoadingView;

public final class MediaSdkLayoutTransitionEffectsBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final SSZMediaLoadingView loadingView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LoadingFailedView failedView;

  public MediaSdkLayoutTransitionEffectsBinding(@NonNull RelativeLayout rootView,
      @NonNull SSZMediaLoadingView loadingView, @NonNull RecyclerView recyclerView,
      @NonNull LoadingFailedView failedView) {
    this.rootView = rootView;
    this.loadingView = loadingView;
    this.recyclerView = recyclerView;
    this.failedView = failedView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MediaSdkLayoutTransitionEffectsBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MediaSdkLayoutTransitionEffectsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false takes layout parameters from parent without attaching. The addView
    // below does the attaching and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(LayoutRes.media_sdk_layout_transition_effects, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MediaSdkLayoutTransitionEffectsBinding bind(@NonNull View rootView) {
    int id;
    missing_id: {
      id = ViewIds.loading_view;
      SSZMediaLoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missing_id;
      }

      // Reached only when loading_view was found, so a missing recycler_view is reported as
      // recycler_view even if failed_view is also absent.
      id = ViewIds.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missing_id;
      }

      id = ViewIds.failed_view;
      LoadingFailedView failedView = ViewBindings.findChildViewById(rootView, id);
      if (failedView == null) {
        break missing_id;
      }

      return new MediaSdkLayoutTransitionEffectsBinding((RelativeLayout) rootView, loadingView,
          recyclerView, failedView);
    }
    // Resolves the numeric id left by the failed lookup into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
