/*
 * Binds the bottom pop-window item layout to typed fields. inflate builds the view tree from its
 * layout resource, and bind finds the image, marquee text and plain view children under the root
 * and stores them with the root. Every field is fixed once bind succeeds, so callers read views
 * straight from the fields instead of searching by id.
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
import com.dalveren.sz.mediasdk.widget.SSZMarqueeTextView;

public final class MediaSdkItemBottomPopWindowBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView itemImage;

  @NonNull
  public final SSZMarqueeTextView itemText;

  @NonNull
  public final View itemView;

  public MediaSdkItemBottomPopWindowBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView itemImage, @NonNull SSZMarqueeTextView itemText, @NonNull View itemView) {
    this.rootView = rootView;
    this.itemImage = itemImage;
    this.itemText = itemText;
    this.itemView = itemView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Requires rootView to be a ConstraintLayout, because the cast in the return throws
   * ClassCastException otherwise. Children are checked in the order image, text, view, so only the
   * first absent one is reported.
   */
  @NonNull
  public static MediaSdkItemBottomPopWindowBinding bind(@NonNull View rootView) {
    // Any missing required child breaks out to the error below.
    int id;
    // id is declared outside the labeled block so that, after a break, it still holds the id of
    // the lookup that failed and the error can name it.
    missingId: {
      id = ViewIds.bottom_pop_item_image;
      ImageView itemImage = ViewBindings.findChildViewById(rootView, id);
      if (itemImage == null) {
        break missingId;
      }

      id = ViewIds.bottom_pop_item_text;
      SSZMarqueeTextView itemText = ViewBindings.findChildViewById(rootView, id);
      if (itemText == null) {
        break missingId;
      }

      id = ViewIds.bottom_pop_item_view;
      View itemView = ViewBindings.findChildViewById(rootView, id);
      if (itemView == null) {
        break missingId;
      }

      return new MediaSdkItemBottomPopWindowBinding((ConstraintLayout) rootView, itemImage, itemText,
          itemView);
    }
    // getResourceName turns the numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static MediaSdkItemBottomPopWindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MediaSdkItemBottomPopWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutRes.media_sdk_item_bottom_pop_window, parent, false);
    // A true attachToParent needs a non-null parent. The view is inflated detached, so parent only
    // supplies layout params, and it is then added here by hand.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
