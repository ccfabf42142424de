/*
 * Binds an included address section. There is no inflate method; bind takes an already inflated
 * root and looks up nine required children below it, among them a cascade group view, title and
 * footer texts, two input fields and a RecyclerView. The constructor keeps them in public final
 * fields. The root stays a plain View with no cast, so the included layout's root may be any view
 * type. As in the other bindings here, the first lookup that fails ends the block and raises a
 * NullPointerException naming that view's resource.
 */
package com.dalveren.kyc.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalveren.kyc.KycIds;
import com.dalveren.kyc.address.widget.AddressCascadeGroupView;
import com.dalveren.widget.CompositeEditTextAddon;
import com.dalveren.widget.MitraTextView;

public final class IncludeAddressInfoCommonViewBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final AddressCascadeGroupView cascadeGroupView;

  @NonNull
  public final MitraTextView titleText;

  /**
   * Typed as plain View, so any view class registered under addressContentView satisfies the
   * lookup.
   */
  @NonNull
  public final View contentView;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final CompositeEditTextAddon inputAddon1;

  @NonNull
  public final CompositeEditTextAddon inputAddon2;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final MitraTextView footerText;

  /**
   * bind passes its arguments in exactly this order, with frameLayout before contentView; keep the
   * two lists aligned when adding or removing a view.
   */
  public IncludeAddressInfoCommonViewBinding(@NonNull View rootView,
      @NonNull AddressCascadeGroupView cascadeGroupView, @NonNull MitraTextView titleText,
      @NonNull LinearLayout linearLayout, @NonNull FrameLayout frameLayout,
      @NonNull View contentView, @NonNull CompositeEditTextAddon inputAddon1,
      @NonNull CompositeEditTextAddon inputAddon2, @NonNull RecyclerView recyclerView,
      @NonNull MitraTextView footerText) {
    this.rootView = rootView;
    this.cascadeGroupView = cascadeGroupView;
    this.titleText = titleText;
    this.frameLayout = frameLayout;
    this.contentView = contentView;
    this.inputAddon1 = inputAddon1;
    this.inputAddon2 = inputAddon2;
    this.recyclerView = recyclerView;
    this.footerText = footerText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeAddressInfoCommonViewBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be reported by its resource name.
    int id;
    // Lookups follow the layout's field order. For example, if the RecyclerView is absent, the
    // first seven lookups succeed and id is left at addressRecyclerView for the message below.
    missingId: {
      id = KycIds.addressCascadeGroupView;
      AddressCascadeGroupView cascadeGroupView = rootView.findViewById(id);
      if (cascadeGroupView == null) {
        break missingId;
      }

      id = KycIds.addressTitleText;
      MitraTextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = KycIds.addressLinearLayout;
      LinearLayout linearLayout = rootView.findViewById(id);
      if (linearLayout == null) {
        break missingId;
      }

      id = KycIds.addressFrameLayout;
      FrameLayout frameLayout = rootView.findViewById(id);
      if (frameLayout == null) {
        break missingId;
      }

      id = KycIds.addressContentView;
      View contentView = rootView.findViewById(id);
      if (contentView == null) {
        break missingId;
      }

      id = KycIds.addressInputAddon1;
      CompositeEditTextAddon inputAddon1 = rootView.findViewById(id);
      if (inputAddon1 == null) {
        break missingId;
      }

      id = KycIds.addressInputAddon2;
      CompositeEditTextAddon inputAddon2 = rootView.findViewById(id);
      if (inputAddon2 == null) {
        break missingId;
      }

      id = KycIds.addressRecyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = KycIds.addressFooterText;
      MitraTextView footerText = rootView.findViewById(id);
      if (footerText == null) {
        break missingId;
      }

      // rootView is passed through uncast, unlike the bindings whose roots are LinearLayouts.
      return new IncludeAddressInfoCommonViewBinding(rootView, cascadeGroupView, titleText,
          linearLayout, frameLayout, contentView, inputAddon1, inputAddon2, recyclerView, footerText);
    }
    // Reached only by a break; resolves the failing id to its resource name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
