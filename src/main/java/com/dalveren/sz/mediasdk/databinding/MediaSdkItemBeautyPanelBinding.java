/*
 * Binds a panel item layout whose ConstraintLayout root holds an icon ConstraintLayout, a
 * RoundedImageView thumbnail and a label TextView. bind casts the root once and uses that one
 * object for both rootView and contentLayout. It then looks up the three children by id and throws
 * a NullPointerException with the resource name for the first one absent. The inflate methods
 * inflate the resource and hand its root to bind.
 */
package com.dalveren.sz.mediasdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalveren.sz.mediasdk.LayoutRes;
import com.dalveren.sz.mediasdk.ViewIds;
import com.dalveren.sz.mediasdk.ui.view.roundedimageview.RoundedImageView;

public final class MediaSdkItemBeautyPanelBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * When built by bind this refers to the same object as rootView.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ConstraintLayout iconLayout;

  @NonNull
  public final RoundedImageView thumbImage;

  @NonNull
  public final TextView labelText;

  /**
   * Assigns the given views without checks; the lookups and null checks live in bind.
   */
  public MediaSdkItemBeautyPanelBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull ConstraintLayout iconLayout,
      @NonNull RoundedImageView thumbImage, @NonNull TextView labelText) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.iconLayout = iconLayout;
    this.thumbImage = thumbImage;
    this.labelText = labelText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MediaSdkItemBeautyPanelBinding bind(@NonNull View view) {
    // The cast comes before any lookup, so a root of the wrong type fails with ClassCastException
    // before any missing child is reported.
    ConstraintLayout constraintLayout = (ConstraintLayout) view;

    // Lookups run in the order icon layout, thumbnail, label, so the first of these that is absent
    // is the one named in the error.
    int resID = ViewIds.beautyIconLayout;
    ConstraintLayout iconLayout = ViewBindings.findChildViewById(view, resID);
    if (iconLayout == null) {
      String missingId = view.getResources().getResourceName(resID);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    resID = ViewIds.beautyThumbImage;
    RoundedImageView thumbImage = ViewBindings.findChildViewById(view, resID);
    if (thumbImage == null) {
      String missingId = view.getResources().getResourceName(resID);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    resID = ViewIds.beautyLabelText;
    TextView labelText = ViewBindings.findChildViewById(view, resID);
    if (labelText == null) {
      String missingId = view.getResources().getResourceName(resID);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // constraintLayout fills both rootView and contentLayout, so changes made through either field
    // affect the same view.
    return new MediaSdkItemBeautyPanelBinding(constraintLayout, constraintLayout, iconLayout,
        thumbImage, labelText);
  }

  @NonNull
  public static MediaSdkItemBeautyPanelBinding inflateWithParent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    int resID = LayoutRes.mediaSdkItemBeautyPanel;
    // The parent is used only for layout params during inflation; attachToParent true needs a
    // non-null parent, since addView is called on it.
    View root = inflater.inflate(resID, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MediaSdkItemBeautyPanelBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is returned unattached and without parent-derived layout params.
    return inflateWithParent(inflater, null, false);
  }
}
