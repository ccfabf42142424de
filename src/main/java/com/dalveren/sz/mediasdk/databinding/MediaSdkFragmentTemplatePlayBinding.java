/*
 * Holds typed references to a layout whose root is a CardView with one FrameLayout child, the play
 * container. The inflate methods expand the layout resource and hand the root to bind. bind finds
 * the child by id and fails fast with a NullPointerException that names the missing resource.
 * Otherwise it wraps both views, and callers reach them through the public fields.
 */
package com.dalveren.sz.mediasdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalveren.sz.mediasdk.LayoutRes;
import com.dalveren.sz.mediasdk.ViewIds;

public final class MediaSdkFragmentTemplatePlayBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final FrameLayout playContainer;

  @Override
  @NonNull
  public CardView getRoot() {
    return this.rootView;
  }

  @NonNull
  public static MediaSdkFragmentTemplatePlayBinding bind(@NonNull View view) {
    int resID = ViewIds.templatePlayContainer;
    FrameLayout playContainer = ViewBindings.findChildViewById(view, resID);
    if (playContainer == null) {
      // The resource name, not the bare integer, goes into the message so the missing id is
      // readable in a crash log.
      String missingId = view.getResources().getResourceName(resID);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The cast requires the layout root to be a CardView; any other root type fails here with
    // ClassCastException.
    return new MediaSdkFragmentTemplatePlayBinding((CardView) view, playContainer);
  }

  @NonNull
  public static MediaSdkFragmentTemplatePlayBinding inflateWithParent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    int resID = LayoutRes.mediaSdkFragmentTemplatePlay;
    // Inflating with attachToRoot false still lets parent supply layout params, while attaching is
    // left to the explicit addView below; attachToParent true therefore needs a non-null parent.
    View root = inflater.inflate(resID, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MediaSdkFragmentTemplatePlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithParent(inflater, null, false);
  }

  public MediaSdkFragmentTemplatePlayBinding(@NonNull CardView rootView,
      @NonNull FrameLayout playContainer) {
    this.rootView = rootView;
    this.playContainer = playContainer;
  }
}
