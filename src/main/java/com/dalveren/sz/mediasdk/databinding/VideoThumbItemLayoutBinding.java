/*
 * Inflates or wraps video_thumb_item_layout and keeps its LinearLayout root and the ImageView
 * under ViewIds.thumbImage. The two inflate overloads and bind form one chain: inflate without a
 * parent, optionally attach, then look the child up once.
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

public final class VideoThumbItemLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView thumbImage;

  public VideoThumbItemLayoutBinding(@NonNull LinearLayout rootView,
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
  public static VideoThumbItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoThumbItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false keeps the parent's layout params without adding the
    // view. That way bind always runs on the detached or just-added root returned here.
    View root = inflater.inflate(LayoutRes.video_thumb_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoThumbItemLayoutBinding bind(@NonNull View rootView) {
    String missingId;
    // Only one child is required. If findChildViewById returns null, the break carries that ID's
    // resource name to the throw, and no binding is returned.
    missingId: {
      int id = ViewIds.thumbImage;
      ImageView thumbImage = ViewBindings.findChildViewById(rootView, id);
      if (thumbImage == null) {
        missingId = rootView.getResources().getResourceName(id);
        break missingId;
      }
      // This cast assumes the item layout's root is a LinearLayout, unlike the voiceover item,
      // whose root is a FrameLayout.
      return new VideoThumbItemLayoutBinding((LinearLayout) rootView, thumbImage);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
