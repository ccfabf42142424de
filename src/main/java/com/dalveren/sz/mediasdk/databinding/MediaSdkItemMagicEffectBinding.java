/*
 * Binds the magic effect item layout to typed fields: a ConstraintLayout root with an inner
 * container, an icon, a rounded image, a progress bar, a text view and an overlay. inflate builds
 * the tree from its layout resource and passes it to bind. bind casts the root once and stores it
 * as both rootView and effectRoot, then fills the remaining fields from id lookups, throwing on
 * the first missing child.
 */
package com.dalveren.sz.mediasdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalveren.sz.mediasdk.LayoutRes;
import com.dalveren.sz.mediasdk.ViewIds;
import com.dalveren.sz.mediasdk.ui.view.roundedimageview.RoundedImageView;

public final class MediaSdkItemMagicEffectBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * When built by bind, this is always the same object as rootView.
   */
  @NonNull
  public final ConstraintLayout effectRoot;

  @NonNull
  public final ConstraintLayout effectContainer;

  @NonNull
  public final ImageView effectIcon;

  @NonNull
  public final RoundedImageView effectImage;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView effectText;

  @NonNull
  public final View overlay;

  public MediaSdkItemMagicEffectBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout effectRoot, @NonNull ConstraintLayout effectContainer,
      @NonNull ImageView effectIcon, @NonNull RoundedImageView effectImage,
      @NonNull ProgressBar progressBar, @NonNull TextView effectText, @NonNull View overlay) {
    this.rootView = rootView;
    this.effectRoot = effectRoot;
    this.effectContainer = effectContainer;
    this.effectIcon = effectIcon;
    this.effectImage = effectImage;
    this.progressBar = progressBar;
    this.effectText = effectText;
    this.overlay = overlay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The root cast happens before any lookup, so a root that is not a ConstraintLayout fails with
   * ClassCastException even when every child is present. Lookup order is container, icon, image,
   * progress, text, overlay.
   */
  @NonNull
  public static MediaSdkItemMagicEffectBinding bind(@NonNull View rootView) {
    ConstraintLayout effectRoot = (ConstraintLayout) rootView;
    // Any missing required child breaks out to the error below.
    int id;
    missingId: {
      id = ViewIds.magic_effect_container;
      ConstraintLayout effectContainer = ViewBindings.findChildViewById(rootView, id);
      if (effectContainer == null) {
        break missingId;
      }

      id = ViewIds.magic_effect_icon;
      ImageView effectIcon = ViewBindings.findChildViewById(rootView, id);
      if (effectIcon == null) {
        break missingId;
      }

      id = ViewIds.magic_effect_image;
      RoundedImageView effectImage = ViewBindings.findChildViewById(rootView, id);
      if (effectImage == null) {
        break missingId;
      }

      // item_progress and item_overlay are the same ids looked up by the gallery and duet
      // bindings, so those layouts share these child ids.
      id = ViewIds.item_progress;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = ViewIds.magic_effect_text;
      TextView effectText = ViewBindings.findChildViewById(rootView, id);
      if (effectText == null) {
        break missingId;
      }

      id = ViewIds.item_overlay;
      View overlay = ViewBindings.findChildViewById(rootView, id);
      if (overlay == null) {
        break missingId;
      }

      return new MediaSdkItemMagicEffectBinding(effectRoot, effectRoot, effectContainer, effectIcon,
          effectImage, progressBar, effectText, overlay);
    }
    // Example: with container, icon and image present but no progress bar, id is item_progress and
    // the message carries its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static MediaSdkItemMagicEffectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MediaSdkItemMagicEffectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutRes.media_sdk_item_magic_effect, parent, false);
    // parent must be non-null when attachToParent is true. bind runs on the root whether or not it
    // was attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
