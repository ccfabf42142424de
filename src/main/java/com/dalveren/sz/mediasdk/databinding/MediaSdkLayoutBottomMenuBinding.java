/*
 * Binds the bottom-menu layout, a LinearLayout root holding an icon and a marquee text view, to
 * typed fields. inflate loads the layout resource and passes the root to bind, which looks up the
 * icon first and then the text, stopping at the first one that is absent. The resulting holder
 * never changes after construction.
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
import com.dalveren.sz.mediasdk.widget.SSZMarqueeTextView;

public final class MediaSdkLayoutBottomMenuBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final SSZMarqueeTextView marqueeText;

  public MediaSdkLayoutBottomMenuBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView icon, @NonNull SSZMarqueeTextView marqueeText) {
    this.rootView = rootView;
    this.icon = icon;
    this.marqueeText = marqueeText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MediaSdkLayoutBottomMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MediaSdkLayoutBottomMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the root; when attachToParent is true it is added afterwards,
    // so parent must then be non-null.
    View root = inflater.inflate(LayoutRes.mediaSdkLayoutBottomMenu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MediaSdkLayoutBottomMenuBinding bind(@NonNull View rootView) {
    // Leaves the block as soon as a required child view is missing.
    int id;
    missingId: {
      id = ViewIds.bottomMenuIcon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = ViewIds.bottomMenuText;
      SSZMarqueeTextView marqueeText = ViewBindings.findChildViewById(rootView, id);
      if (marqueeText == null) {
        break missingId;
      }

      // The cast runs only after both lookups succeed, so a root of the wrong type surfaces as
      // ClassCastException rather than the missing-view error.
      return new MediaSdkLayoutBottomMenuBinding((LinearLayout) rootView, icon, marqueeText);
    }
    // getResourceName turns the numeric id left in id into its resource name, so the exception
    // reports which child was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
