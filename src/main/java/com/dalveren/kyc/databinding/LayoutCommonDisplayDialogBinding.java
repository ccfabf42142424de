/*
 * Holds typed references to the views of a dialog layout with header, content and footer areas.
 * The layout can be inflated fresh, or an already inflated tree can be bound. Both inflate
 * overloads end in bind, which looks up thirteen child views by ID in a fixed order and throws on
 * the first one that is missing. The constructor receives all of them, but the fields keep only
 * the root, the content, header and footer frames, and the divider.
 */
package com.dalveren.kyc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.dalveren.kyc.KycIds;
import com.dalveren.kyc.LayoutIds;
import com.dalveren.sz.phoenix.PhoenixRecyclerView;
import com.dalveren.widget.MitraButton;
import com.dalveren.widget.MitraTextView;
import com.stx.xhb.xbanner.XBanner;

public final class LayoutCommonDisplayDialogBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final View divider;

  @NonNull
  public final FrameLayout footerFrame;

  @NonNull
  public final FrameLayout headerFrame;

  /**
   * Takes every view that bind resolves, in bind's lookup order. Several parameters share a type
   * (three FrameLayouts, two XBanners), so they are told apart only by position, and the call in
   * bind must follow this exact order.
   */
  public LayoutCommonDisplayDialogBinding(@NonNull LinearLayout rootView,
      @NonNull MitraButton confirmButton, @NonNull FrameLayout contentFrame,
      @NonNull ImageView contentImage, @NonNull XBanner bannerView, @NonNull XBanner imageBanner,
      @NonNull View divider, @NonNull MitraTextView titleText,
      @NonNull NestedScrollView contentScrollView, @NonNull PhoenixRecyclerView contentRecycler,
      @NonNull FrameLayout headerFrame, @NonNull FrameLayout footerFrame,
      @NonNull RelativeLayout titleRow) {
    this.rootView = rootView;
    this.contentFrame = contentFrame;
    this.divider = divider;
    this.footerFrame = footerFrame;
    this.headerFrame = headerFrame;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCommonDisplayDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is attached
    // to nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCommonDisplayDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater and attaches by hand afterwards. A non-null parent still
    // supplies layout params for the root even when the root is not attached.
    View root = inflater.inflate(LayoutIds.layout_common_display_dialog, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCommonDisplayDialogBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to report its resource name.
    int id;
    // Each step stores the ID before its lookup, so a break leaves id holding the first missing
    // view. For example, if confirm_button is found but content_frame is not, the message names
    // content_frame and the later IDs are never checked.
    missingId: {
      id = KycIds.confirm_button;
      MitraButton confirmButton = (MitraButton) rootView.findViewById(id);
      if (confirmButton == null) {
        break missingId;
      }

      id = KycIds.content_frame;
      FrameLayout contentFrame = (FrameLayout) rootView.findViewById(id);
      if (contentFrame == null) {
        break missingId;
      }

      id = KycIds.content_image;
      ImageView contentImage = (ImageView) rootView.findViewById(id);
      if (contentImage == null) {
        break missingId;
      }

      id = KycIds.banner_view;
      XBanner bannerView = (XBanner) rootView.findViewById(id);
      if (bannerView == null) {
        break missingId;
      }

      id = KycIds.image_banner;
      XBanner imageBanner = (XBanner) rootView.findViewById(id);
      if (imageBanner == null) {
        break missingId;
      }

      id = KycIds.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = KycIds.title_text;
      MitraTextView titleText = (MitraTextView) rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = KycIds.content_scroll_view;
      NestedScrollView contentScrollView = (NestedScrollView) rootView.findViewById(id);
      if (contentScrollView == null) {
        break missingId;
      }

      id = KycIds.content_recycler;
      PhoenixRecyclerView contentRecycler = (PhoenixRecyclerView) rootView.findViewById(id);
      if (contentRecycler == null) {
        break missingId;
      }

      id = KycIds.header_frame;
      FrameLayout headerFrame = (FrameLayout) rootView.findViewById(id);
      if (headerFrame == null) {
        break missingId;
      }

      id = KycIds.footer_frame;
      FrameLayout footerFrame = (FrameLayout) rootView.findViewById(id);
      if (footerFrame == null) {
        break missingId;
      }

      id = KycIds.title_row;
      RelativeLayout titleRow = (RelativeLayout) rootView.findViewById(id);
      if (titleRow == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new LayoutCommonDisplayDialogBinding((LinearLayout) rootView, confirmButton,
          contentFrame, contentImage, bannerView, imageBanner, divider, titleText,
          contentScrollView, contentRecycler, headerFrame, footerFrame, titleRow);
    }
    // Reached only through a break. It turns the numeric ID into its full resource name for the
    // message, and it throws Resources.NotFoundException if the ID is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
