/*
 * Turns the music-choose layout resource into one object that holds typed references to its root
 * ConstraintLayout and seventeen required descendants, so callers use final fields instead of
 * repeated lookups. Either inflate overload loads the layout and hands the new root to bind, and
 * bind can also be called on a root the caller inflated itself. bind looks the children up in a
 * fixed order and builds the binding only when every one is present; otherwise it throws, naming
 * the first missing id. After construction the instance holds nothing but those view references.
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
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.dalveren.sz.mediasdk.LayoutRes;
import com.dalveren.sz.mediasdk.ViewIds;
import com.dalveren.sz.mediasdk.bgm.SSZMusicCutViewWrapper;
import com.dalveren.sz.mediasdk.ui.view.roundedimageview.RoundedImageView;
import com.dalveren.sz.mediasdk.widget.LoadingFailedView;
import com.dalveren.sz.mediasdk.widget.SSZMarqueeTextView;
import com.dalveren.sz.mediasdk.widget.SSZNetWorkErrView;
import com.dalveren.sz.mediasdk.widget.loading.SSZMediaLoadingView;
import com.dalveren.sz.szwidget.roboto.RobotoTextView;

public final class MediaSdkActivityMusicChooseBinding implements ViewBinding {
  /**
   * Root of the inflated layout and the value getRoot returns; bind casts the given view to
   * ConstraintLayout, so a layout with another root type fails with a ClassCastException.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ConstraintLayout controlLayout;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final RoundedImageView roundedImageView;

  @NonNull
  public final ImageView overlayImageView;

  @NonNull
  public final ImageView iconImageView;

  @NonNull
  public final ImageView statusImageView;

  @NonNull
  public final LoadingFailedView loadingFailedView;

  @NonNull
  public final SSZMediaLoadingView mediaLoadingView;

  @NonNull
  public final SSZNetWorkErrView networkErrorView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final SSZMarqueeTextView marqueeTextView;

  @NonNull
  public final RobotoTextView robotoTextView;

  /**
   * Typed as plain View, so any view class that carries first_divider_view satisfies the lookup;
   * the same holds for secondDividerView.
   */
  @NonNull
  public final View firstDividerView;

  @NonNull
  public final View secondDividerView;

  @NonNull
  public final SSZMusicCutViewWrapper musicCutView;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Only stores the references and checks nothing, so the non-null guarantee on every field rests
   * on the caller; bind calls it only after all seventeen lookups returned non-null.
   */
  public MediaSdkActivityMusicChooseBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull ConstraintLayout controlLayout,
      @NonNull ImageView imageView, @NonNull RoundedImageView roundedImageView,
      @NonNull ImageView overlayImageView, @NonNull ImageView iconImageView,
      @NonNull ImageView statusImageView, @NonNull LoadingFailedView loadingFailedView,
      @NonNull SSZMediaLoadingView mediaLoadingView, @NonNull SSZNetWorkErrView networkErrorView,
      @NonNull TabLayout tabLayout, @NonNull SSZMarqueeTextView marqueeTextView,
      @NonNull RobotoTextView robotoTextView, @NonNull View firstDividerView,
      @NonNull View secondDividerView, @NonNull SSZMusicCutViewWrapper musicCutView,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.controlLayout = controlLayout;
    this.imageView = imageView;
    this.roundedImageView = roundedImageView;
    this.overlayImageView = overlayImageView;
    this.iconImageView = iconImageView;
    this.statusImageView = statusImageView;
    this.loadingFailedView = loadingFailedView;
    this.mediaLoadingView = mediaLoadingView;
    this.networkErrorView = networkErrorView;
    this.tabLayout = tabLayout;
    this.marqueeTextView = marqueeTextView;
    this.robotoTextView = robotoTextView;
    this.firstDividerView = firstDividerView;
    this.secondDividerView = secondDividerView;
    this.musicCutView = musicCutView;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no LayoutParams from a container and stays detached;
   * the caller must add getRoot() to a hierarchy itself.
   */
  @NonNull
  public static MediaSdkActivityMusicChooseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes parent to the inflater with attachToRoot false, so the root receives LayoutParams
   * generated by that parent but is not added to it. It is attached by addView only when
   * attachToParent is true, which then requires a non-null parent because addView is called on it
   * directly.
   */
  @NonNull
  public static MediaSdkActivityMusicChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutRes.media_sdk_activity_music_choose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a child is missing the exception is thrown with the root
    // already added to parent.
    return bind(root);
  }

  /**
   * Lookups search the views below rootView, and each result is cast to the type of its local, so
   * an id found on a view of the wrong class throws ClassCastException instead of being reported
   * as missing.
   */
  @NonNull
  public static MediaSdkActivityMusicChooseBinding bind(@NonNull View rootView) {
    // Resolves each required child view; breaks out with the id of the first missing one.
    int id;
    // id is reassigned just before each lookup and never after it, so at a break it still holds
    // the id that failed. Checks run top to bottom: if tab_layout and view_pager are both absent,
    // only tab_layout is reported.
    missingId: {
      id = ViewIds.content_layout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = ViewIds.control_layout;
      ConstraintLayout controlLayout = ViewBindings.findChildViewById(rootView, id);
      if (controlLayout == null) {
        break missingId;
      }

      id = ViewIds.image_view;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = ViewIds.rounded_image_view;
      RoundedImageView roundedImageView = ViewBindings.findChildViewById(rootView, id);
      if (roundedImageView == null) {
        break missingId;
      }

      id = ViewIds.overlay_image_view;
      ImageView overlayImageView = ViewBindings.findChildViewById(rootView, id);
      if (overlayImageView == null) {
        break missingId;
      }

      id = ViewIds.icon_image_view;
      ImageView iconImageView = ViewBindings.findChildViewById(rootView, id);
      if (iconImageView == null) {
        break missingId;
      }

      id = ViewIds.status_image_view;
      ImageView statusImageView = ViewBindings.findChildViewById(rootView, id);
      if (statusImageView == null) {
        break missingId;
      }

      id = ViewIds.loading_failed_view;
      LoadingFailedView loadingFailedView = ViewBindings.findChildViewById(rootView, id);
      if (loadingFailedView == null) {
        break missingId;
      }

      id = ViewIds.media_loading_view;
      SSZMediaLoadingView mediaLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (mediaLoadingView == null) {
        break missingId;
      }

      id = ViewIds.network_error_view;
      SSZNetWorkErrView networkErrorView = ViewBindings.findChildViewById(rootView, id);
      if (networkErrorView == null) {
        break missingId;
      }

      id = ViewIds.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = ViewIds.marquee_text_view;
      SSZMarqueeTextView marqueeTextView = ViewBindings.findChildViewById(rootView, id);
      if (marqueeTextView == null) {
        break missingId;
      }

      id = ViewIds.roboto_text_view;
      RobotoTextView robotoTextView = ViewBindings.findChildViewById(rootView, id);
      if (robotoTextView == null) {
        break missingId;
      }

      id = ViewIds.first_divider_view;
      View firstDividerView = ViewBindings.findChildViewById(rootView, id);
      if (firstDividerView == null) {
        break missingId;
      }

      id = ViewIds.second_divider_view;
      View secondDividerView = ViewBindings.findChildViewById(rootView, id);
      if (secondDividerView == null) {
        break missingId;
      }

      id = ViewIds.music_cut_view;
      SSZMusicCutViewWrapper musicCutView = ViewBindings.findChildViewById(rootView, id);
      if (musicCutView == null) {
        break missingId;
      }

      id = ViewIds.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups succeeded; the root cast happens here, after the
      // children were found.
      return new MediaSdkActivityMusicChooseBinding((ConstraintLayout) rootView, contentLayout,
          controlLayout, imageView, roundedImageView, overlayImageView, iconImageView,
          statusImageView, loadingFailedView, mediaLoadingView, networkErrorView, tabLayout,
          marqueeTextView, robotoTextView, firstDividerView, secondDividerView, musicCutView,
          viewPager);
    }
    // Converts the numeric id to its package:type/entry name for the message. Example: with only
    // control_layout absent, content_layout passes, id becomes ViewIds.control_layout, that lookup
    // returns null, and the message ends with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning null, so no caller ever receives a partly bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
