/*
 * Binds the mediaSdkDialogProgress layout: a ConstraintLayout root containing an
 * SSZMediaRingProgressView and two RobotoTextView children. inflate builds the tree from
 * LayoutRes.mediaSdkDialogProgress and delegates to bind. bind resolves each child by its ViewIds
 * constant and either returns a binding with all three or throws.
 */
package com.dalveren.sz.mediasdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalveren.sz.mediasdk.LayoutRes;
import com.dalveren.sz.mediasdk.ViewIds;
import com.dalveren.sz.mediasdk.widget.SSZMediaRingProgressView;
import com.dalveren.sz.szwidget.roboto.RobotoTextView;

public final class MediaSdkDialogProgressBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final SSZMediaRingProgressView progressView;

  @NonNull
  public final RobotoTextView titleText;

  @NonNull
  public final RobotoTextView messageText;

  public MediaSdkDialogProgressBinding(@NonNull ConstraintLayout rootView,
      @NonNull SSZMediaRingProgressView progressView, @NonNull RobotoTextView titleText,
      @NonNull RobotoTextView messageText) {
    this.rootView = rootView;
    this.progressView = progressView;
    this.titleText = titleText;
    this.messageText = messageText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The progress view is resolved first, then the two texts; the first null result ends the
   * lookups and is the only ID reported.
   */
  @NonNull
  public static MediaSdkDialogProgressBinding bind(@NonNull View rootView) {
    // Looks up each required child; on failure, id holds the missing view's ID.
    int id;
    missingId: {
      id = ViewIds.ringProgress;
      // The generic lookup casts to SSZMediaRingProgressView on assignment, so a view of another
      // type under this ID throws ClassCastException rather than breaking out.
      SSZMediaRingProgressView progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = ViewIds.progressTitleText;
      RobotoTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ViewIds.progressMessageText;
      RobotoTextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; this cast runs only after every child has been found.
      return new MediaSdkDialogProgressBinding((ConstraintLayout) rootView, progressView, titleText,
          messageText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static MediaSdkDialogProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutRes.mediaSdkDialogProgress, parent, false);
    // Needs a non-null parent when attachToParent is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MediaSdkDialogProgressBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without parent layout params.
    return inflate(inflater, null, false);
  }
}
