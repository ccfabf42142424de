/*
 * Adds a cascade item row into a caller-supplied container and binds its divider, arrow, label,
 * separator and content views. inflate attaches the layout to parent and binds parent, so getRoot
 * returns the caller's container. bind checks five IDs in order and throws naming the first one
 * absent.
 */
package com.dalveren.kyc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.dalveren.kyc.address.widget.DisableSaveInstanceTextView;
import com.dalveren.kyc.KycIds;
import com.dalveren.kyc.LayoutIds;

public final class ViewCascadeItemBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final ImageView arrowImgView;

  @NonNull
  public final LinearLayout contentView;

  @NonNull
  public final View dividerView;

  @NonNull
  public final DisableSaveInstanceTextView labelTitleView;

  @NonNull
  public final View separatorDivider;

  /**
   * The two plain View parameters, dividerView and separatorDivider, differ only by position, so
   * the order in bind's constructor call must match this list.
   */
  public ViewCascadeItemBinding(@NonNull View rootView, @NonNull View dividerView,
      @NonNull ImageView arrowImgView, @NonNull DisableSaveInstanceTextView labelTitleView,
      @NonNull View separatorDivider, @NonNull LinearLayout contentView) {
    this.rootView = rootView;
    this.dividerView = dividerView;
    this.arrowImgView = arrowImgView;
    this.labelTitleView = labelTitleView;
    this.separatorDivider = separatorDivider;
    this.contentView = contentView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCascadeItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Parent is both the inflate target and the bound root, so null is rejected with the argument
    // name.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Because parent is non-null, this overload adds the inflated views into it.
    inflater.inflate(LayoutIds.view_cascade_item, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewCascadeItemBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to report its resource name.
    int id;
    // id keeps the ID being looked up. With divider_view and arrow_img_view found but
    // label_title_view missing, the break leaves id as label_title_view, and the message names it.
    missingId: {
      id = KycIds.divider_view;
      // The dividers are looked up as plain Views, so any view type carrying the ID is accepted,
      // with no cast.
      View dividerView = rootView.findViewById(id);
      if (dividerView == null) {
        break missingId;
      }

      id = KycIds.arrow_img_view;
      ImageView arrowImgView = (ImageView) rootView.findViewById(id);
      if (arrowImgView == null) {
        break missingId;
      }

      id = KycIds.label_title_view;
      DisableSaveInstanceTextView labelTitleView =
          (DisableSaveInstanceTextView) rootView.findViewById(id);
      if (labelTitleView == null) {
        break missingId;
      }

      id = KycIds.separator_divider;
      View separatorDivider = rootView.findViewById(id);
      if (separatorDivider == null) {
        break missingId;
      }

      id = KycIds.content_view;
      // content_view must be a LinearLayout, or the cast throws ClassCastException.
      LinearLayout contentView = (LinearLayout) rootView.findViewById(id);
      if (contentView == null) {
        break missingId;
      }

      // The root is passed uncast, so the caller's container of any type becomes the root.
      return new ViewCascadeItemBinding(rootView, dividerView, arrowImgView, labelTitleView,
          separatorDivider, contentView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
