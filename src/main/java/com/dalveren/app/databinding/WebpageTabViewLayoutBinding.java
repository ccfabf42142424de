/*
 * Binds the webpage_tab_view_layout layout, a RelativeLayout with a close button and a
 * MaterialTabView. inflate creates the tree and hands it to bind, which finds the close button and
 * then the tab view, and returns a binding only if both exist. getRoot returns the root.
 */
package com.dalveren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalveren.app.LayoutIds;
import com.dalveren.app.ViewIds;
import com.dalveren.app.ui.common.MaterialTabView;

public final class WebpageTabViewLayoutBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageButton tabCloseButton;

  @NonNull
  public final MaterialTabView tabLayout;

  public WebpageTabViewLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton tabCloseButton, @NonNull MaterialTabView tabLayout) {
    this.rootView = rootView;
    this.tabCloseButton = tabCloseButton;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WebpageTabViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WebpageTabViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attaching happens in addView below, so
    // attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(LayoutIds.webpage_tab_view_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WebpageTabViewLayoutBinding bind(@NonNull View rootView) {
    int id;
    // tab_close_button is checked first, so if both views were absent the error names it and
    // tab_layout is never looked up.
    missingId: {
      id = ViewIds.tab_close_button;
      ImageButton tabCloseButton = ViewBindings.findChildViewById(rootView, id);
      if (tabCloseButton == null) {
        break missingId;
      }

      id = ViewIds.tab_layout;
      // A view of another class under tab_layout throws ClassCastException here instead of
      // yielding null.
      MaterialTabView tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      return new WebpageTabViewLayoutBinding((RelativeLayout) rootView, tabCloseButton, tabLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
