/*
 * Collects typed references to the views of one layout resource so callers need no lookups or
 * casts of their own. Callers either inflate the layout through one of the inflate methods or hand
 * an already inflated tree to bind, and both routes end in bind. bind checks each required child
 * in a fixed order and stops at the first one it cannot find. It then throws NullPointerException
 * naming that view's resource, so a binding object always holds every view.
 */
package com.dalveren.sz.mediasdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalveren.sz.mediasdk.LayoutRes;
import com.dalveren.sz.mediasdk.ViewIds;
import com.dalveren.sz.szwidget.roboto.RobotoTextView;

public final class MediaSdkLayoutLoadingFailedBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView nnMessageText;

  @NonNull
  public final RobotoTextView nnRetryButton;

  /**
   * The parameters come in lookup order, not field order, and every field is assigned from the
   * matching argument exactly once.
   */
  public MediaSdkLayoutLoadingFailedBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView nnMessageText, @NonNull RobotoTextView nnRetryButton) {
    this.rootView = rootView;
    this.nnMessageText = nnMessageText;
    this.nnRetryButton = nnRetryButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MediaSdkLayoutLoadingFailedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to the inflater with attach set to false, so its layout params apply to
   * the new root. Attaching is done separately through addView, and only when attachToParent is
   * true.
   */
  @NonNull
  public static MediaSdkLayoutLoadingFailedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutRes.media_sdk_layout_loading_failed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MediaSdkLayoutLoadingFailedBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = ViewIds.nnTitleText;
      TextView nnMessageText = ViewBindings.findChildViewById(rootView, id);
      if (nnMessageText == null) {
        break missingId;
      }

      id = ViewIds.nnRetryButton;
      RobotoTextView nnRetryButton = ViewBindings.findChildViewById(rootView, id);
      if (nnRetryButton == null) {
        break missingId;
      }

      // The root is cast only after both lookups succeed, so a root that is not a ConstraintLayout
      // throws ClassCastException rather than the missing-view exception.
      return new MediaSdkLayoutLoadingFailedBinding((ConstraintLayout) rootView, nnMessageText,
          nnRetryButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, if the message view is found but the retry button is not, id still holds
    // ViewIds.nnRetryButton, and that is the name the exception reports.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
