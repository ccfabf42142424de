/*
 * Binds the presetToolbarLayout tree, whose only bound view is its LinearLayout root, exposed both
 * as root and as container. The inflate overloads build the tree and pass it to bind, which checks
 * for null and casts but looks up no children.
 */
package com.dalveren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalveren.app.LayoutIds;

public final class PresetToolbarLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  /**
   * The same object as root.
   */
  @NonNull
  public final LinearLayout container;

  public PresetToolbarLayoutBinding(@NonNull LinearLayout root, @NonNull LinearLayout container) {
    this.root = root;
    this.container = container;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static PresetToolbarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PresetToolbarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated against parent without attaching, so the addView call below is the only
    // place it joins parent.
    View root = inflater.inflate(LayoutIds.presetToolbarLayout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PresetToolbarLayoutBinding bind(@NonNull View rootView) {
    // Casting null would succeed, so without this check a binding whose root and container are
    // both null could be built.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    LinearLayout container = (LinearLayout) rootView;

    return new PresetToolbarLayoutBinding((LinearLayout) rootView, container);
  }
}
