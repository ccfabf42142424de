/*
 * Binds a tool item layout, a RelativeLayout holding an icon and a label, to typed final fields.
 * inflate expands LayoutIds.edit_tool_item_layout and passes the root to bind. bind finds both
 * children by id and throws a NullPointerException naming whichever one is missing.
 */
package com.dalveren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalveren.app.LayoutIds;
import com.dalveren.app.ViewIds;

public final class EditToolItemLayoutBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView toolIcon;

  @NonNull
  public final TextView toolLabel;

  public EditToolItemLayoutBinding(@NonNull RelativeLayout rootView, @NonNull ImageView toolIcon,
      @NonNull TextView toolLabel) {
    this.rootView = rootView;
    this.toolIcon = toolIcon;
    this.toolLabel = toolLabel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditToolItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditToolItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.edit_tool_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditToolItemLayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one ends the block.
    int id;
    // The icon is searched first. If tool_icon is absent, id stays at ViewIds.tool_icon and
    // tool_label is never looked up, so the message reports only the icon even when both are
    // missing.
    missingId: {
      id = ViewIds.tool_icon;
      ImageView toolIcon = ViewBindings.findChildViewById(rootView, id);
      if (toolIcon == null) {
        break missingId;
      }

      id = ViewIds.tool_label;
      TextView toolLabel = ViewBindings.findChildViewById(rootView, id);
      if (toolLabel == null) {
        break missingId;
      }

      // The cast requires the root of edit_tool_item_layout to be a RelativeLayout.
      return new EditToolItemLayoutBinding((RelativeLayout) rootView, toolIcon, toolLabel);
    }
    // The resource name is resolved from the surviving id, and only on this failure path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
