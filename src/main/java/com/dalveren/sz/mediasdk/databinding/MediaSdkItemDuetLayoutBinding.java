/*
 * Binds the duet item layout to typed fields: a ConstraintLayout root holding an image, a progress
 * bar, a text view and an overlay view. inflate builds the tree from its layout resource and
 * passes it to bind. bind resolves each child by id in a fixed order and either returns a binding
 * with all five views or throws naming the first missing id.
 */
package com.dalveren.sz.mediasdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalveren.sz.mediasdk.LayoutRes;
import com.dalveren.sz.mediasdk.ViewIds;
import com.dalveren.sz.szwidget.roboto.RobotoTextView;

public final class MediaSdkItemDuetLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView duetImage;

  @NonNull
  public final ProgressBar duetProgress;

  @NonNull
  public final RobotoTextView duetText;

  @NonNull
  public final View overlay;

  public MediaSdkItemDuetLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView duetImage, @NonNull ProgressBar duetProgress,
      @NonNull RobotoTextView duetText, @NonNull View overlay) {
    this.rootView = rootView;
    this.duetImage = duetImage;
    this.duetProgress = duetProgress;
    this.duetText = duetText;
    this.overlay = overlay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Lookups run image, progress, text, overlay. The overlay uses the item_overlay id, so any view
   * with that id under the root satisfies it. The root cast to ConstraintLayout happens only after
   * all four are found.
   */
  @NonNull
  public static MediaSdkItemDuetLayoutBinding bind(@NonNull View rootView) {
    // Any missing required child breaks out to the error below.
    int id;
    missingId: {
      id = ViewIds.duet_image;
      ImageView duetImage = ViewBindings.findChildViewById(rootView, id);
      if (duetImage == null) {
        break missingId;
      }

      id = ViewIds.duet_progress;
      ProgressBar duetProgress = ViewBindings.findChildViewById(rootView, id);
      if (duetProgress == null) {
        break missingId;
      }

      id = ViewIds.duet_text;
      RobotoTextView duetText = ViewBindings.findChildViewById(rootView, id);
      if (duetText == null) {
        break missingId;
      }

      id = ViewIds.item_overlay;
      View overlay = ViewBindings.findChildViewById(rootView, id);
      if (overlay == null) {
        break missingId;
      }

      return new MediaSdkItemDuetLayoutBinding((ConstraintLayout) rootView, duetImage, duetProgress,
          duetText, overlay);
    }
    // id still holds the id of the failed lookup; for example, it is duet_text when image and
    // progress were found but text was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static MediaSdkItemDuetLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MediaSdkItemDuetLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutRes.media_sdk_item_duet_layout, parent, false);
    // When attachToParent is true, parent must be non-null. Inflation only borrows parent's layout
    // params.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
