/*
 * Binds the cover text item layout to typed fields: a ConstraintLayout root with a rounded image,
 * a frame container and a text view. inflate creates the tree from its layout resource and
 * delegates to bind. bind finds each child by id, fails on the first one absent, and otherwise
 * builds the binding holding all four views.
 */
package com.dalveren.sz.mediasdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalveren.sz.mediasdk.LayoutRes;
import com.dalveren.sz.mediasdk.ViewIds;
import com.dalveren.sz.mediasdk.ui.view.roundedimageview.RoundedImageView;
import com.dalveren.sz.szwidget.roboto.RobotoTextView;

public final class MediaSdkItemCoverTextBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RoundedImageView coverImage;

  @NonNull
  public final FrameLayout coverContainer;

  @NonNull
  public final RobotoTextView coverText;

  public MediaSdkItemCoverTextBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedImageView coverImage, @NonNull FrameLayout coverContainer,
      @NonNull RobotoTextView coverText) {
    this.rootView = rootView;
    this.coverImage = coverImage;
    this.coverContainer = coverContainer;
    this.coverText = coverText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Lookup order is image, container, text, so if both the container and the text are absent, the
   * error names the container. The root must be a ConstraintLayout, or the cast in the return
   * throws ClassCastException after all lookups pass.
   */
  @NonNull
  public static MediaSdkItemCoverTextBinding bind(@NonNull View rootView) {
    // Any missing required child breaks out to the error below.
    int id;
    // id is written before each lookup, so a break leaves the failing id behind for the message.
    missingId: {
      id = ViewIds.cover_image;
      RoundedImageView coverImage = ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }

      id = ViewIds.cover_container;
      FrameLayout coverContainer = ViewBindings.findChildViewById(rootView, id);
      if (coverContainer == null) {
        break missingId;
      }

      id = ViewIds.cover_text;
      RobotoTextView coverText = ViewBindings.findChildViewById(rootView, id);
      if (coverText == null) {
        break missingId;
      }

      return new MediaSdkItemCoverTextBinding((ConstraintLayout) rootView, coverImage, coverContainer,
          coverText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static MediaSdkItemCoverTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MediaSdkItemCoverTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutRes.media_sdk_item_cover_text, parent, false);
    // With attachToParent true, parent must be non-null. The view is inflated unattached and added
    // here, so bind always runs on the same root either way.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
