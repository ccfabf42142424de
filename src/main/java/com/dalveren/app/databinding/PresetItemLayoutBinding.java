/*
 * Wraps an inflated presetItemLayout tree in an object whose final fields point directly at the
 * root and two named children, so callers skip repeated lookups. Both inflate overloads end in
 * bind. bind casts the root to RelativeLayout, then resolves presetImage and presetLabel in that
 * order. It either returns a binding with every field non-null or throws, naming the first id it
 * could not find.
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

public final class PresetItemLayoutBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  /**
   * Refers to the same view as root, since bind fills both from the one rootView.
   */
  @NonNull
  public final RelativeLayout parent;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView label;

  public PresetItemLayoutBinding(@NonNull RelativeLayout root, @NonNull RelativeLayout parent,
      @NonNull ImageView image, @NonNull TextView label) {
    this.root = root;
    this.parent = parent;
    this.image = image;
    this.label = label;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static PresetItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PresetItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent so it can build layout params for the root, but attachToRoot is
    // false so the inflated view itself is returned. Attaching is done by hand below.
    View root = inflater.inflate(LayoutIds.presetItemLayout, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PresetItemLayoutBinding bind(@NonNull View rootView) {
    // Runs before any child lookup, so a root that is not a RelativeLayout throws
    // ClassCastException even when children are also missing.
    RelativeLayout parent = (RelativeLayout) rootView;

    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = ViewIds.presetImage;
      ImageView image = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = ViewIds.presetLabel;
      TextView label = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      return new PresetItemLayoutBinding((RelativeLayout) rootView, parent, image, label);
    }
    // id still holds the last id tried. So a tree that has the image but no label reports the
    // presetLabel id, in the full package:type/name form that getResourceName returns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
