/*
 * Binds the network error layout, giving callers its frame, image button and button as final
 * fields under a LinearLayout root. inflate produces the root and calls bind. bind finds the three
 * children in order, throws on the first absent one, and only then builds the instance.
 */
package com.dalveren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.devspark.robototextview.widget.RobotoButton;
import com.dalveren.app.LayoutIds;
import com.dalveren.app.ViewIds;

public final class NetworkErrorLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout networkErrorFrame;

  @NonNull
  public final ImageButton networkErrorImageButton;

  @NonNull
  public final RobotoButton networkErrorButton;

  /**
   * Only stores references; bind is what confirms each view exists under the root.
   */
  public NetworkErrorLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout networkErrorFrame, @NonNull ImageButton networkErrorImageButton,
      @NonNull RobotoButton networkErrorButton) {
    this.rootView = rootView;
    this.networkErrorFrame = networkErrorFrame;
    this.networkErrorImageButton = networkErrorImageButton;
    this.networkErrorButton = networkErrorButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NetworkErrorLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NetworkErrorLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the layout root rather than parent, so bind
    // can cast it; the manual addView below does the attaching.
    View root = inflater.inflate(LayoutIds.networkErrorLayout, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NetworkErrorLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Breaks out with the id of the first required view that is missing.
    missingId: {
      // Example: with the frame and image button present but networkErrorButton missing, id ends
      // at ViewIds.networkErrorButton, which the message then names.
      id = ViewIds.networkErrorFrame;
      FrameLayout networkErrorFrame = ViewBindings.findChildViewById(rootView, id);
      if (networkErrorFrame == null) {
        break missingId;
      }

      id = ViewIds.networkErrorImageButton;
      ImageButton networkErrorImageButton = ViewBindings.findChildViewById(rootView, id);
      if (networkErrorImageButton == null) {
        break missingId;
      }

      id = ViewIds.networkErrorButton;
      RobotoButton networkErrorButton = ViewBindings.findChildViewById(rootView, id);
      if (networkErrorButton == null) {
        break missingId;
      }

      // The LinearLayout cast follows all lookups, so a missing child is reported before a wrong
      // root type.
      return new NetworkErrorLayoutBinding((LinearLayout) rootView, networkErrorFrame,
          networkErrorImageButton, networkErrorButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
