/*
 * Binds the image browser layout's close button, browser view and page indicator to typed fields
 * so callers skip repeated lookups. The only way in is inflateInto: it inflates the layout
 * straight into a parent supplied by the caller and then runs bind on that parent, so the parent
 * itself becomes the root. bind checks the children in a fixed order and throws on the first one
 * it cannot find, so every field of a built instance is non-null.
 */
package com.dalveren.chat.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixtefen.android.uikit.image.browser.GImageBrowserView;
import com.dalveren.chat.sdk.ChatSdkLayoutIds;
import com.dalveren.chat.sdk.ChatSdkViewIds;
import com.dalveren.chat.sdk.ui.image.indicator.PageIndicatorView;

public final class ChatSdkImageBrowserLayoutBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final GImageBrowserView browserView;

  @NonNull
  public final PageIndicatorView pageIndicator;

  public ChatSdkImageBrowserLayoutBinding(@NonNull View rootView,
      @NonNull ImageButton closeButton, @NonNull GImageBrowserView browserView,
      @NonNull PageIndicatorView pageIndicator) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.browserView = browserView;
    this.pageIndicator = pageIndicator;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatSdkImageBrowserLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child that is missing.
    int id;
    missingId: {
      id = ChatSdkViewIds.close_button;
      ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = ChatSdkViewIds.browser_view;
      GImageBrowserView browserView = ViewBindings.findChildViewById(rootView, id);
      if (browserView == null) {
        break missingId;
      }

      id = ChatSdkViewIds.page_indicator;
      PageIndicatorView pageIndicator = ViewBindings.findChildViewById(rootView, id);
      if (pageIndicator == null) {
        break missingId;
      }

      return new ChatSdkImageBrowserLayoutBinding((View) rootView, closeButton, browserView,
          pageIndicator);
    }
    // This line is reached only through a break, and id still holds the child that was not found.
    // For example, if the close button and browser view are found but the indicator is not, the
    // message names page_indicator.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ChatSdkImageBrowserLayoutBinding inflateInto(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The explicit check throws with the message "parent" before anything is inflated, because the
    // binding's root is this parent and there is no other view to fall back on.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate with a non-null parent attaches the inflated views to parent at
    // once, which is why bind is then run on parent rather than on a returned view.
    inflater.inflate(ChatSdkLayoutIds.chat_sdk_image_browser_layout, parent);
    return bind(parent);
  }
}
