/*
 * Binds one music list row: a ConstraintLayout root with an inner item layout, a guideline, a
 * rounded cover image, circle and more icons, a progress bar, name and artist texts, a marquee
 * text and a duration text. inflate builds the tree and hands it to bind, which looks up ten
 * children in a fixed order and throws on the first one missing, naming it. The binding is built
 * only when all ten are found, so every field is non-null.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalveren.sz.mediasdk.LayoutRes;
import com.dalveren.sz.mediasdk.ViewIds;
import com.dalveren.sz.mediasdk.ui.view.roundedimageview.RoundedImageView;
import com.dalveren.sz.mediasdk.widget.SSZMarqueeTextView;
import com.dalveren.sz.szwidget.roboto.RobotoTextView;

public final class MediaSdkRvMusicItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView circleIcon;

  @NonNull
  public final RoundedImageView coverImage;

  @NonNull
  public final RobotoTextView durationText;

  @NonNull
  public final ConstraintLayout layoutItemMusic;

  @NonNull
  public final Guideline marginGuideline;

  @NonNull
  public final SSZMarqueeTextView marqueeTextView;

  @NonNull
  public final ImageView moreIcon;

  @NonNull
  public final RobotoTextView name;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RobotoTextView tvArtistDetail;

  /**
   * Constructor parameters follow the lookup order in bind, not the field declaration order, so a
   * call must list layoutItemMusic first and durationText last.
   */
  public MediaSdkRvMusicItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layoutItemMusic, @NonNull Guideline marginGuideline,
      @NonNull RoundedImageView coverImage, @NonNull ImageView circleIcon,
      @NonNull ImageView moreIcon, @NonNull ProgressBar progressBar, @NonNull RobotoTextView name,
      @NonNull SSZMarqueeTextView marqueeTextView, @NonNull RobotoTextView tvArtistDetail,
      @NonNull RobotoTextView durationText) {
    this.rootView = rootView;
    this.circleIcon = circleIcon;
    this.coverImage = coverImage;
    this.durationText = durationText;
    this.layoutItemMusic = layoutItemMusic;
    this.marginGuideline = marginGuideline;
    this.marqueeTextView = marqueeTextView;
    this.moreIcon = moreIcon;
    this.name = name;
    this.progressBar = progressBar;
    this.tvArtistDetail = tvArtistDetail;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MediaSdkRvMusicItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MediaSdkRvMusicItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false gives the root its layout params. The
    // addView below does the attaching and needs parent to be non-null whenever attachToParent is
    // true.
    View root = inflater.inflate(LayoutRes.media_sdk_rv_music_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MediaSdkRvMusicItemBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each lookup, so on any break it names the view that failed. For
    // example, if more_icon is missing, circle_icon and the earlier views were found and
    // more_icon's resource name ends up in the message.
    missingId: {
      id = ViewIds.layout_item_music;
      ConstraintLayout layoutItemMusic = ViewBindings.findChildViewById(rootView, id);
      if (layoutItemMusic == null) {
        break missingId;
      }

      // A Guideline is a View, so it is found the same way as the visible children and is likewise
      // required.
      id = ViewIds.margin_guideline;
      Guideline marginGuideline = ViewBindings.findChildViewById(rootView, id);
      if (marginGuideline == null) {
        break missingId;
      }

      id = ViewIds.cover_image;
      RoundedImageView coverImage = ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }

      id = ViewIds.circle_icon;
      ImageView circleIcon = ViewBindings.findChildViewById(rootView, id);
      if (circleIcon == null) {
        break missingId;
      }

      id = ViewIds.more_icon;
      ImageView moreIcon = ViewBindings.findChildViewById(rootView, id);
      if (moreIcon == null) {
        break missingId;
      }

      id = ViewIds.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // name uses the shared text_view ID, while durationText below uses music_duration rather
      // than an ID matching its field name.
      id = ViewIds.text_view;
      RobotoTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = ViewIds.marquee_text_view;
      SSZMarqueeTextView marqueeTextView = ViewBindings.findChildViewById(rootView, id);
      if (marqueeTextView == null) {
        break missingId;
      }

      id = ViewIds.tv_artist_detail;
      RobotoTextView tvArtistDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvArtistDetail == null) {
        break missingId;
      }

      // This is the last lookup: reaching the return below means all ten children exist.
      id = ViewIds.music_duration;
      RobotoTextView durationText = ViewBindings.findChildViewById(rootView, id);
      if (durationText == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is not a ConstraintLayout.
      // layoutItemMusic is a separate ConstraintLayout found by ID, not the root.
      return new MediaSdkRvMusicItemBinding((ConstraintLayout) rootView, layoutItemMusic,
          marginGuideline, coverImage, circleIcon, moreIcon, progressBar, name, marqueeTextView,
          tvArtistDetail, durationText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
