/*
 * Holds the views of the media flow fragment layout: a ConstraintLayout root, two loading views, a
 * nested network-error binding and a ViewPager2. inflate inflates the layout and hands its root to
 * bind, or callers call bind on an existing view. bind looks up every required child and throws if
 * any is absent, so a returned binding always has every field non-null.
 */
package com.dalveren.sz.mediasdk.flow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.dalveren.sz.mediasdk.flow.MediaFlowIds;
import com.dalveren.sz.mediasdk.flow.MediaFlowLayouts;
import com.dalveren.sz.mediasdk.widget.loading.SSZMediaLoadingView;

public final class FragmentMediaFlowBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final SSZMediaLoadingView loadingView;

  @NonNull
  public final SSZMediaLoadingView loadingOverlay;

  /**
   * Wraps the included error layout; that layout's own bind has already checked its children
   * before this field is set.
   */
  @NonNull
  public final MediaSdkMediaFlowNetworkErrorBinding networkError;

  @NonNull
  public final ViewPager2 viewPager;

  public FragmentMediaFlowBinding(@NonNull ConstraintLayout rootView,
      @NonNull SSZMediaLoadingView loadingView, @NonNull SSZMediaLoadingView loadingOverlay,
      @NonNull MediaSdkMediaFlowNetworkErrorBinding networkError,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.loadingView = loadingView;
    this.loadingOverlay = loadingOverlay;
    this.networkError = networkError;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMediaFlowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true the parent must be non-null because the root is added to it. The
   * inflater is always called with false, so the parent only supplies layout parameters and the
   * single add happens here.
   */
  @NonNull
  public static FragmentMediaFlowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(MediaFlowLayouts.fragment_media_flow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMediaFlowBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = MediaFlowIds.loadingView;
      SSZMediaLoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = MediaFlowIds.loadingOverlay;
      SSZMediaLoadingView loadingOverlay = ViewBindings.findChildViewById(rootView, id);
      if (loadingOverlay == null) {
        break missingId;
      }

      id = MediaFlowIds.networkError;
      View networkError = ViewBindings.findChildViewById(rootView, id);
      if (networkError == null) {
        break missingId;
      }
      // The included view is bound as a nested binding, so a child missing inside it throws from
      // that bind and names the inner id rather than one of the ids checked here.
      MediaSdkMediaFlowNetworkErrorBinding binding_networkError = MediaSdkMediaFlowNetworkErrorBinding.bind(networkError);

      id = MediaFlowIds.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The layout root must be a ConstraintLayout; any other root type throws ClassCastException
      // at this cast.
      return new FragmentMediaFlowBinding((ConstraintLayout) rootView, loadingView, loadingOverlay,
          binding_networkError, viewPager);
    }
    // id still holds the lookup that failed, so the message names that view; for example, if only
    // the view pager is absent, its resource name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
