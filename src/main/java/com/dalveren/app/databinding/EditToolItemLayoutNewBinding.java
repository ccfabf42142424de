/*
 * Binds the newer tool item layout to typed fields: an icon, a label, and toolContainer, which is
 * the RelativeLayout root itself rather than a child. inflate expands
 * LayoutIds.edit_tool_item_layout_new. bind looks up the two real children by id and throws a
 * NullPointerException naming the first one missing.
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

public final class EditToolItemLayoutNewBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView toolIcon;

  @NonNull
  public final RelativeLayout toolContainer;

  @NonNull
  public final TextView toolLabel;

  public EditToolItemLayoutNewBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView toolIcon, @NonNull RelativeLayout toolContainer,
      @NonNull TextView toolLabel) {
    this.rootView = rootView;
    this.toolIcon = toolIcon;
    this.toolContainer = toolContainer;
    this.toolLabel = toolLabel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditToolItemLayoutNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditToolItemLayoutNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the layout root as the view handed to bind, so it can be cast.
    View root = inflater.inflate(LayoutIds.edit_tool_item_layout_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditToolItemLayoutNewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one ends the block.
    int id;
    missingId: {
      id = ViewIds.tool_icon;
      ImageView toolIcon = ViewBindings.findChildViewById(rootView, id);
      if (toolIcon == null) {
        break missingId;
      }

      // There is no lookup here: the container is the root cast to RelativeLayout. toolContainer
      // and rootView therefore always refer to the same object, and this step cannot break out of
      // the block.
      RelativeLayout toolContainer = (RelativeLayout) rootView;

      // If the label is absent, id holds ViewIds.tool_label, since the container step above set no
      // id.
      id = ViewIds.tool_label;
      TextView toolLabel = ViewBindings.findChildViewById(rootView, id);
      if (toolLabel == null) {
        break missingId;
      }

      return new EditToolItemLayoutNewBinding((RelativeLayout) rootView, toolIcon, toolContainer,
          toolLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
