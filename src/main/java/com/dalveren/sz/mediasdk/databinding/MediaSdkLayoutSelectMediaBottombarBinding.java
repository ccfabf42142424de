/*
 * Binds the media selection bottom bar layout to typed references to its root, two RelativeLayout
 * containers, a RecyclerView, four RobotoTextView labels and a divider. inflate builds the tree
 * from the layout resource and passes it to bind. bind casts the root, finds each child by id in a
 * fixed order and passes all of them to the constructor. The first missing child stops bind with a
 * NullPointerException naming that id, so a returned binding holds no null view.
 */
package com.dalveren.sz.mediasdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalveren.sz.mediasdk.LayoutRes;
import com.dalveren.sz.mediasdk.ViewIds;
import com.dalveren.sz.szwidget.roboto.RobotoTextView;

public final class MediaSdkLayoutSelectMediaBottombarBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Same LinearLayout as rootView: bind casts the root for both fields.
   */
  @NonNull
  public final LinearLayout bottomBarLayout;

  @NonNull
  public final RelativeLayout leftContainer;

  @NonNull
  public final RelativeLayout rightContainer;

  @NonNull
  public final RecyclerView mediaList;

  @NonNull
  public final RobotoTextView titleText;

  @NonNull
  public final RobotoTextView actionText;

  @NonNull
  public final RobotoTextView doneText;

  @NonNull
  public final RobotoTextView cancelText;

  @NonNull
  public final View divider;

  public MediaSdkLayoutSelectMediaBottombarBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bottomBarLayout, @NonNull RelativeLayout leftContainer,
      @NonNull RelativeLayout rightContainer, @NonNull RecyclerView mediaList,
      @NonNull RobotoTextView titleText, @NonNull RobotoTextView actionText,
      @NonNull RobotoTextView doneText, @NonNull RobotoTextView cancelText,
      @NonNull View divider) {
    this.rootView = rootView;
    this.bottomBarLayout = bottomBarLayout;
    this.leftContainer = leftContainer;
    this.rightContainer = rightContainer;
    this.mediaList = mediaList;
    this.titleText = titleText;
    this.actionText = actionText;
    this.doneText = doneText;
    this.cancelText = cancelText;
    this.divider = divider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MediaSdkLayoutSelectMediaBottombarBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MediaSdkLayoutSelectMediaBottombarBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is handed to the inflater only for the root's LayoutParams. attachToParent true
    // requires the parent to be non-null, because addView is called on it.
    View root = inflater.inflate(LayoutRes.media_sdk_layout_select_media_bottombar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MediaSdkLayoutSelectMediaBottombarBinding bind(@NonNull View rootView) {
    // A missing required child view breaks out of this block with its id set.
    int id;
    missingId: {
      // The cast runs before the lookups, so a root that is not a LinearLayout fails with
      // ClassCastException rather than with the missing-id message.
      LinearLayout bottomBarLayout = (LinearLayout) rootView;

      id = ViewIds.left_container;
      RelativeLayout leftContainer = ViewBindings.findChildViewById(rootView, id);
      if (leftContainer == null) {
        break missingId;
      }

      id = ViewIds.right_container;
      RelativeLayout rightContainer = ViewBindings.findChildViewById(rootView, id);
      if (rightContainer == null) {
        break missingId;
      }

      // The ids bottom_bar_list and bottom_bar_button are also bound by the template bottom bar
      // binding, there as templateList and actionText, while here bottom_bar_button becomes
      // cancelText. Each lookup searches only under the root passed to bind.
      id = ViewIds.bottom_bar_list;
      RecyclerView mediaList = ViewBindings.findChildViewById(rootView, id);
      if (mediaList == null) {
        break missingId;
      }

      id = ViewIds.bottom_bar_title;
      RobotoTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ViewIds.bottom_bar_action;
      RobotoTextView actionText = ViewBindings.findChildViewById(rootView, id);
      if (actionText == null) {
        break missingId;
      }

      id = ViewIds.bottom_bar_done;
      RobotoTextView doneText = ViewBindings.findChildViewById(rootView, id);
      if (doneText == null) {
        break missingId;
      }

      id = ViewIds.bottom_bar_button;
      RobotoTextView cancelText = ViewBindings.findChildViewById(rootView, id);
      if (cancelText == null) {
        break missingId;
      }

      // This is the last lookup. If only the divider is missing, every earlier lookup has
      // succeeded and the message names bottom_bar_divider.
      id = ViewIds.bottom_bar_divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      return new MediaSdkLayoutSelectMediaBottombarBinding((LinearLayout) rootView, bottomBarLayout,
          leftContainer, rightContainer, mediaList, titleText, actionText, doneText, cancelText,
          divider);
    }
    // id still holds the id set just before the failed lookup, which getResourceName turns into
    // its full name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
