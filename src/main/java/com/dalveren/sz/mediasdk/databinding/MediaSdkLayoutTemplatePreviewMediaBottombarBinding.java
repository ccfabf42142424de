/*
 * Holds the views of a bottom bar layout whose root is a single
 * UserInterferingAutoScrollRecyclerView, so rootView and listView name the same object. Callers
 * either inflate the layout through one of the inflate overloads, which both end in bind, or pass
 * an already inflated view to bind directly.
 */
package com.dalveren.sz.mediasdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalveren.sz.mediasdk.LayoutRes;
import com.dalveren.sz.mediasdk.ui.view.scroll.UserInterferingAutoScrollRecyclerView;

public final class MediaSdkLayoutTemplatePreviewMediaBottombarBinding implements ViewBinding {
  @NonNull
  public final UserInterferingAutoScrollRecyclerView rootView;

  @NonNull
  public final UserInterferingAutoScrollRecyclerView listView;

  public MediaSdkLayoutTemplatePreviewMediaBottombarBinding(
      @NonNull UserInterferingAutoScrollRecyclerView rootView,
      @NonNull UserInterferingAutoScrollRecyclerView listView) {
    this.rootView = rootView;
    this.listView = listView;
  }

  @Override
  @NonNull
  public UserInterferingAutoScrollRecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static MediaSdkLayoutTemplatePreviewMediaBottombarBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MediaSdkLayoutTemplatePreviewMediaBottombarBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToParent forced to false, so the parent only supplies
    // layout parameters. Attaching is done by the explicit addView below, which needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(LayoutRes.media_sdk_layout_template_preview_media_bottombar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MediaSdkLayoutTemplatePreviewMediaBottombarBinding bind(@NonNull View rootView) {
    // Casting null would succeed silently and give a binding with null fields, so null is rejected
    // up front with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // The root view is itself the list.
    UserInterferingAutoScrollRecyclerView listView = (UserInterferingAutoScrollRecyclerView) rootView;
    return new MediaSdkLayoutTemplatePreviewMediaBottombarBinding(listView, listView);
  }
}
