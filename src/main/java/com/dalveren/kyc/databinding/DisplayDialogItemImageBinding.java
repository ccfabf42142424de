/*
 * Wraps the layout for an image item in the display dialog, whose root is itself the ImageView, so
 * bind looks up no children and only checks and casts the root.
 */
package com.dalveren.kyc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalveren.kyc.LayoutIds;

public final class DisplayDialogItemImageBinding implements ViewBinding {
  @NonNull
  public final ImageView rootView;

  public DisplayDialogItemImageBinding(@NonNull ImageView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static DisplayDialogItemImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DisplayDialogItemImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent, while attaching is left to the addView below, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(LayoutIds.displayDialogItemImage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DisplayDialogItemImageBinding bind(@NonNull View rootView) {
    // Rejects an explicit null with an exception named after the argument; a non-null root that is
    // not an ImageView fails on the cast below instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new DisplayDialogItemImageBinding((ImageView) rootView);
  }
}
