/*
 * Binds a folder row layout: a RelativeLayout root and six descendant views, namely two
 * ImageViews, a BadgeView, a LinearLayout and two RobotoTextViews. inflate builds the layout and
 * passes its root to bind, which looks the children up one by one and throws on the first missing
 * id. The root is exposed twice, as rootView and as actionBoxFolderLayout, and both hold the same
 * RelativeLayout instance.
 */
package com.dalveren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.devspark.robototextview.widget.RobotoTextView;
import com.dalveren.app.LayoutIds;
import com.dalveren.app.ViewIds;
import com.dalveren.design.badgeview.BadgeView;

public final class ActionBoxFolderViewBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView actionBoxFolderNavigationView;

  @NonNull
  public final BadgeView actionBoxImageView;

  @NonNull
  public final LinearLayout actionBoxFolderTextContainer;

  @NonNull
  public final ImageView actionBoxIndicatorImageView;

  /**
   * Same object as rootView; bind assigns the cast root to both fields.
   */
  @NonNull
  public final RelativeLayout actionBoxFolderLayout;

  @NonNull
  public final RobotoTextView actionBoxSubTitle;

  @NonNull
  public final RobotoTextView actionBoxTitle;

  public ActionBoxFolderViewBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView actionBoxFolderNavigationView, @NonNull BadgeView actionBoxImageView,
      @NonNull LinearLayout actionBoxFolderTextContainer,
      @NonNull ImageView actionBoxIndicatorImageView,
      @NonNull RelativeLayout actionBoxFolderLayout, @NonNull RobotoTextView actionBoxSubTitle,
      @NonNull RobotoTextView actionBoxTitle) {
    this.rootView = rootView;
    this.actionBoxFolderNavigationView = actionBoxFolderNavigationView;
    this.actionBoxImageView = actionBoxImageView;
    this.actionBoxFolderTextContainer = actionBoxFolderTextContainer;
    this.actionBoxIndicatorImageView = actionBoxIndicatorImageView;
    this.actionBoxFolderLayout = actionBoxFolderLayout;
    this.actionBoxSubTitle = actionBoxSubTitle;
    this.actionBoxTitle = actionBoxTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActionBoxFolderViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActionBoxFolderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching still gives the root the parent's layout
    // params. attachToParent true requires a non-null parent, since addView is then called on it.
    View root = inflater.inflate(LayoutIds.action_box_folder_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActionBoxFolderViewBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = ViewIds.actionBoxFolderNavigationView;
      ImageView actionBoxFolderNavigationView = ViewBindings.findChildViewById(rootView, id);
      if (actionBoxFolderNavigationView == null) {
        break missingId;
      }

      id = ViewIds.actionBoxImageView;
      BadgeView actionBoxImageView = ViewBindings.findChildViewById(rootView, id);
      if (actionBoxImageView == null) {
        break missingId;
      }

      // The text container field is looked up under ViewIds.containerLayout, not under an id
      // matching its own name. Renaming either side means keeping the two in step.
      id = ViewIds.containerLayout;
      LinearLayout actionBoxFolderTextContainer = ViewBindings.findChildViewById(rootView, id);
      if (actionBoxFolderTextContainer == null) {
        break missingId;
      }

      id = ViewIds.actionBoxIndicatorImageView;
      ImageView actionBoxIndicatorImageView = ViewBindings.findChildViewById(rootView, id);
      if (actionBoxIndicatorImageView == null) {
        break missingId;
      }

      // Taken from the root by cast rather than by lookup, because findChildViewById calls
      // findViewById on each child and so never returns the root itself. A root that is not a
      // RelativeLayout throws ClassCastException here.
      RelativeLayout actionBoxFolderLayout = (RelativeLayout) rootView;

      id = ViewIds.actionBoxSubTitle;
      RobotoTextView actionBoxSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (actionBoxSubTitle == null) {
        break missingId;
      }

      id = ViewIds.actionBoxTitle;
      RobotoTextView actionBoxTitle = ViewBindings.findChildViewById(rootView, id);
      if (actionBoxTitle == null) {
        break missingId;
      }

      // The cast root fills both the rootView and the actionBoxFolderLayout parameters.
      return new ActionBoxFolderViewBinding(actionBoxFolderLayout, actionBoxFolderNavigationView,
          actionBoxImageView, actionBoxFolderTextContainer, actionBoxIndicatorImageView,
          actionBoxFolderLayout, actionBoxSubTitle, actionBoxTitle);
    }
    // Example: if the layout lacks actionBoxSubTitle but has every view checked before it, the
    // block exits with id equal to ViewIds.actionBoxSubTitle, and the message carries that
    // resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
