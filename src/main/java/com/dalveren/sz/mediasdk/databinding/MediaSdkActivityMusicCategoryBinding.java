/*
 * Binds the music category screen: a ConstraintLayout root with a cover image, a title and the
 * category list. The inflate overloads inflate activityMusicCategory and pass it to bind. bind
 * resolves the three children in order and builds the binding only if all are present, otherwise
 * it throws a NullPointerException naming the first absent one. The fields are final, so callers
 * hold one binding per inflated view tree.
 */
package com.dalveren.sz.mediasdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalveren.sz.mediasdk.LayoutRes;
import com.dalveren.sz.mediasdk.ViewIds;
import com.dalveren.sz.mediasdk.music.view.SSZMusicCategoryListView;
import com.dalveren.sz.szwidget.roboto.RobotoTextView;

public final class MediaSdkActivityMusicCategoryBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final RobotoTextView titleText;

  @NonNull
  public final SSZMusicCategoryListView categoryListView;

  public MediaSdkActivityMusicCategoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView coverImage, @NonNull RobotoTextView titleText,
      @NonNull SSZMusicCategoryListView categoryListView) {
    this.rootView = rootView;
    this.coverImage = coverImage;
    this.titleText = titleText;
    this.categoryListView = categoryListView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MediaSdkActivityMusicCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root returned is detached and carries no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MediaSdkActivityMusicCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach; the parent only supplies layout params, and addView
    // below runs when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(LayoutRes.activityMusicCategory, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MediaSdkActivityMusicCategoryBinding bind(@NonNull View rootView) {
    // Look up each required child; the first one missing is reported by its resource name.
    int id;
    // Each lookup writes id first, so a break leaves the failing id in place: if coverImage is
    // found but the title is not, id holds ViewIds.musicTitleText.
    missingId: {
      id = ViewIds.coverImage;
      ImageView coverImage = ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }

      // The title is looked up under ViewIds.musicTitleText, a different id from the one the
      // preview screen uses for its own titleText field.
      id = ViewIds.musicTitleText;
      RobotoTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ViewIds.categoryListView;
      SSZMusicCategoryListView categoryListView = ViewBindings.findChildViewById(rootView, id);
      if (categoryListView == null) {
        break missingId;
      }

      // Runs only when all three children are found; a root of another type throws
      // ClassCastException here.
      return new MediaSdkActivityMusicCategoryBinding((ConstraintLayout) rootView, coverImage,
          titleText, categoryListView);
    }
    // Converts the failing id into its resource name for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
