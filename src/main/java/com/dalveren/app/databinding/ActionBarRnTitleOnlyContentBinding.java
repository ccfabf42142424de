/*
 * Wraps a layout whose root is itself a RobotoTextView. Two fields give typed access to it, and
 * both hold the same object. Callers either inflate the layout, optionally adding it to a parent,
 * or bind an existing view. Both paths end in bind, which casts the root instead of searching
 * because there is no child to find.
 */
package com.dalveren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.devspark.robototextview.widget.RobotoTextView;
import com.dalveren.app.LayoutIds;

public final class ActionBarRnTitleOnlyContentBinding implements ViewBinding {
  @NonNull
  public final RobotoTextView rootView;

  @NonNull
  public final RobotoTextView titleView;

  public ActionBarRnTitleOnlyContentBinding(@NonNull RobotoTextView rootView,
      @NonNull RobotoTextView titleView) {
    this.rootView = rootView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public RobotoTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActionBarRnTitleOnlyContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActionBarRnTitleOnlyContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.action_bar_rn_title_only_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActionBarRnTitleOnlyContentBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other class fails here with ClassCastException rather than with the
    // missing-view message the other bindings throw.
    RobotoTextView titleView = (RobotoTextView) rootView;

    return new ActionBarRnTitleOnlyContentBinding((RobotoTextView) rootView, titleView);
  }
}
