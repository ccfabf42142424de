/*
 * Binds the popup menu layout, a RelativeLayout root with a TextView found by id. inflate builds
 * the tree from the layout resource and calls bind. bind fails with a NullPointerException naming
 * the id if the text view is missing, then builds the binding from the root and that view.
 */
package com.dalveren.sz.mediasdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalveren.sz.mediasdk.LayoutRes;
import com.dalveren.sz.mediasdk.ViewIds;

public final class MediaSdkLayoutPopupMenuBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView menuText;

  /**
   * Same RelativeLayout as rootView; bind casts the root for both fields.
   */
  @NonNull
  public final RelativeLayout menuContainer;

  public MediaSdkLayoutPopupMenuBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView menuText, @NonNull RelativeLayout menuContainer) {
    this.rootView = rootView;
    this.menuText = menuText;
    this.menuContainer = menuContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MediaSdkLayoutPopupMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MediaSdkLayoutPopupMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent, because addView is called on it after
    // inflation.
    View root = inflater.inflate(LayoutRes.media_sdk_layout_popup_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MediaSdkLayoutPopupMenuBinding bind(@NonNull View rootView) {
    int id = ViewIds.menu_text;
    TextView menuText = ViewBindings.findChildViewById(rootView, id);
    if (menuText == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    // No lookup is made for the container, because the lookup helper searches only below the root
    // and would not find the root itself.
    RelativeLayout menuContainer = (RelativeLayout) rootView;

    return new MediaSdkLayoutPopupMenuBinding((RelativeLayout) rootView, menuText, menuContainer);
  }
}
