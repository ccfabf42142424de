/*
 * Inflates or wraps the video_thumb_add_layout view tree and keeps typed references to its
 * LinearLayout root and to the ImageView under ViewIds.addThumbImage. Both inflate overloads end
 * in bind, which is the only place the child lookup and the missing-view check happen.
 */
package com.dalveren.sz.mediasdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalveren.sz.mediasdk.LayoutRes;
import com.dalveren.sz.mediasdk.ViewIds;

public final class VideoThumbAddLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView thumbImage;

  public VideoThumbAddLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView thumbImage) {
    this.rootView = rootView;
    this.thumbImage = thumbImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoThumbAddLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoThumbAddLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets the right layout params. The root is attached
    // afterwards by the explicit addView, and only when attachToParent is true.
    View root = inflater.inflate(LayoutRes.video_thumb_add_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoThumbAddLayoutBinding bind(@NonNull View rootView) {
    String missingId;
    // The labeled block lets a failed lookup skip the return and jump to the throw, carrying the
    // resource name of the absent ID. A layout without this child therefore fails at bind time.
    missingId: {
      int id = ViewIds.addThumbImage;
      ImageView thumbImage = ViewBindings.findChildViewById(rootView, id);
      if (thumbImage == null) {
        missingId = rootView.getResources().getResourceName(id);
        break missingId;
      }
      // The cast requires the layout's root to be a LinearLayout; any other root type fails here.
      return new VideoThumbAddLayoutBinding((LinearLayout) rootView, thumbImage);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
