/*
 * Binds the toolbar layout, whose LinearLayout root is also exposed as leftToolbar. No children
 * are looked up, so bind only checks the root for null and casts it.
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

public final class EditToolbarLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout leftToolbar;

  public EditToolbarLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout leftToolbar) {
    this.rootView = rootView;
    this.leftToolbar = leftToolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditToolbarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditToolbarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached so bind sees the toolbar root; addView attaches it afterwards
    // when asked.
    View root = inflater.inflate(LayoutIds.edit_toolbar_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditToolbarLayoutBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // leftToolbar is the root itself, so both fields always point to the same LinearLayout; a root
    // of another type throws ClassCastException at this cast.
    LinearLayout leftToolbar = (LinearLayout) rootView;

    return new EditToolbarLayoutBinding((LinearLayout) rootView, leftToolbar);
  }
}
