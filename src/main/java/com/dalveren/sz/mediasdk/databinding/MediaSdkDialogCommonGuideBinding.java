/*
 * Binds the mediaSdkDialogCommonGuide layout: a RelativeLayout root with an AppCompatImageView, a
 * LottieAnimationView and three RobotoTextView children. Callers obtain it through inflate, which
 * builds the tree from LayoutRes.mediaSdkDialogCommonGuide, or through bind on a tree they already
 * have. bind checks every required child before constructing, so a returned binding never holds a
 * null field.
 */
package com.dalveren.sz.mediasdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.dalveren.sz.mediasdk.LayoutRes;
import com.dalveren.sz.mediasdk.ViewIds;
import com.dalveren.sz.szwidget.roboto.RobotoTextView;

public final class MediaSdkDialogCommonGuideBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView iconImage;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final RobotoTextView titleText;

  @NonNull
  public final RobotoTextView messageText;

  @NonNull
  public final RobotoTextView buttonText;

  public MediaSdkDialogCommonGuideBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView iconImage, @NonNull LottieAnimationView animationView,
      @NonNull RobotoTextView titleText, @NonNull RobotoTextView messageText,
      @NonNull RobotoTextView buttonText) {
    this.rootView = rootView;
    this.iconImage = iconImage;
    this.animationView = animationView;
    this.titleText = titleText;
    this.messageText = messageText;
    this.buttonText = buttonText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * The image and animation views are looked up before the three texts; whichever lookup first
   * returns null decides the ID named in the exception.
   */
  @NonNull
  public static MediaSdkDialogCommonGuideBinding bind(@NonNull View rootView) {
    // Looks up each required child; on failure, id holds the missing view's ID.
    int id;
    missingId: {
      id = ViewIds.guideIconImage;
      AppCompatImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = ViewIds.guideAnimation;
      // findChildViewById is generic, so the declared type LottieAnimationView fixes the cast. A
      // view with this ID of another type throws ClassCastException instead of breaking out.
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = ViewIds.contentText;
      RobotoTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ViewIds.confirmText;
      RobotoTextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = ViewIds.titleText;
      RobotoTextView buttonText = ViewBindings.findChildViewById(rootView, id);
      if (buttonText == null) {
        break missingId;
      }

      // The root cast happens only after all children have resolved, so a wrong root type surfaces
      // as ClassCastException, not as the missing-view message.
      return new MediaSdkDialogCommonGuideBinding((RelativeLayout) rootView, iconImage,
          animationView, titleText, messageText, buttonText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static MediaSdkDialogCommonGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutRes.mediaSdkDialogCommonGuide, parent, false);
    // With attachToParent true, parent must be non-null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MediaSdkDialogCommonGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the tree with no parent, so the root gets no parent-derived layout params until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }
}
