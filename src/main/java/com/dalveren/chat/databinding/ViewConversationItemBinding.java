/*
 * Binds a conversation row layout's views to typed fields: an avatar, three text views (user name,
 * time and sent message) and a badge. bind looks each view up by ID under a given root and fails
 * on the first one it cannot find. inflate attaches the inflated layout to the supplied parent and
 * then binds that parent, so getRoot returns the parent itself. bind can also be called on its own
 * when the views already exist under some root.
 */
package com.dalveren.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalveren.chat.LayoutIds;
import com.dalveren.chat.ViewIds;
import com.dalveren.chat.sdk.ui.common.AvatarView;
import com.dalveren.design.badgeview.BadgeView;

public final class ViewConversationItemBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final AvatarView avatar;

  @NonNull
  public final TextView userNameText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView userSendMsgText;

  @NonNull
  public final BadgeView badge;

  public ViewConversationItemBinding(@NonNull View rootView, @NonNull AvatarView avatar,
      @NonNull TextView userNameText, @NonNull TextView timeText,
      @NonNull TextView userSendMsgText, @NonNull BadgeView badge) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.userNameText = userNameText;
    this.timeText = timeText;
    this.userSendMsgText = userSendMsgText;
    this.badge = badge;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Searches below rootView, at any depth, in a fixed order: avatar, userNameText, timeText,
   * userSendMsgText, badge. If both avatar and badge are absent, the exception names only the
   * avatar ID, because the search stops at the first missing view.
   */
  @NonNull
  public static ViewConversationItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = ViewIds.avatar;
      AvatarView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = ViewIds.userNameText;
      TextView userNameText = ViewBindings.findChildViewById(rootView, id);
      if (userNameText == null) {
        break missingId;
      }

      id = ViewIds.timeText;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = ViewIds.userSendMsgText;
      TextView userSendMsgText = ViewBindings.findChildViewById(rootView, id);
      if (userSendMsgText == null) {
        break missingId;
      }

      id = ViewIds.badge;
      BadgeView badge = ViewBindings.findChildViewById(rootView, id);
      if (badge == null) {
        break missingId;
      }

      return new ViewConversationItemBinding(rootView, avatar, userNameText, timeText,
          userSendMsgText, badge);
    }
    // id still holds the ID of the lookup that returned null, so the exception message names that
    // view's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ViewConversationItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // NonNull is not enforced at run time, so a null parent is rejected here, before inflation,
    // with the parameter name as the message.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Because root is non-null, the inflated views are attached under parent, which is why parent,
    // rather than the return value, is bound next.
    inflater.inflate(LayoutIds.viewConversationItem, parent);
    return bind(parent);
  }
}
