/*
 * Binds the gallery layout, a LinearLayout root whose one required child is a
 * MediaPickScrollRecycleView, to typed final fields. Both inflate overloads end in bind, which
 * finds that child by ID and throws if it is missing.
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
import com.dalveren.sz.mediasdk.ui.view.gallery.MediaPickScrollRecycleView;

public final class MediaSdkLayoutGalleryBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Declared as the custom recycler subclass, so the generic lookup in bind is typed to it and the
   * found view is cast on assignment; a view of another class under this ID fails with
   * ClassCastException.
   */
  @NonNull
  public final MediaPickScrollRecycleView scrollRecyclerView;

  public MediaSdkLayoutGalleryBinding(@NonNull LinearLayout rootView,
      @NonNull MediaPickScrollRecycleView scrollRecyclerView) {
    this.rootView = rootView;
    this.scrollRecyclerView = scrollRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MediaSdkLayoutGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MediaSdkLayoutGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutRes.media_sdk_layout_gallery, parent, false);
    // Attachment is explicit here, so parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MediaSdkLayoutGalleryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.gallery_recycler_view;
      MediaPickScrollRecycleView scrollRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (scrollRecyclerView == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new MediaSdkLayoutGalleryBinding((LinearLayout) rootView, scrollRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
