/*
 * Binds the action-bar layout, which is inflated straight into a caller-supplied parent, to
 * fourteen typed fields: the parent itself plus thirteen descendant views such as the back button,
 * title and subtitle texts, search view and leading and trailing containers. inflate adds the
 * layout's views to parent and then binds against parent, so getRoot() returns the caller's own
 * view rather than a new one. bind checks each required view in a fixed order and stops at the
 * first that is missing.
 */
package com.dalveren.chat.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalveren.chat.sdk.ChatSdkLayoutIds;
import com.dalveren.chat.sdk.ChatSdkViewIds;
import com.dalveren.chat.sdk.ui.common.ChatSearchView;

public final class ChatSdkActionBarLayoutBinding implements ViewBinding {
  /**
   * Plain View rather than a specific layout type, since it is whatever view the caller passed to
   * inflate or bind.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final LinearLayout actionContainer;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final Space spacer;

  @NonNull
  public final RelativeLayout searchContainer;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final ChatSearchView searchView;

  @NonNull
  public final AppCompatTextView titleView;

  @NonNull
  public final LinearLayout leadingLayout;

  @NonNull
  public final RelativeLayout titleContainer;

  @NonNull
  public final LinearLayout badgeLayout;

  @NonNull
  public final AppCompatTextView subtitleView;

  @NonNull
  public final LinearLayout trailingLayout;

  @NonNull
  public final Space endSpacer;

  public ChatSdkActionBarLayoutBinding(@NonNull View rootView,
      @NonNull LinearLayout actionContainer, @NonNull ImageButton backButton,
      @NonNull Space spacer, @NonNull RelativeLayout searchContainer, @NonNull ImageView iconView,
      @NonNull ChatSearchView searchView, @NonNull AppCompatTextView titleView,
      @NonNull LinearLayout leadingLayout, @NonNull RelativeLayout titleContainer,
      @NonNull LinearLayout badgeLayout, @NonNull AppCompatTextView subtitleView,
      @NonNull LinearLayout trailingLayout, @NonNull Space endSpacer) {
    this.rootView = rootView;
    this.actionContainer = actionContainer;
    this.backButton = backButton;
    this.spacer = spacer;
    this.searchContainer = searchContainer;
    this.iconView = iconView;
    this.searchView = searchView;
    this.titleView = titleView;
    this.leadingLayout = leadingLayout;
    this.titleContainer = titleContainer;
    this.badgeLayout = badgeLayout;
    this.subtitleView = subtitleView;
    this.trailingLayout = trailingLayout;
    this.endSpacer = endSpacer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatSdkActionBarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked up front because the layout is inflated into parent and parent then becomes the
    // bound root; a null parent fails here with the message "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent, so the result is always
    // attached and bind then searches parent for them.
    inflater.inflate(ChatSdkLayoutIds.chat_sdk_action_bar_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static ChatSdkActionBarLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break leaves id naming the first missing
    // view in this order; later views are not searched once one is missing.
    missingId: {
      id = ChatSdkViewIds.action_container;
      // findChildViewById searches the root's descendants and its result is cast to the declared
      // type, so a view with the right id but a different class raises ClassCastException.
      LinearLayout actionContainer = ViewBindings.findChildViewById(rootView, id);
      if (actionContainer == null) {
        break missingId;
      }

      id = ChatSdkViewIds.back_button;
      ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = ChatSdkViewIds.spacer;
      Space spacer = ViewBindings.findChildViewById(rootView, id);
      if (spacer == null) {
        break missingId;
      }

      id = ChatSdkViewIds.search_container;
      RelativeLayout searchContainer = ViewBindings.findChildViewById(rootView, id);
      if (searchContainer == null) {
        break missingId;
      }

      id = ChatSdkViewIds.icon_view;
      ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = ChatSdkViewIds.search_view;
      ChatSearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = ChatSdkViewIds.title_view;
      AppCompatTextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = ChatSdkViewIds.leading_layout;
      LinearLayout leadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (leadingLayout == null) {
        break missingId;
      }

      id = ChatSdkViewIds.title_container;
      RelativeLayout titleContainer = ViewBindings.findChildViewById(rootView, id);
      if (titleContainer == null) {
        break missingId;
      }

      id = ChatSdkViewIds.badge_layout;
      LinearLayout badgeLayout = ViewBindings.findChildViewById(rootView, id);
      if (badgeLayout == null) {
        break missingId;
      }

      id = ChatSdkViewIds.subtitle_view;
      AppCompatTextView subtitleView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleView == null) {
        break missingId;
      }

      id = ChatSdkViewIds.trailing_layout;
      LinearLayout trailingLayout = ViewBindings.findChildViewById(rootView, id);
      if (trailingLayout == null) {
        break missingId;
      }

      id = ChatSdkViewIds.end_spacer;
      Space endSpacer = ViewBindings.findChildViewById(rootView, id);
      if (endSpacer == null) {
        break missingId;
      }

      // Every argument is non-null by this point, matching the @NonNull fields; rootView is kept
      // uncast.
      return new ChatSdkActionBarLayoutBinding(rootView, actionContainer, backButton,
          spacer, searchContainer, iconView, searchView, titleView, leadingLayout, titleContainer,
          badgeLayout, subtitleView, trailingLayout, endSpacer);
    }
    // getResourceName turns the numeric id into its resource name for the exception text, so the
    // failure names the view instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
