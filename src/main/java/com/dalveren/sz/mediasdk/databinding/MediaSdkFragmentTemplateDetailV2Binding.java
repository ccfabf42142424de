/*
 * Binds a template detail screen to sixteen typed fields: a Lottie animation, text views of
 * several kinds, progress bars, a flow layout for tags and two frame containers. inflate turns the
 * layout resource into a view tree, and bind resolves each of fifteen children by id in a fixed
 * order, building the object only when all are found. Any absence stops binding with a
 * NullPointerException naming the first missing id, so a returned object never has an empty field.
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

import com.airbnb.lottie.LottieAnimationView;
import com.dalveren.sz.mediasdk.LayoutRes;
import com.dalveren.sz.mediasdk.ViewIds;
import com.dalveren.sz.mediasdk.template.SSZFlowLayout;
import com.dalveren.sz.mediasdk.widget.GradientProgressBar;
import com.dalveren.sz.mediasdk.widget.SSZMarqueeTextView;
import com.dalveren.sz.mediasdk.widget.loading.SSZMediaCircleProgressBar;
import com.dalveren.sz.szwidget.roboto.RobotoTextView;

public final class MediaSdkFragmentTemplateDetailV2Binding implements ViewBinding {
  /**
   * Root view and getRoot() result; bind casts the supplied view to ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final View dividerView;

  @NonNull
  public final RobotoTextView titleText;

  @NonNull
  public final FrameLayout contentContainer;

  @NonNull
  public final GradientProgressBar progressBar;

  @NonNull
  public final SSZMediaCircleProgressBar circleProgress;

  @NonNull
  public final SSZFlowLayout tagFlowLayout;

  @NonNull
  public final RobotoTextView priceText;

  @NonNull
  public final RobotoTextView subtitleText;

  @NonNull
  public final SSZMarqueeTextView nameText;

  @NonNull
  public final SSZMarqueeTextView descriptionText;

  @NonNull
  public final RobotoTextView hintText;

  @NonNull
  public final RobotoTextView footerText;

  @NonNull
  public final RobotoTextView badgeText;

  @NonNull
  public final FrameLayout footerContainer;

  public MediaSdkFragmentTemplateDetailV2Binding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView animationView, @NonNull View dividerView,
      @NonNull RobotoTextView titleText, @NonNull FrameLayout contentContainer,
      @NonNull GradientProgressBar progressBar, @NonNull SSZMediaCircleProgressBar circleProgress,
      @NonNull SSZFlowLayout tagFlowLayout, @NonNull RobotoTextView priceText,
      @NonNull RobotoTextView subtitleText, @NonNull SSZMarqueeTextView nameText,
      @NonNull SSZMarqueeTextView descriptionText, @NonNull RobotoTextView hintText,
      @NonNull RobotoTextView footerText, @NonNull RobotoTextView badgeText,
      @NonNull FrameLayout footerContainer) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.dividerView = dividerView;
    this.titleText = titleText;
    this.contentContainer = contentContainer;
    this.progressBar = progressBar;
    this.circleProgress = circleProgress;
    this.tagFlowLayout = tagFlowLayout;
    this.priceText = priceText;
    this.subtitleText = subtitleText;
    this.nameText = nameText;
    this.descriptionText = descriptionText;
    this.hintText = hintText;
    this.footerText = footerText;
    this.badgeText = badgeText;
    this.footerContainer = footerContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MediaSdkFragmentTemplateDetailV2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is detached and gets no layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MediaSdkFragmentTemplateDetailV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflated root is what bind receives; the optional
    // attach follows and throws NullPointerException if parent is null.
    View root = inflater.inflate(LayoutRes.mediaSdkFragmentTemplateDetailV2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MediaSdkFragmentTemplateDetailV2Binding bind(@NonNull View rootView) {
    int id;
    // Each block stores its id before looking it up; breaking out leaves id on the first missing
    // view, e.g. progressBar when both progressBar and footerContainer are absent.
    missingId: {
      id = ViewIds.animationView;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = ViewIds.dividerView;
      // Declared as plain View, so any view with that id satisfies the check.
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      // Looks up templateTitleText for the field titleText; the resource id and the field name
      // differ here.
      id = ViewIds.templateTitleText;
      RobotoTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ViewIds.contentContainer;
      FrameLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = ViewIds.progressBar;
      GradientProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = ViewIds.circleProgress;
      // findChildViewById is generic, so a view of the wrong class under this id fails with
      // ClassCastException at this assignment, not with the missing-view error.
      SSZMediaCircleProgressBar circleProgress = ViewBindings.findChildViewById(rootView, id);
      if (circleProgress == null) {
        break missingId;
      }

      id = ViewIds.tagFlowLayout;
      SSZFlowLayout tagFlowLayout = ViewBindings.findChildViewById(rootView, id);
      if (tagFlowLayout == null) {
        break missingId;
      }

      id = ViewIds.priceText;
      RobotoTextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = ViewIds.subtitleText;
      RobotoTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = ViewIds.nameText;
      // nameText and descriptionText share the marquee type, so swapped ids would still bind
      // without error; only their ids tell them apart.
      SSZMarqueeTextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = ViewIds.descriptionText;
      SSZMarqueeTextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = ViewIds.hintText;
      RobotoTextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = ViewIds.footerText;
      RobotoTextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      id = ViewIds.badgeText;
      RobotoTextView badgeText = ViewBindings.findChildViewById(rootView, id);
      if (badgeText == null) {
        break missingId;
      }

      id = ViewIds.footerContainer;
      // Last lookup; reaching the constructor call below means all fifteen children were found.
      FrameLayout footerContainer = ViewBindings.findChildViewById(rootView, id);
      if (footerContainer == null) {
        break missingId;
      }

      // The root cast is the one check left; a root that is not a ConstraintLayout throws
      // ClassCastException instead of the missing-view error.
      return new MediaSdkFragmentTemplateDetailV2Binding((ConstraintLayout) rootView, animationView,
          dividerView, titleText, contentContainer, progressBar, circleProgress, tagFlowLayout,
          priceText, subtitleText, nameText, descriptionText, hintText, footerText, badgeText,
          footerContainer);
    }
    // Builds the message from the resource name of the recorded id, so it reads as a name rather
    // than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
