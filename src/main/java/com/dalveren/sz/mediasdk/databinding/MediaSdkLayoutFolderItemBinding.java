/*
 * Binds the folder item layout, a RelativeLayout root with one Roboto text view, to typed final
 * fields, either by inflating the layout resource or by binding an existing root.
 */
package com.dalveren.sz.mediasdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalveren.sz.mediasdk.LayoutRes;
import com.dalveren.sz.mediasdk.ViewIds;
import com.dalveren.sz.szwidget.roboto.RobotoTextView;

public final class MediaSdkLayoutFolderItemBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RobotoTextView robotoTextView;

  public MediaSdkLayoutFolderItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RobotoTextView robotoTextView) {
    this.rootView = rootView;
    this.robotoTextView = robotoTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MediaSdkLayoutFolderItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root comes back detached and bind runs on it at once.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MediaSdkLayoutFolderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutRes.media_sdk_layout_folder_item, parent, false);
    // A non-null parent is required whenever attachToParent is true, since addView is called on
    // it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MediaSdkLayoutFolderItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This is the single required child; if it is absent, control breaks out with id still
      // holding this value, which the exception message then names.
      id = ViewIds.folder_item_text_view;
      RobotoTextView robotoTextView = ViewBindings.findChildViewById(rootView, id);
      if (robotoTextView == null) {
        break missingId;
      }

      // The cast fails with ClassCastException when the root is not a RelativeLayout.
      return new MediaSdkLayoutFolderItemBinding((RelativeLayout) rootView, robotoTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
