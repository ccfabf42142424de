/*
 * Binds a small layout with a FrameLayout root that holds a single ProgressWheel, exposed as
 * moreProgress. inflate creates the tree and hands it to bind, which finds the wheel by id and
 * either returns a complete binding or throws with the missing id in the message.
 */
package com.dalveren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pnikosis.materialishprogress.ProgressWheel;
import com.dalveren.app.LayoutIds;
import com.dalveren.app.ViewIds;

public final class ChatLoadMoreLayoutBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ProgressWheel moreProgress;

  public ChatLoadMoreLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull ProgressWheel moreProgress) {
    this.rootView = rootView;
    this.moreProgress = moreProgress;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatLoadMoreLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatLoadMoreLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here. When attachToParent is true, the root is added afterwards by
    // addView, which needs a non-null parent.
    View root = inflater.inflate(LayoutIds.chat_load_more_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatLoadMoreLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      // This is the only required child. If it is absent, the break leaves id set to more_progress
      // for the error message below.
      id = ViewIds.more_progress;
      ProgressWheel moreProgress = ViewBindings.findChildViewById(rootView, id);
      if (moreProgress == null) {
        break missingId;
      }

      // The cast assumes the layout root is a FrameLayout.
      return new ChatLoadMoreLayoutBinding((FrameLayout) rootView, moreProgress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
