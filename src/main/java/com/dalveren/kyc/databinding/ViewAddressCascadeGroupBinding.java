/*
 * Fills a caller-supplied container with four AddressCascadeItemView children and binds them as
 * firstItem through fourthItem. Unlike the row bindings, inflate puts the layout's views directly
 * into parent and then binds parent itself, so getRoot returns the caller's container rather than
 * a new view. bind checks the four items in order and throws naming the first one missing.
 */
package com.dalveren.kyc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.dalveren.kyc.address.widget.AddressCascadeItemView;
import com.dalveren.kyc.KycIds;
import com.dalveren.kyc.LayoutIds;

public final class ViewAddressCascadeGroupBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final AddressCascadeItemView firstItem;

  @NonNull
  public final AddressCascadeItemView secondItem;

  @NonNull
  public final AddressCascadeItemView thirdItem;

  @NonNull
  public final AddressCascadeItemView fourthItem;

  public ViewAddressCascadeGroupBinding(@NonNull View rootView,
      @NonNull AddressCascadeItemView firstItem, @NonNull AddressCascadeItemView secondItem,
      @NonNull AddressCascadeItemView thirdItem, @NonNull AddressCascadeItemView fourthItem) {
    this.rootView = rootView;
    this.firstItem = firstItem;
    this.secondItem = secondItem;
    this.thirdItem = thirdItem;
    this.fourthItem = fourthItem;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAddressCascadeGroupBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Parent is required because the inflated views go into it and it becomes the binding's root.
    // A null parent fails here with the argument name.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // This two-argument inflate attaches to parent, because a non-null root makes attachToRoot
    // default to true.
    inflater.inflate(LayoutIds.view_address_cascade_group, parent);
    // Binds the parent, not the inflater's result, so the lookups search everything under parent
    // and not only the views just added.
    return bind(parent);
  }

  @NonNull
  public static ViewAddressCascadeGroupBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to report its resource name.
    int id;
    // id is set before each lookup. For example, with the first and second items present and the
    // third missing, the message names third_item and fourth_item is never checked.
    missingId: {
      id = KycIds.first_item;
      AddressCascadeItemView firstItem = (AddressCascadeItemView) rootView.findViewById(id);
      if (firstItem == null) {
        break missingId;
      }

      id = KycIds.second_item;
      AddressCascadeItemView secondItem = (AddressCascadeItemView) rootView.findViewById(id);
      if (secondItem == null) {
        break missingId;
      }

      id = KycIds.third_item;
      AddressCascadeItemView thirdItem = (AddressCascadeItemView) rootView.findViewById(id);
      if (thirdItem == null) {
        break missingId;
      }

      id = KycIds.fourth_item;
      AddressCascadeItemView fourthItem = (AddressCascadeItemView) rootView.findViewById(id);
      if (fourthItem == null) {
        break missingId;
      }

      // There is no cast on the root, so any View type is accepted as the root here.
      return new ViewAddressCascadeGroupBinding(rootView, firstItem, secondItem, thirdItem,
          fourthItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
