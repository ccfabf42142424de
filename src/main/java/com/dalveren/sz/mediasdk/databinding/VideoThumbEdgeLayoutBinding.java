/*
 * Inflates or wraps video_thumb_edge_layout and exposes its LinearLayout root plus the plain View
 * found under ViewIds.edgeView. Both inflate paths funnel into bind, so the lookup and the failure
 * message are defined once.
 */
package com.dalveren.sz.mediasdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalveren.sz.mediasdk.LayoutRes;
import com.dalveren.sz.mediasdk.ViewIds;

public final class VideoThumbEdgeLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final View edgeView;

  public VideoThumbEdgeLayoutBinding(@NonNull LinearLayout rootView, @NonNull View edgeView) {
    this.rootView = rootView;
    this.edgeView = edgeView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoThumbEdgeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoThumbEdgeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false here, inflation only borrows the parent's layout params. The addView below
    // performs the actual attach when the caller asks for it.
    View root = inflater.inflate(LayoutRes.video_thumb_edge_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoThumbEdgeLayoutBinding bind(@NonNull View rootView) {
    String missingId;
    // A missing edge view breaks out of the block with its resource name and ends in a
    // NullPointerException. The binding is never built with a null child.
    missingId: {
      int id = ViewIds.edgeView;
      View edgeView = ViewBindings.findChildViewById(rootView, id);
      if (edgeView == null) {
        missingId = rootView.getResources().getResourceName(id);
        break missingId;
      }
      // The root must be a LinearLayout for this cast to succeed.
      return new VideoThumbEdgeLayoutBinding((LinearLayout) rootView, edgeView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
