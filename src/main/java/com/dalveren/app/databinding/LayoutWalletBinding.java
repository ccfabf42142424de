/*
 * Binds a wallet layout: a LinearLayout root with a title RobotoTextView, a SimpleImgView icon and
 * a balance RobotoTextView. inflate creates the tree and calls bind, which looks up title, icon
 * and balance in that order. It throws a NullPointerException naming the first ID it cannot find;
 * otherwise the fields hold the found views and getRoot returns the root.
 */
package com.dalveren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.devspark.robototextview.widget.RobotoTextView;
import com.dalveren.app.LayoutIds;
import com.dalveren.app.ViewIds;
import com.dalveren.app.ui.home.native_home.cell.SimpleImgView;

public final class LayoutWalletBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RobotoTextView titleText;

  @NonNull
  public final SimpleImgView icon;

  @NonNull
  public final RobotoTextView balanceText;

  public LayoutWalletBinding(@NonNull LinearLayout rootView, @NonNull RobotoTextView titleText,
      @NonNull SimpleImgView icon, @NonNull RobotoTextView balanceText) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.icon = icon;
    this.balanceText = balanceText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWalletBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without layout params from a parent; the three-argument form
    // supplies both.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate never attaches the root itself, so the returned view is the layout root. When
    // attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(LayoutIds.layoutWallet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWalletBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first one missing ends in the exception below.
    int id;
    missingId: {
      id = ViewIds.walletTitleText;
      RobotoTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ViewIds.walletIcon;
      SimpleImgView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = ViewIds.walletBalanceText;
      RobotoTextView balanceText = ViewBindings.findChildViewById(rootView, id);
      if (balanceText == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout. bind called on another view type fails
      // here with ClassCastException, after all lookups have succeeded.
      return new LayoutWalletBinding((LinearLayout) rootView, titleText, icon, balanceText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
