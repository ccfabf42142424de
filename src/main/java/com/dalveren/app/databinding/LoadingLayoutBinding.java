/*
 * Binds a loading layout: a FrameLayout root with a TextView label and a ProgressWheel. Both
 * inflate overloads end in bind, which looks up the label first and the wheel second, and only
 * then casts the root. The first missing child ends the search with a NullPointerException naming
 * its ID.
 */
package com.dalveren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pnikosis.materialishprogress.ProgressWheel;
import com.dalveren.app.LayoutIds;
import com.dalveren.app.ViewIds;

public final class LoadingLayoutBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView label;

  @NonNull
  public final ProgressWheel progressWheel;

  public LoadingLayoutBinding(@NonNull FrameLayout rootView, @NonNull TextView label,
      @NonNull ProgressWheel progressWheel) {
    this.rootView = rootView;
    this.label = label;
    this.progressWheel = progressWheel;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a container and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.loadingLayout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadingLayoutBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first one missing ends in the exception below.
    int id;
    // The labeled block is a jump target. break leaves it with id set to the failed lookup, while
    // a complete set of views returns from inside it.
    missingId: {
      id = ViewIds.loadingLabel;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = ViewIds.loadingProgressWheel;
      ProgressWheel progressWheel = ViewBindings.findChildViewById(rootView, id);
      if (progressWheel == null) {
        break missingId;
      }

      return new LoadingLayoutBinding((FrameLayout) rootView, label, progressWheel);
    }
    // For example, with the label present and the wheel missing, id here is
    // ViewIds.loadingProgressWheel and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
