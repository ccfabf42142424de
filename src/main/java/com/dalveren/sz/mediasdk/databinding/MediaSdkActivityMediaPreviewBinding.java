/*
 * Holds typed references to the views of the media preview screen, so callers can reach them
 * without repeated lookups. Both inflate overloads end in bind, and bind can also be called on a
 * view that already holds this layout. bind looks up ten required children, casts the root to
 * FrameLayout and passes all eleven views to the constructor. Because bind throws before
 * construction when any child is absent, a constructed binding never has a null field. The fields
 * are final, so a binding stays tied to the one view tree it was built from.
 */
package com.dalveren.sz.mediasdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.dalveren.sz.mediasdk.LayoutRes;
import com.dalveren.sz.mediasdk.ViewIds;
import com.dalveren.sz.szwidget.roboto.RobotoTextView;

public final class MediaSdkActivityMediaPreviewBinding implements ViewBinding {
  /**
   * The same object that bind received, cast to FrameLayout; getRoot returns it.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout previewContainer;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final LinearLayout bottomBar;

  @NonNull
  public final ImageView moreButton;

  @NonNull
  public final LinearLayout actionBar;

  @NonNull
  public final RobotoTextView titleText;

  @NonNull
  public final RobotoTextView subtitleText;

  @NonNull
  public final RobotoTextView countText;

  /**
   * Filled from ViewIds.previewPager, just as titleText comes from ViewIds.previewTitleText, so
   * field names and view ids differ and must be matched through bind.
   */
  @NonNull
  public final ViewPager2 pager;

  /**
   * Stores the references unchecked; only bind ensures that each one is a child of rootView.
   */
  public MediaSdkActivityMediaPreviewBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout previewContainer, @NonNull ImageView coverImage,
      @NonNull ImageView closeButton, @NonNull LinearLayout bottomBar,
      @NonNull ImageView moreButton, @NonNull LinearLayout actionBar,
      @NonNull RobotoTextView titleText, @NonNull RobotoTextView subtitleText,
      @NonNull RobotoTextView countText, @NonNull ViewPager2 pager) {
    this.rootView = rootView;
    this.previewContainer = previewContainer;
    this.coverImage = coverImage;
    this.closeButton = closeButton;
    this.bottomBar = bottomBar;
    this.moreButton = moreButton;
    this.actionBar = actionBar;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.countText = countText;
    this.pager = pager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MediaSdkActivityMediaPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MediaSdkActivityMediaPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false, so the parent only supplies layout params and the root is
    // added explicitly below; when attachToParent is true, parent must be non-null or addView
    // throws NullPointerException.
    View root = inflater.inflate(LayoutRes.activityMediaPreview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MediaSdkActivityMediaPreviewBinding bind(@NonNull View rootView) {
    // Look up each required child; the first one missing is reported by its resource name.
    int id;
    // Each step stores id before its lookup, so a break leaves id naming the first absent child:
    // if coverImage is found but closeButton is not, id still holds ViewIds.closeButton when the
    // message is built.
    missingId: {
      id = ViewIds.previewContainer;
      FrameLayout previewContainer = ViewBindings.findChildViewById(rootView, id);
      if (previewContainer == null) {
        break missingId;
      }

      id = ViewIds.coverImage;
      ImageView coverImage = ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }

      id = ViewIds.closeButton;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = ViewIds.bottomBar;
      LinearLayout bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      id = ViewIds.moreButton;
      ImageView moreButton = ViewBindings.findChildViewById(rootView, id);
      if (moreButton == null) {
        break missingId;
      }

      id = ViewIds.actionBar;
      LinearLayout actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      id = ViewIds.previewTitleText;
      RobotoTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ViewIds.subtitleText;
      RobotoTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = ViewIds.countText;
      RobotoTextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      id = ViewIds.previewPager;
      ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed; the cast throws ClassCastException if the root
      // is not a FrameLayout.
      return new MediaSdkActivityMediaPreviewBinding((FrameLayout) rootView, previewContainer,
          coverImage, closeButton, bottomBar, moreButton, actionBar, titleText,
          subtitleText, countText, pager);
    }
    // Converts the numeric id into its resource name so the exception names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
