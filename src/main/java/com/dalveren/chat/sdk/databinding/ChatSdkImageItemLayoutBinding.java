/*
 * Gives typed access to the image, text and container views of an image item layout. inflateInto
 * adds the layout's views directly into the caller's parent and then binds against that parent, so
 * getRoot returns the parent and not a separate item view. bind resolves item_image, item_text and
 * item_container in that order and throws a NullPointerException naming the first id it cannot
 * find, so a built binding never holds a null view.
 */
package com.dalveren.chat.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalveren.chat.sdk.ChatSdkLayoutIds;
import com.dalveren.chat.sdk.ChatSdkViewIds;

public final class ChatSdkImageItemLayoutBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final AppCompatTextView textView;

  @NonNull
  public final LinearLayout container;

  public ChatSdkImageItemLayoutBinding(@NonNull View rootView, @NonNull ImageView imageView,
      @NonNull AppCompatTextView textView, @NonNull LinearLayout container) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.textView = textView;
    this.container = container;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatSdkImageItemLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child that is missing.
    int id;
    missingId: {
      id = ChatSdkViewIds.item_image;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = ChatSdkViewIds.item_text;
      AppCompatTextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = ChatSdkViewIds.item_container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // The cast to View never fails, so any view type works as the root, including the parent
      // passed in by inflateInto.
      return new ChatSdkImageItemLayoutBinding((View) rootView, imageView, textView, container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ChatSdkImageItemLayoutBinding inflateInto(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The null check fails early with the message "parent", because a null parent would leave the
    // layout detached and leave nothing to bind against.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaching happens inside this call, so any views the parent already holds stay in place and
    // the lookups in bind then search the whole parent.
    inflater.inflate(ChatSdkLayoutIds.chat_sdk_image_item_layout, parent);
    return bind(parent);
  }
}
