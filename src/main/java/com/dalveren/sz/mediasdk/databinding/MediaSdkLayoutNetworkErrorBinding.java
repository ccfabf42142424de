/*
 * Binds the network error layout to typed references to its title, message and retry
 * RobotoTextView children. inflate builds the tree from the layout resource and hands it to bind.
 * bind finds the three children by id in that order, then casts the root once for both rootView
 * and contentLayout. The first missing child ends it with a NullPointerException naming its id.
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
import com.dalveren.sz.szwidget.roboto.RobotoTextView;

public final class MediaSdkLayoutNetworkErrorBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RobotoTextView titleText;

  @NonNull
  public final RobotoTextView messageText;

  @NonNull
  public final RobotoTextView retryButton;

  /**
   * Same ConstraintLayout as rootView, taken from a cast of the root in bind.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  public MediaSdkLayoutNetworkErrorBinding(@NonNull ConstraintLayout rootView,
      @NonNull RobotoTextView titleText, @NonNull RobotoTextView messageText,
      @NonNull RobotoTextView retryButton, @NonNull ConstraintLayout contentLayout) {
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
  public static MediaSdkLayoutNetworkErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MediaSdkLayoutNetworkErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, because addView is called on it. The parent
    // is still given to the inflater so the root gets matching LayoutParams.
    View root = inflater.inflate(LayoutRes.media_sdk_layout_network_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MediaSdkLayoutNetworkErrorBinding bind(@NonNull View rootView) {
    // A missing required child view breaks out of this block with its id set.
    int id;
    missingId: {
      id = ViewIds.network_error_title;
      RobotoTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ViewIds.network_error_message;
      RobotoTextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = ViewIds.network_error_retry;
      RobotoTextView retryButton = ViewBindings.findChildViewById(rootView, id);
      if (retryButton == null) {
        break missingId;
      }

      // The cast comes after the lookups, so when a child is missing the id message is thrown
      // before the root's type is checked.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      return new MediaSdkLayoutNetworkErrorBinding((ConstraintLayout) rootView, titleText,
          messageText, retryButton, contentLayout);
    }
    // id holds the id whose lookup failed, because each step sets it before searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
