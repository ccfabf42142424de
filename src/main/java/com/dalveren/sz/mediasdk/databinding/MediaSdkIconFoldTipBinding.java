/*
 * Binds a tip layout: a LinearLayout root containing an AppCompatImageView icon and a
 * RobotoTextView. bind resolves the icon first and the text second, so when both are missing the
 * error names the icon's id. Each miss becomes a NullPointerException carrying the resource name.
 * inflate and inflateWithParent inflate the layout resource and pass the root to bind.
 */
package com.dalveren.sz.mediasdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalveren.sz.mediasdk.LayoutRes;
import com.dalveren.sz.mediasdk.ViewIds;
import com.dalveren.sz.szwidget.roboto.RobotoTextView;

public final class MediaSdkIconFoldTipBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView iconImage;

  @NonNull
  public final RobotoTextView tipText;

  /**
   * Stores the views unchecked; bind performs the lookups that guarantee none is null.
   */
  public MediaSdkIconFoldTipBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView iconImage, @NonNull RobotoTextView tipText) {
    this.rootView = rootView;
    this.iconImage = iconImage;
    this.tipText = tipText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MediaSdkIconFoldTipBinding bind(@NonNull View view) {
    int resID = ViewIds.foldTipIconImage;
    AppCompatImageView iconImage = ViewBindings.findChildViewById(view, resID);
    if (iconImage == null) {
      String missingId = view.getResources().getResourceName(resID);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    resID = ViewIds.foldTipText;
    RobotoTextView tipText = ViewBindings.findChildViewById(view, resID);
    if (tipText == null) {
      String missingId = view.getResources().getResourceName(resID);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Requires the layout root to be a LinearLayout; a different root type fails here with
    // ClassCastException, but only after both lookups succeed.
    return new MediaSdkIconFoldTipBinding((LinearLayout) view, iconImage, tipText);
  }

  @NonNull
  public static MediaSdkIconFoldTipBinding inflateWithParent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    int resID= LayoutRes.mediaSdkIconFoldTip;
    // Inflating detached and attaching afterwards lets parent shape the layout params without
    // attaching during inflation; with attachToParent true, parent must not be null.
    View root = inflater.inflate(resID, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MediaSdkIconFoldTipBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root gets no parent-derived layout params.
    return inflateWithParent(inflater, null, false);
  }
}
