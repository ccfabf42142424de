/*
 * Binds the network-error layout, whose ConstraintLayout root carries a title, a message and a
 * retry view, all RobotoTextView. It is used standalone through inflate and as the nested binding
 * of the media flow fragment, whose bind passes the included view here. bind checks the three text
 * views in order and throws on the first one missing.
 */
package com.dalveren.sz.mediasdk.flow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalveren.sz.mediasdk.flow.MediaFlowIds;
import com.dalveren.sz.mediasdk.flow.MediaFlowLayouts;
import com.dalveren.sz.szwidget.roboto.RobotoTextView;

public final class MediaSdkMediaFlowNetworkErrorBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RobotoTextView titleText;

  @NonNull
  public final RobotoTextView messageText;

  @NonNull
  public final RobotoTextView retryButton;

  /**
   * Refers to the same object as rootView; bind assigns the cast root to both fields.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  public MediaSdkMediaFlowNetworkErrorBinding(@NonNull ConstraintLayout rootView,
      @NonNull RobotoTextView titleText, @NonNull RobotoTextView messageText,
      @NonNull RobotoTextView retryButton,
      @NonNull ConstraintLayout contentLayout) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.messageText = messageText;
    this.retryButton = retryButton;
    this.contentLayout = contentLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MediaSdkMediaFlowNetworkErrorBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent; the layout is inflated unattached and then added
   * once.
   */
  @NonNull
  public static MediaSdkMediaFlowNetworkErrorBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(MediaFlowLayouts.media_sdk_media_flow_network_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MediaSdkMediaFlowNetworkErrorBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = MediaFlowIds.titleText;
      RobotoTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = MediaFlowIds.messageText;
      RobotoTextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = MediaFlowIds.retryButton;
      RobotoTextView retryButton = ViewBindings.findChildViewById(rootView, id);
      if (retryButton == null) {
        break missingId;
      }

      // No lookup is done for contentLayout because it is the root itself, so it cannot be
      // missing; the cast still throws if the root is not a ConstraintLayout.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      return new MediaSdkMediaFlowNetworkErrorBinding((ConstraintLayout) rootView, titleText,
          messageText, retryButton, contentLayout);
    }
    // id names whichever lookup failed; for example, it names the retry view when the title and
    // message were both found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
