/*
 * Binds the multiple draft box screen's root RelativeLayout and ten required children into final,
 * never-null fields. The inflate overloads inflate the activityMultipleDraftBox layout and pass it
 * to bind, which looks up each child in a fixed order and builds the binding only if all are
 * present. Otherwise it throws a NullPointerException that names the first absent view, so a
 * partly bound object never exists. Callers keep the instance and read its fields, and getRoot
 * gives the top view to install.
 */
package com.dalveren.sz.mediasdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalveren.sz.mediasdk.LayoutRes;
import com.dalveren.sz.mediasdk.ViewIds;
import com.dalveren.sz.mediasdk.editpage.SSZEditPageComposeView;
import com.dalveren.sz.mediasdk.ui.view.edit.MediaPickEditToolView;
import com.dalveren.sz.mediasdk.widget.loading.SSZMediaLoadingView;
import com.dalveren.sz.szwidget.roboto.RobotoTextView;

public final class MediaSdkActivityMultipleDraftBoxBinding implements ViewBinding {
  /**
   * Holds the view passed to bind after a cast to RelativeLayout, and is returned by getRoot.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final SSZEditPageComposeView editPage;

  @NonNull
  public final MediaPickEditToolView toolView;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final SSZMediaLoadingView loadingView;

  /**
   * Taken from ViewIds.draftTitleText, not an id named titleText, so renaming the view in the
   * layout means changing that lookup in bind.
   */
  @NonNull
  public final RobotoTextView titleText;

  @NonNull
  public final RobotoTextView hintText;

  @NonNull
  public final RobotoTextView emptyText;

  @NonNull
  public final RobotoTextView actionText;

  /**
   * Assigns the references without validation; building through bind is what guarantees that each
   * one is a real child of rootView.
   */
  public MediaSdkActivityMultipleDraftBoxBinding(@NonNull RelativeLayout rootView,
      @NonNull SSZEditPageComposeView editPage, @NonNull MediaPickEditToolView toolView,
      @NonNull RelativeLayout contentLayout, @NonNull LinearLayout headerLayout,
      @NonNull LinearLayout footerLayout, @NonNull SSZMediaLoadingView loadingView,
      @NonNull RobotoTextView titleText, @NonNull RobotoTextView hintText,
      @NonNull RobotoTextView emptyText, @NonNull RobotoTextView actionText) {
    this.rootView = rootView;
    this.editPage = editPage;
    this.toolView = toolView;
    this.contentLayout = contentLayout;
    this.headerLayout = headerLayout;
    this.footerLayout = footerLayout;
    this.loadingView = loadingView;
    this.titleText = titleText;
    this.hintText = hintText;
    this.emptyText = emptyText;
    this.actionText = actionText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MediaSdkActivityMultipleDraftBoxBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the returned root is detached and has no parent
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MediaSdkActivityMultipleDraftBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater on purpose: the parent is used only for layout params, and the
    // view is attached by hand just after, which throws NullPointerException if attachToParent is
    // true while parent is null.
    View root = inflater.inflate(LayoutRes.activityMultipleDraftBox, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MediaSdkActivityMultipleDraftBoxBinding bind(@NonNull View rootView) {
    // Look up each required child; the first one missing is reported by its resource name.
    int id;
    // The checks run in field order and each one overwrites id first; if editPage and toolView are
    // found but contentLayout is not, the break leaves ViewIds.contentLayout in id for the
    // message.
    missingId: {
      id = ViewIds.editPage;
      SSZEditPageComposeView editPage = ViewBindings.findChildViewById(rootView, id);
      if (editPage == null) {
        break missingId;
      }

      id = ViewIds.toolView;
      MediaPickEditToolView toolView = ViewBindings.findChildViewById(rootView, id);
      if (toolView == null) {
        break missingId;
      }

      id = ViewIds.contentLayout;
      RelativeLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = ViewIds.headerLayout;
      LinearLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = ViewIds.footerLayout;
      LinearLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = ViewIds.loadingView;
      SSZMediaLoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = ViewIds.draftTitleText;
      RobotoTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ViewIds.hintText;
      RobotoTextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = ViewIds.emptyText;
      RobotoTextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      id = ViewIds.actionText;
      RobotoTextView actionText = ViewBindings.findChildViewById(rootView, id);
      if (actionText == null) {
        break missingId;
      }

      // Runs only once all ten children are found; a root that is not a RelativeLayout fails here
      // with ClassCastException.
      return new MediaSdkActivityMultipleDraftBoxBinding((RelativeLayout) rootView, editPage,
          toolView, contentLayout, headerLayout, footerLayout, loadingView, titleText, hintText,
          emptyText, actionText);
    }
    // getResourceName turns the failed id into a readable resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
