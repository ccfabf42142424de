/*
 * Binds a layout whose FrameLayout root holds one RecyclerView under beauty_list. The inflate
 * overloads inflate the layout and delegate to bind, which throws a NullPointerException naming
 * beauty_list if that view is absent.
 */
package com.dalveren.sz.mediasdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalveren.sz.mediasdk.LayoutRes;
import com.dalveren.sz.mediasdk.ViewIds;

public final class MediaSdkViewMmcBeautyBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final RecyclerView beautyList;

  public MediaSdkViewMmcBeautyBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView beautyList) {
    this.rootView = rootView;
    this.beautyList = beautyList;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MediaSdkViewMmcBeautyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MediaSdkViewMmcBeautyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null since addView is called on it.
    View root = inflater.inflate(LayoutRes.media_sdk_view_mmc_beauty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MediaSdkViewMmcBeautyBinding bind(@NonNull View rootView) {
    // Each missing required view breaks out to the exception below.
    int id;
    // The block ends in return on success; a break leaves id set to beauty_list for the message
    // below.
    missingId: {
      id = ViewIds.beauty_list;
      RecyclerView beautyList = ViewBindings.findChildViewById(rootView, id);
      if (beautyList == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or the cast throws ClassCastException.
      return new MediaSdkViewMmcBeautyBinding((FrameLayout) rootView, beautyList);
    }
    // Turns the missing id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
