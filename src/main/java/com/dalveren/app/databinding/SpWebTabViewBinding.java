/*
 * Binds a layout holding one WebPageWrapView to the parent it is inflated into. inflate puts the
 * layout's children straight into the caller's parent, and bind then searches that parent for the
 * WebPageWrapView. The parent becomes rootView, so getRoot returns the caller's container rather
 * than a new view.
 */
package com.dalveren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalveren.app.LayoutIds;
import com.dalveren.app.ViewIds;
import com.dalveren.app.WebPageWrapView;

public final class SpWebTabViewBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final WebPageWrapView webPageWrap;

  public SpWebTabViewBinding(@NonNull View rootView, @NonNull WebPageWrapView webPageWrap) {
    this.rootView = rootView;
    this.webPageWrap = webPageWrap;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SpWebTabViewBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block with id still set, and the code after the block
    // turns id into a resource name for the message.
    missingId: {
      id = ViewIds.sp_web_tab_web_page_wrap;
      WebPageWrapView webPageWrap = (WebPageWrapView) ViewBindings.findChildViewById(rootView, id);
      if (webPageWrap == null) {
        break missingId;
      }

      return new SpWebTabViewBinding(rootView, webPageWrap);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static SpWebTabViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected before inflating, because the parent is later used as the root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The layout is inflated straight into the parent, which then serves as the root.
    inflater.inflate(LayoutIds.sp_web_tab_view, parent);
    return bind(parent);
  }
}
