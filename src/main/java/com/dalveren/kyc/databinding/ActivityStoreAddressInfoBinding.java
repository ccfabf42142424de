/*
 * Binds the store address info layout: a bottom button, an address map, a manual address input, a
 * tip view and a description image. inflate creates LayoutIds.activityStoreAddressInfo and hands
 * the root to bind. bind finds the five children by id in order and throws a NullPointerException
 * naming the first one absent. The root is cast to LinearLayout only after all five children are
 * found.
 */
package com.dalveren.kyc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalveren.kyc.KycIds;
import com.dalveren.kyc.LayoutIds;
import com.dalveren.kyc.address.widget.AddressMapView;
import com.dalveren.kyc.ui.KycBottomButton;
import com.dalveren.mitrauilib.widget.APCTipView;
import com.dalveren.widget.CompositeEditTextAddon;

public final class ActivityStoreAddressInfoBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final KycBottomButton bottomButton;

  @NonNull
  public final CompositeEditTextAddon etManualAddress;

  @NonNull
  public final AddressMapView mapView;

  @NonNull
  public final APCTipView tvSmallContentDesc;

  /**
   * Filled from KycIds.ivAddressDesc, the same id that the KTP and merchant bindings use for their
   * ivAddressDesc field.
   */
  @NonNull
  public final ImageView vAutoMapDesc;

  /**
   * Takes mapView before etManualAddress, unlike the field order. Because the two types differ,
   * swapping those arguments fails to compile rather than storing the wrong views.
   */
  public ActivityStoreAddressInfoBinding(@NonNull LinearLayout rootView,
      @NonNull KycBottomButton bottomButton, @NonNull AddressMapView mapView,
      @NonNull CompositeEditTextAddon etManualAddress, @NonNull APCTipView tvSmallContentDesc,
      @NonNull ImageView vAutoMapDesc) {
    this.rootView = rootView;
    this.bottomButton = bottomButton;
    this.etManualAddress = etManualAddress;
    this.mapView = mapView;
    this.tvSmallContentDesc = tvSmallContentDesc;
    this.vAutoMapDesc = vAutoMapDesc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStoreAddressInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStoreAddressInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly, so bind gets the layout root. The parent, if any,
    // supplies layout params and is added to below.
    View root = inflater.inflate(LayoutIds.activityStoreAddressInfo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStoreAddressInfoBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be named in the exception.
    int id;
    missingId: {
      // Uses the shared addressBottomButton id, as the other address info layouts do.
      id = KycIds.addressBottomButton;
      KycBottomButton bottomButton = rootView.findViewById(id);
      if (bottomButton == null) {
        break missingId;
      }

      id = KycIds.mapView;
      AddressMapView mapView = rootView.findViewById(id);
      if (mapView == null) {
        break missingId;
      }

      // The manual address input, typed as CompositeEditTextAddon. A view of another type under
      // this id throws ClassCastException here.
      id = KycIds.etManualAddress;
      CompositeEditTextAddon etManualAddress = rootView.findViewById(id);
      if (etManualAddress == null) {
        break missingId;
      }

      id = KycIds.tvSmallContentDesc;
      APCTipView tvSmallContentDesc = rootView.findViewById(id);
      if (tvSmallContentDesc == null) {
        break missingId;
      }

      id = KycIds.ivAddressDesc;
      ImageView vAutoMapDesc = rootView.findViewById(id);
      if (vAutoMapDesc == null) {
        break missingId;
      }

      // Constructed only after all five lookups succeed, and the root cast requires a LinearLayout
      // root.
      return new ActivityStoreAddressInfoBinding((LinearLayout) rootView, bottomButton,
          mapView, etManualAddress, tvSmallContentDesc, vAutoMapDesc);
    }
    // id holds the first lookup that returned null, and its resource name goes into the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
