/*
 * Binds the GIF template item layout to typed fields: a CardView root holding two image views, a
 * linear text container and three Roboto text views. inflate creates the tree from its layout
 * resource and delegates to bind. bind looks up each child by id, casts the root to CardView, and
 * either returns the binding or throws naming the first missing id. The root is stored twice, as
 * rootView and as card, so after bind both fields refer to the same object.
 */
package com.dalveren.sz.mediasdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalveren.sz.mediasdk.LayoutRes;
import com.dalveren.sz.mediasdk.ViewIds;
import com.dalveren.sz.szwidget.roboto.RobotoTextView;

public final class MediaSdkItemGifTemplateBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final ImageView templateImage;

  @NonNull
  public final ImageView templateIcon;

  @NonNull
  public final LinearLayout textContainer;

  @NonNull
  public final CardView card;

  @NonNull
  public final RobotoTextView firstText;

  @NonNull
  public final RobotoTextView secondText;

  @NonNull
  public final RobotoTextView thirdText;

  /**
   * Keeps the given views as they are. bind passes the same CardView for rootView and card, while
   * a direct caller may pass different ones.
   */
  public MediaSdkItemGifTemplateBinding(@NonNull CardView rootView,
      @NonNull ImageView templateImage, @NonNull ImageView templateIcon,
      @NonNull LinearLayout textContainer, @NonNull CardView card,
      @NonNull RobotoTextView firstText, @NonNull RobotoTextView secondText,
      @NonNull RobotoTextView thirdText) {
    this.rootView = rootView;
    this.templateImage = templateImage;
    this.templateIcon = templateIcon;
    this.textContainer = textContainer;
    this.card = card;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Lookups run image, icon and text container, then the first, second and third text.
   */
  @NonNull
  public static MediaSdkItemGifTemplateBinding bind(@NonNull View rootView) {
    // Any missing required child breaks out to the error below.
    int id;
    missingId: {
      id = ViewIds.gif_template_image;
      ImageView templateImage = ViewBindings.findChildViewById(rootView, id);
      if (templateImage == null) {
        break missingId;
      }

      id = ViewIds.gif_template_icon;
      ImageView templateIcon = ViewBindings.findChildViewById(rootView, id);
      if (templateIcon == null) {
        break missingId;
      }

      id = ViewIds.gif_template_text_container;
      LinearLayout textContainer = ViewBindings.findChildViewById(rootView, id);
      if (textContainer == null) {
        break missingId;
      }

      // The cast sits between lookups. A missing image, icon or container is reported before a
      // non-CardView root fails with ClassCastException, while a missing text view is reported
      // only after the cast has passed.
      CardView card = (CardView) rootView;

      id = ViewIds.gif_template_first_text;
      RobotoTextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = ViewIds.gif_template_second_text;
      RobotoTextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = ViewIds.gif_template_third_text;
      RobotoTextView thirdText = ViewBindings.findChildViewById(rootView, id);
      if (thirdText == null) {
        break missingId;
      }

      return new MediaSdkItemGifTemplateBinding(card, templateImage, templateIcon, textContainer,
          card, firstText, secondText, thirdText);
    }
    // id holds the last id tried; for example, if the second text is missing, it is the second
    // text id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static MediaSdkItemGifTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MediaSdkItemGifTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutRes.media_sdk_item_gif_template, parent, false);
    // attachToParent true needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
