/*
 * Binds the children of chat_sdk_sticky_banner_view, a HorizontalIndicator and a ViewPager, after
 * they are merged into a caller-supplied parent. inflate attaches the layout's views to parent and
 * calls bind on parent, which then serves as rootView. bind finds the indicator and the pager
 * among the parent's descendants and throws, naming the ID, if either is absent.
 */
package com.dalveren.chat.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.dalveren.chat.sdk.ChatSdkLayoutIds;
import com.dalveren.chat.sdk.ChatSdkViewIds;
import com.dalveren.chat.sdk.ui.common.HorizontalIndicator;

public final class ChatSdkStickyBannerViewBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final HorizontalIndicator indicator;

  @NonNull
  public final ViewPager pager;

  public ChatSdkStickyBannerViewBinding(@NonNull View rootView,
      @NonNull HorizontalIndicator indicator, @NonNull ViewPager pager) {
    this.rootView = rootView;
    this.indicator = indicator;
    this.pager = pager;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatSdkStickyBannerViewBinding bind(@NonNull View rootView) {
    // id keeps the ID being looked up so the exception names the first missing view; indicator is
    // checked before pager.
    int id;
    missingId: {
      id = ChatSdkViewIds.indicator;
      HorizontalIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = ChatSdkViewIds.pager;
      ViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      return new ChatSdkStickyBannerViewBinding(rootView, indicator, pager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ChatSdkStickyBannerViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent is required because the layout is inflated into it and it becomes the binding's root,
    // so a null parent is rejected before inflating.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(ChatSdkLayoutIds.chat_sdk_sticky_banner_view, parent);
    return bind(parent);
  }
}
