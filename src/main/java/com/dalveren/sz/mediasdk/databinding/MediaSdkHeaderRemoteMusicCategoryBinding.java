/*
 * Binds a header layout made of a FrameLayout root and one SSZMusicCategoryListView child. bind
 * finds the list view by id under the root and throws a NullPointerException carrying the resource
 * name if it is absent. Otherwise it wraps the root and the list. The inflate methods produce the
 * root and delegate to bind.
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
import com.dalveren.sz.mediasdk.music.view.SSZMusicCategoryListView;

public final class MediaSdkHeaderRemoteMusicCategoryBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final SSZMusicCategoryListView categoryList;

  public MediaSdkHeaderRemoteMusicCategoryBinding(@NonNull FrameLayout rootView,
      @NonNull SSZMusicCategoryListView categoryList) {
    this.rootView = rootView;
    this.categoryList = categoryList;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MediaSdkHeaderRemoteMusicCategoryBinding bind(@NonNull View view) {
    int resID = ViewIds.musicCategoryList;
    // findChildViewById is generic, so the type comes from this assignment; a view with this id
    // but of another class fails with ClassCastException instead of reaching the null branch.
    SSZMusicCategoryListView categoryList = ViewBindings.findChildViewById(view, resID);
    if (categoryList == null) {
      String missingId = view.getResources().getResourceName(resID);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast requires the layout root to be a FrameLayout.
    return new MediaSdkHeaderRemoteMusicCategoryBinding((FrameLayout) view, categoryList);
  }

  @NonNull
  public static MediaSdkHeaderRemoteMusicCategoryBinding inflateWithParent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    int resID = LayoutRes.mediaSdkHeaderRemoteMusicCategory;
    // Inflated without attaching so parent only shapes the layout params; with attachToParent
    // true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(resID, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MediaSdkHeaderRemoteMusicCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root without parent-derived layout params.
    return inflateWithParent(inflater, null, false);
  }
}
