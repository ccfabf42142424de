/*
 * Wraps the tooltip menu item layout. inflate builds the tree from
 * LayoutRes.media_sdk_item_menu_tool_tip and always ends in bind. bind finds the icon and title
 * children and puts them, with the root, into one immutable holder. The root LinearLayout is
 * stored twice, as rootView and as contentLayout, so both fields refer to the same object. A
 * missing child produces a NullPointerException that names the absent resource id, so a partly
 * filled binding is never returned.
 */
package com.dalveren.sz.mediasdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalveren.sz.mediasdk.LayoutRes;
import com.dalveren.sz.mediasdk.ViewIds;

public final class MediaSdkItemMenuToolTipBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView titleText;

  public MediaSdkItemMenuToolTipBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView iconView, @NonNull LinearLayout contentLayout,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.iconView = iconView;
    this.contentLayout = contentLayout;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MediaSdkItemMenuToolTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to the inflater with attaching turned off, so the root gets layout params
   * suited to that parent but is not added to it. The root is added afterwards only when
   * attachToParent is true, and that case requires a non-null parent.
   */
  @NonNull
  public static MediaSdkItemMenuToolTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutRes.media_sdk_item_menu_tool_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MediaSdkItemMenuToolTipBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = ViewIds.menu_icon;
      ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      // The root is cast only after the icon lookup succeeds. A root that is not a LinearLayout
      // therefore throws ClassCastException only when menu_icon was found.
      LinearLayout contentLayout = (LinearLayout) rootView;

      id = ViewIds.menu_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new MediaSdkItemMenuToolTipBinding(contentLayout, iconView, contentLayout,
          titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
