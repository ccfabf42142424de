/*
 * Binds the remote music layout, a ConstraintLayout holding a RecyclerView for the list plus three
 * state views: a loading indicator, a load-failed view and a network-error view. inflate builds
 * the tree and passes it to bind. bind looks up the four children by ID in a fixed order and
 * throws on the first one absent, so a returned binding never has a null field.
 */
package com.dalveren.sz.mediasdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalveren.sz.mediasdk.LayoutRes;
import com.dalveren.sz.mediasdk.ViewIds;
import com.dalveren.sz.mediasdk.widget.LoadingFailedView;
import com.dalveren.sz.mediasdk.widget.SSZNetWorkErrView;
import com.dalveren.sz.mediasdk.widget.loading.SSZMediaLoadingView;

public final class MediaSdkRemoteMusicBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LoadingFailedView loadingFailedView;

  @NonNull
  public final SSZMediaLoadingView loadingView;

  @NonNull
  public final SSZNetWorkErrView networkErrorView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Arguments follow the field order: load-failed view, loading view, network-error view, then the
   * RecyclerView.
   */
  public MediaSdkRemoteMusicBinding(@NonNull ConstraintLayout rootView,
      @NonNull LoadingFailedView loadingFailedView, @NonNull SSZMediaLoadingView loadingView,
      @NonNull SSZNetWorkErrView networkErrorView, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.loadingFailedView = loadingFailedView;
    this.loadingView = loadingView;
    this.networkErrorView = networkErrorView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MediaSdkRemoteMusicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MediaSdkRemoteMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, parent only informs the root's layout params. The explicit addView
    // below does the attaching and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(LayoutRes.media_sdk_remote_music, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MediaSdkRemoteMusicBinding bind(@NonNull View rootView) {
    int id;
    // Each break jumps past the return to the error path with id still set to the failed lookup.
    // For example, if recycler_view is absent after the three state views were found, the message
    // names recycler_view.
    missingId: {
      id = ViewIds.loading_failed_view;
      LoadingFailedView loadingFailedView = ViewBindings.findChildViewById(rootView, id);
      if (loadingFailedView == null) {
        break missingId;
      }

      id = ViewIds.loading_view;
      SSZMediaLoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = ViewIds.network_error_view;
      SSZNetWorkErrView networkErrorView = ViewBindings.findChildViewById(rootView, id);
      if (networkErrorView == null) {
        break missingId;
      }

      id = ViewIds.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout and throws ClassCastException
      // otherwise.
      return new MediaSdkRemoteMusicBinding((ConstraintLayout) rootView, loadingFailedView,
          loadingView, networkErrorView, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
