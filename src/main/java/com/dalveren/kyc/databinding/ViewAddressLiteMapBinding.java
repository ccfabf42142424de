/*
 * Adds a map area with a pin image and a tip view into a caller-supplied container and binds them.
 * inflate places the layout's views under parent and binds parent, so the binding's root is the
 * caller's container. bind resolves the InterceptTouchEventFragmentLayout, the pin and the tip in
 * that order, and throws naming the first absent ID.
 */
package com.dalveren.kyc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.dalveren.kyc.address.widget.InterceptTouchEventFragmentLayout;
import com.dalveren.kyc.KycIds;
import com.dalveren.kyc.LayoutIds;
import com.dalveren.mitrauilib.widget.APCTipView;

public final class ViewAddressLiteMapBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final InterceptTouchEventFragmentLayout addressLiteMapFragment;

  @NonNull
  public final APCTipView mapTip;

  @NonNull
  public final ImageView pinImageView;

  /**
   * The parameter order is fragment layout, pin, tip, which differs from the field declaration
   * order. Callers must follow this parameter list.
   */
  public ViewAddressLiteMapBinding(@NonNull View rootView,
      @NonNull InterceptTouchEventFragmentLayout addressLiteMapFragment,
      @NonNull ImageView pinImageView, @NonNull APCTipView mapTip) {
    this.rootView = rootView;
    this.addressLiteMapFragment = addressLiteMapFragment;
    this.pinImageView = pinImageView;
    this.mapTip = mapTip;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAddressLiteMapBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected up front because it is both the inflate target and the bound root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root and no flag, the inflater attaches the new views to parent.
    inflater.inflate(LayoutIds.view_address_lite_map, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewAddressLiteMapBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to report its resource name.
    int id;
    // id always holds the most recent ID tried. If the map fragment layout and the pin are found
    // but map_tip is not, the message names map_tip.
    missingId: {
      id = KycIds.address_lite_map_fragment;
      InterceptTouchEventFragmentLayout addressLiteMapFragment =
          (InterceptTouchEventFragmentLayout) rootView.findViewById(id);
      if (addressLiteMapFragment == null) {
        break missingId;
      }

      id = KycIds.pin_image_view;
      ImageView pinImageView = (ImageView) rootView.findViewById(id);
      if (pinImageView == null) {
        break missingId;
      }

      id = KycIds.map_tip;
      APCTipView mapTip = (APCTipView) rootView.findViewById(id);
      if (mapTip == null) {
        break missingId;
      }

      // The root is passed through uncast, so the caller's container of any View type becomes
      // getRoot.
      return new ViewAddressLiteMapBinding(rootView, addressLiteMapFragment, pinImageView, mapTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
