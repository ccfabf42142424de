/*
 * Gives typed access to the media SDK root layout: its frame, a nested fake-view binding, a view
 * pager and a toast view. inflate loads the layout resource and hands the result to bind, and bind
 * can also be called on a view inflated elsewhere. bind resolves each required child in a fixed
 * order and throws on the first one it cannot find, so a returned instance always has every field
 * set.
 */
package com.dalveren.sz.mediasdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalveren.sz.mediasdk.LayoutRes;
import com.dalveren.sz.mediasdk.ViewIds;
import com.dalveren.sz.mediasdk.ui.viewpager.DirectionalViewPager;
import com.dalveren.sz.mediasdk.widget.toast.SSZMediaToastView;

public final class MediaSdkLayoutBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout containerLayout;

  @NonNull
  public final MediaSdkLayoutFakeViewBinding fakeViewBinding;

  @NonNull
  public final DirectionalViewPager viewPager;

  @NonNull
  public final SSZMediaToastView toastView;

  public MediaSdkLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout containerLayout, @NonNull MediaSdkLayoutFakeViewBinding fakeViewBinding,
      @NonNull DirectionalViewPager viewPager, @NonNull SSZMediaToastView toastView) {
    this.rootView = rootView;
    this.containerLayout = containerLayout;
    this.fakeViewBinding = fakeViewBinding;
    this.viewPager = viewPager;
    this.toastView = toastView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MediaSdkLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MediaSdkLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, because the root is added with addView after
    // inflation rather than by the inflater.
    View root = inflater.inflate(LayoutRes.mediaSdkLayout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MediaSdkLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block as soon as a required child view is missing.
    int id;
    missingId: {
      // A root of another type fails here with ClassCastException before any id is checked.
      FrameLayout rootLayout = (FrameLayout) rootView;
      id = ViewIds.fakeView;
      View fakeView = ViewBindings.findChildViewById(rootView, id);
      if (fakeView == null) {
        break missingId;
      }
      MediaSdkLayoutFakeViewBinding fakeViewBinding = MediaSdkLayoutFakeViewBinding.bind(fakeView);

      id = ViewIds.viewPager;
      DirectionalViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = ViewIds.toastView;
      SSZMediaToastView toastView = ViewBindings.findChildViewById(rootView, id);
      if (toastView == null) {
        break missingId;
      }

      return new MediaSdkLayoutBinding((FrameLayout) rootView, rootLayout, fakeViewBinding,
          viewPager, toastView);
    }
    // id still holds the last id tried, so if fakeView exists but viewPager does not, the message
    // names the view pager id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
