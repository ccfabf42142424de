/*
 * Binds the chat view layout's fifteen child views to typed, final fields, so callers reach them
 * without repeated findViewById calls. inflate adds the layout's views straight into the given
 * parent and then binds that parent, so the parent, not a new child, becomes rootView. bind looks
 * up each child in a fixed order and stops at the first one that is absent, throwing with that
 * view's resource name. When every lookup succeeds, the constructor receives the views in that
 * same lookup order.
 */
package com.dalveren.chat.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalveren.chat.sdk.ChatSdkLayoutIds;
import com.dalveren.chat.sdk.ChatSdkViewIds;
import com.dalveren.chat.sdk.ui.chatroom.view.ChatShortcutView;
import com.dalveren.chat.sdk.ui.chatroom.view.stickybanner.BizChatStickyBannerView;
import com.dalveren.chat.sdk.ui.common.ChatRecyclerView;
import com.dalveren.chat.sdk.ui.common.KeyboardPane;
import com.dalveren.chat.sdk.ui.common.NoticeView;
import com.dalveren.chat.sdk.ui.common.send.ChatSendView2;

public final class ChatSdkBizChatViewLayoutBinding implements ViewBinding {
  /**
   * Whichever view bind received; after inflate this is the caller's parent ViewGroup.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final ImageButton actionButton;

  @NonNull
  public final ChatRecyclerView chatRecyclerView;

  @NonNull
  public final RelativeLayout relativeContainer;

  @NonNull
  public final KeyboardPane keyboardPane;

  @NonNull
  public final NoticeView noticeView;

  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final ChatSendView2 sendView;

  @NonNull
  public final HorizontalScrollView shortcutScroll;

  @NonNull
  public final ChatShortcutView shortcutView;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final BizChatStickyBannerView stickyBannerView;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final LinearLayout linearContainer;

  @NonNull
  public final FrameLayout overlayContainer;

  /**
   * Stays a ViewStub reference: once the stub is inflated, Android replaces it in its parent with
   * the inflated layout, so this field then points at a view no longer in the hierarchy.
   */
  @NonNull
  public final ViewStub viewStub;

  /**
   * Parameters arrive in bind's lookup order, not field order. frameContainer and overlayContainer
   * share a type, as do titleText and subtitleText, so swapping either pair still compiles and
   * silently binds the wrong views.
   */
  public ChatSdkBizChatViewLayoutBinding(@NonNull View rootView,
      @NonNull FrameLayout frameContainer, @NonNull ChatRecyclerView chatRecyclerView,
      @NonNull ChatSendView2 sendView, @NonNull ImageButton actionButton,
      @NonNull AppCompatTextView titleText, @NonNull KeyboardPane keyboardPane,
      @NonNull NoticeView noticeView, @NonNull LinearLayout linearContainer,
      @NonNull RelativeLayout relativeContainer, @NonNull AppCompatTextView subtitleText,
      @NonNull ViewStub viewStub, @NonNull HorizontalScrollView shortcutScroll,
      @NonNull ChatShortcutView shortcutView, @NonNull BizChatStickyBannerView stickyBannerView,
      @NonNull FrameLayout overlayContainer) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.chatRecyclerView = chatRecyclerView;
    this.relativeContainer = relativeContainer;
    this.keyboardPane = keyboardPane;
    this.noticeView = noticeView;
    this.frameContainer = frameContainer;
    this.sendView = sendView;
    this.shortcutScroll = shortcutScroll;
    this.shortcutView = shortcutView;
    this.subtitleText = subtitleText;
    this.stickyBannerView = stickyBannerView;
    this.titleText = titleText;
    this.linearContainer = linearContainer;
    this.overlayContainer = overlayContainer;
    this.viewStub = viewStub;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Requires all fifteen ids to resolve under rootView; any absence throws NullPointerException,
   * and no partial binding is ever returned.
   */
  @NonNull
  public static ChatSdkBizChatViewLayoutBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be reported by name.
    int id;
    // Each failed lookup jumps straight to the error report after this block; only a run in which
    // every view is found reaches the return.
    missingId: {
      id = ChatSdkViewIds.frame_container;
      // findChildViewById searches the descendants of rootView, so an id carried by rootView
      // itself is not matched.
      FrameLayout frameContainer = ViewBindings.findChildViewById(rootView, id);
      if (frameContainer == null) {
        break missingId;
      }

      id = ChatSdkViewIds.chat_recycler_view;
      ChatRecyclerView chatRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (chatRecyclerView == null) {
        break missingId;
      }

      id = ChatSdkViewIds.send_view;
      ChatSendView2 sendView = ViewBindings.findChildViewById(rootView, id);
      if (sendView == null) {
        break missingId;
      }

      id = ChatSdkViewIds.action_button;
      ImageButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = ChatSdkViewIds.title_text;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ChatSdkViewIds.keyboard_pane;
      KeyboardPane keyboardPane = ViewBindings.findChildViewById(rootView, id);
      if (keyboardPane == null) {
        break missingId;
      }

      id = ChatSdkViewIds.notice_view;
      NoticeView noticeView = ViewBindings.findChildViewById(rootView, id);
      if (noticeView == null) {
        break missingId;
      }

      id = ChatSdkViewIds.linear_container;
      LinearLayout linearContainer = ViewBindings.findChildViewById(rootView, id);
      if (linearContainer == null) {
        break missingId;
      }

      id = ChatSdkViewIds.relative_container;
      RelativeLayout relativeContainer = ViewBindings.findChildViewById(rootView, id);
      if (relativeContainer == null) {
        break missingId;
      }

      id = ChatSdkViewIds.subtitle_text;
      AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = ChatSdkViewIds.view_stub;
      ViewStub viewStub = ViewBindings.findChildViewById(rootView, id);
      if (viewStub == null) {
        break missingId;
      }

      id = ChatSdkViewIds.shortcut_scroll;
      HorizontalScrollView shortcutScroll = ViewBindings.findChildViewById(rootView, id);
      if (shortcutScroll == null) {
        break missingId;
      }

      id = ChatSdkViewIds.shortcut_view;
      ChatShortcutView shortcutView = ViewBindings.findChildViewById(rootView, id);
      if (shortcutView == null) {
        break missingId;
      }

      id = ChatSdkViewIds.sticky_banner_view;
      BizChatStickyBannerView stickyBannerView = ViewBindings.findChildViewById(rootView, id);
      if (stickyBannerView == null) {
        break missingId;
      }

      id = ChatSdkViewIds.overlay_container;
      FrameLayout overlayContainer = ViewBindings.findChildViewById(rootView, id);
      if (overlayContainer == null) {
        break missingId;
      }

      return new ChatSdkBizChatViewLayoutBinding(rootView, frameContainer, chatRecyclerView,
          sendView, actionButton, titleText, keyboardPane, noticeView, linearContainer,
          relativeContainer, subtitleText, viewStub, shortcutScroll, shortcutView,
          stickyBannerView, overlayContainer);
    }
    // Example: if send_view is absent, frame_container and chat_recycler_view resolve first, id
    // still holds send_view's id at the break, and the message ends with its full resource name in
    // the form package:id/send_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Always attaches to parent, and bind then searches all of parent and takes the first match, so
   * parent should hold no other views with these ids.
   */
  @NonNull
  public static ChatSdkBizChatViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The explicit check is needed because @NonNull is not enforced at runtime; a null parent
    // fails here with the message "parent" before any inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root, inflate attaches the views and returns parent itself, so the result is
    // unused and bind works on parent directly.
    inflater.inflate(ChatSdkLayoutIds.chat_sdk_biz_chat_view_layout, parent);
    return bind(parent);
  }
}
