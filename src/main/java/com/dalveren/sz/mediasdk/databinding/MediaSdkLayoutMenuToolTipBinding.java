/*
 * Binds a layout whose LinearLayout root holds a single required RecyclerView. Inflation routes
 * through bind, which either returns a binding containing that RecyclerView or throws
 * NullPointerException naming its id.
 */
package com.dalveren.sz.mediasdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalveren.sz.mediasdk.LayoutRes;
import com.dalveren.sz.mediasdk.ViewIds;

public final class MediaSdkLayoutMenuToolTipBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView nnMenuListView;

  public MediaSdkLayoutMenuToolTipBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView nnMenuListView) {
    this.rootView = rootView;
    this.nnMenuListView = nnMenuListView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MediaSdkLayoutMenuToolTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MediaSdkLayoutMenuToolTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only; attaching happens through addView when requested.
    View root = inflater.inflate(LayoutRes.media_sdk_layout_menu_tool_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MediaSdkLayoutMenuToolTipBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = ViewIds.nnMenuListView;
      RecyclerView nnMenuListView = ViewBindings.findChildViewById(rootView, id);
      if (nnMenuListView == null) {
        break missingId;
      }

      // Reached only when the RecyclerView was found. The root is cast here, so a non-LinearLayout
      // root throws ClassCastException.
      return new MediaSdkLayoutMenuToolTipBinding((LinearLayout) rootView, nnMenuListView);
    }
    // With just one lookup, the only id that can reach this line is ViewIds.nnMenuListView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
