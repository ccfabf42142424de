/*
 * Binds the about_view layout to typed fields. inflate turns the layout resource into a view tree
 * and hands its root to bind. bind finds each required child by id and fails on the first one
 * missing, so a returned binding always has all eleven children. The root must be a
 * ConstraintLayout.
 */
package com.dalveren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.devspark.robototextview.widget.RobotoTextView;
import com.dalveren.app.LayoutIds;
import com.dalveren.app.ViewIds;
import com.dalveren.app.ui.setting.about.VersionTextView;

/**
 * All fields are public and final, and bind checks each one for null before calling the
 * constructor, which is what the NonNull marks rely on.
 */
public final class AboutViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RobotoTextView headerText;

  @NonNull
  public final LinearLayout headerTextContainer;

  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final ImageView brandImage;

  @NonNull
  public final LinearLayout versionContainer;

  @NonNull
  public final VersionTextView appVersionText;

  @NonNull
  public final VersionTextView buildVersionText;

  @NonNull
  public final VersionTextView bundleVersionText;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ConstraintLayout footerLayout;

  /**
   * Stores the views as given without checking them; bind is the path that verifies them.
   */
  public AboutViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull RobotoTextView headerText, @NonNull LinearLayout headerTextContainer,
      @NonNull ConstraintLayout headerLayout, @NonNull ImageView logoImage,
      @NonNull ImageView brandImage, @NonNull LinearLayout versionContainer,
      @NonNull VersionTextView appVersionText, @NonNull VersionTextView buildVersionText,
      @NonNull VersionTextView bundleVersionText, @NonNull ConstraintLayout contentLayout,
      @NonNull ConstraintLayout footerLayout) {
    this.rootView = rootView;
    this.headerText = headerText;
    this.headerTextContainer = headerTextContainer;
    this.headerLayout = headerLayout;
    this.logoImage = logoImage;
    this.brandImage = brandImage;
    this.versionContainer = versionContainer;
    this.appVersionText = appVersionText;
    this.buildVersionText = buildVersionText;
    this.bundleVersionText = bundleVersionText;
    this.contentLayout = contentLayout;
    this.footerLayout = footerLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AboutViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // Each lookup stores its id in id before searching, so a break leaves id naming the first
    // child not found. Only when all eleven are found does the block reach the return.
    missingId: {
      id = ViewIds.headerText;
      // findChildViewById searches below rootView, not rootView itself, and its generic result is
      // cast to the declared type, so a child with the right id but another class throws
      // ClassCastException.
      RobotoTextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = ViewIds.headerTextContainer;
      LinearLayout headerTextContainer = ViewBindings.findChildViewById(rootView, id);
      if (headerTextContainer == null) {
        break missingId;
      }

      id = ViewIds.headerLayout;
      ConstraintLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = ViewIds.logoImage;
      ImageView logoImage = ViewBindings.findChildViewById(rootView, id);
      if (logoImage == null) {
        break missingId;
      }

      id = ViewIds.brandImage;
      ImageView brandImage = ViewBindings.findChildViewById(rootView, id);
      if (brandImage == null) {
        break missingId;
      }

      id = ViewIds.versionContainer;
      LinearLayout versionContainer = ViewBindings.findChildViewById(rootView, id);
      if (versionContainer == null) {
        break missingId;
      }

      id = ViewIds.appVersionText;
      VersionTextView appVersionText = ViewBindings.findChildViewById(rootView, id);
      if (appVersionText == null) {
        break missingId;
      }

      id = ViewIds.buildVersionText;
      VersionTextView buildVersionText = ViewBindings.findChildViewById(rootView, id);
      if (buildVersionText == null) {
        break missingId;
      }

      id = ViewIds.bundleVersionText;
      VersionTextView bundleVersionText = ViewBindings.findChildViewById(rootView, id);
      if (bundleVersionText == null) {
        break missingId;
      }

      id = ViewIds.contentLayout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = ViewIds.footerLayout;
      ConstraintLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      // Casts the root without a check; a layout whose root is not a ConstraintLayout throws
      // ClassCastException here, after every child was found.
      return new AboutViewBinding((ConstraintLayout) rootView, headerText, headerTextContainer,
          headerLayout, logoImage, brandImage, versionContainer, appVersionText, buildVersionText,
          bundleVersionText, contentLayout, footerLayout);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the error names
    // the missing view instead of giving a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException, so a missing child fails the bind instead of leaving a
    // null in a NonNull field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static AboutViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes have no container to produce LayoutParams
    // from, and the view is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AboutViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passes parent so its LayoutParams type applies to the root, but never lets the inflater
    // attach. With attach true it would return the parent instead of the layout root, and bind
    // would search the wrong view.
    View root = inflater.inflate(LayoutIds.about_view, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true; otherwise this line throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }
}
