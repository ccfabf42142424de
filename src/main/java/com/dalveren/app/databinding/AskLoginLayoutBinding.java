/*
 * Binds the ask_login_layout tree: a RelativeLayout root with a login button, an image view and a
 * message text view. inflate creates the hierarchy and hands it to bind, which resolves the three
 * children in sequence and then reuses the root as the container field. Any child missing from the
 * tree stops construction with a NullPointerException naming its id, so a returned holder has no
 * null fields.
 */
package com.dalveren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.devspark.robototextview.widget.RobotoButton;
import com.devspark.robototextview.widget.RobotoTextView;
import com.dalveren.app.LayoutIds;
import com.dalveren.app.ViewIds;

public final class AskLoginLayoutBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RobotoButton loginButton;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final RobotoTextView messageText;

  @NonNull
  public final RelativeLayout container;

  public AskLoginLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RobotoButton loginButton, @NonNull ImageView imageView,
      @NonNull RobotoTextView messageText, @NonNull RelativeLayout container) {
    this.rootView = rootView;
    this.loginButton = loginButton;
    this.imageView = imageView;
    this.messageText = messageText;
    this.container = container;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AskLoginLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AskLoginLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent while attachment waits for the optional addView, which throws
    // if attachToParent is true and parent is null.
    View root = inflater.inflate(LayoutIds.ask_login_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AskLoginLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // With both login_button and message_text absent, the error names login_button, since
      // lookups stop at the first null.
      id = ViewIds.login_button;
      RobotoButton loginButton = ViewBindings.findChildViewById(rootView, id);
      if (loginButton == null) {
        break missingId;
      }

      id = ViewIds.image_view;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = ViewIds.message_text;
      RobotoTextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      // container aliases the root instead of being a looked-up child, so rootView and container
      // point to the same RelativeLayout; a root of another type throws ClassCastException here.
      RelativeLayout container = (RelativeLayout) rootView;

      return new AskLoginLayoutBinding((RelativeLayout) rootView, loginButton, imageView,
          messageText, container);
    }
    // id names the child whose lookup failed; getResourceName turns it into readable text for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
