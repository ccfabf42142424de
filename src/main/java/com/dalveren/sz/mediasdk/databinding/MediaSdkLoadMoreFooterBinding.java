/*
 * Binds the load-more footer layout, a ConstraintLayout root with a single SSZMediaLoadingView, so
 * a list footer can reach its loading indicator through loadingView. Inflating a new view and
 * binding an existing one both end in bind, which checks the one required child.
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
import com.dalveren.sz.mediasdk.widget.loading.SSZMediaLoadingView;

public final class MediaSdkLoadMoreFooterBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final SSZMediaLoadingView loadingView;

  public MediaSdkLoadMoreFooterBinding(@NonNull ConstraintLayout rootView,
      @NonNull SSZMediaLoadingView loadingView) {
    this.rootView = rootView;
    this.loadingView = loadingView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MediaSdkLoadMoreFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MediaSdkLoadMoreFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false uses parent only for layout parameters. The addView below attaches the
    // view and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(LayoutRes.media_sdk_load_more_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MediaSdkLoadMoreFooterBinding bind(@NonNull View rootView) {
    int id;
    missing_id: {
      // This is the only required child; if it is absent the block is left and the exception names
      // loading_view, the id still held in id.
      id = ViewIds.loading_view;
      SSZMediaLoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missing_id;
      }

      // The root type is enforced by this cast, so a root that is not a ConstraintLayout fails
      // with ClassCastException.
      return new MediaSdkLoadMoreFooterBinding((ConstraintLayout) rootView, loadingView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
