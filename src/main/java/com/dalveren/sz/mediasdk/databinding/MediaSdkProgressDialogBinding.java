/*
 * Binds the progress dialog layout to a title, a message and a ProgressWheel inside a LinearLayout
 * root. bind finds the three children by ID and reuses the root itself as loadingContainer, so
 * rootView and loadingContainer always refer to the same LinearLayout.
 */
package com.dalveren.sz.mediasdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pnikosis.materialishprogress.ProgressWheel;
import com.dalveren.sz.mediasdk.LayoutRes;
import com.dalveren.sz.mediasdk.ViewIds;

public final class MediaSdkProgressDialogBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout loadingContainer;

  @NonNull
  public final TextView loadingMessage;

  @NonNull
  public final TextView loadingTitle;

  @NonNull
  public final ProgressWheel progressWheel;

  /**
   * The second argument is the message TextView and the third is the container, which reverses the
   * order in which the fields are declared.
   */
  public MediaSdkProgressDialogBinding(@NonNull LinearLayout rootView,
      @NonNull TextView loadingMessage, @NonNull LinearLayout loadingContainer,
      @NonNull TextView loadingTitle, @NonNull ProgressWheel progressWheel) {
    this.rootView = rootView;
    this.loadingContainer = loadingContainer;
    this.loadingMessage = loadingMessage;
    this.loadingTitle = loadingTitle;
    this.progressWheel = progressWheel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MediaSdkProgressDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MediaSdkProgressDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here, and the view is attached below. parent must not be
    // null when attachToParent is true.
    View root = inflater.inflate(LayoutRes.media_sdk_progress_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MediaSdkProgressDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.loading_message;
      TextView loadingMessage = ViewBindings.findChildViewById(rootView, id);
      if (loadingMessage == null) {
        break missingId;
      }

      // The root layout also serves as the loading container
      LinearLayout loadingContainer = (LinearLayout) rootView;

      // Lookup order sets which ID is reported: if both the message and the title are missing,
      // only loading_message appears in the exception.
      id = ViewIds.loading_title;
      TextView loadingTitle = ViewBindings.findChildViewById(rootView, id);
      if (loadingTitle == null) {
        break missingId;
      }

      id = ViewIds.progress_wheel;
      ProgressWheel progressWheel = ViewBindings.findChildViewById(rootView, id);
      if (progressWheel == null) {
        break missingId;
      }

      // loadingContainer fills both the root slot and the container slot. The cast above throws
      // ClassCastException if the root is not a LinearLayout.
      return new MediaSdkProgressDialogBinding(loadingContainer, loadingMessage,
          loadingContainer, loadingTitle, progressWheel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
