/*
 * Binds action_bar_rn_icon_item, whose root view is itself the IconImageView_, so one view is
 * exposed under two names.
 */
package com.dalveren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalveren.app.LayoutIds;
import com.dalveren.app.ui.common.IconImageView_;

public final class ActionBarRnIconItemBinding implements ViewBinding {
  @NonNull
  public final IconImageView_ rootView;

  @NonNull
  public final IconImageView_ actionIcon;

  public ActionBarRnIconItemBinding(@NonNull IconImageView_ rootView,
      @NonNull IconImageView_ actionIcon) {
    this.rootView = rootView;
    this.actionIcon = actionIcon;
  }

  @Override
  @NonNull
  public IconImageView_ getRoot() {
    return rootView;
  }

  @NonNull
  public static ActionBarRnIconItemBinding bind(@NonNull View rootView) {
    // NonNull is only an annotation, so a null root is caught here explicitly.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No id lookup happens; a root of any other class throws ClassCastException.
    IconImageView_ iconImageView = (IconImageView_) rootView;

    // rootView and actionIcon are the same object, so a change through either field affects one
    // view.
    return new ActionBarRnIconItemBinding(iconImageView, iconImageView);
  }

  @NonNull
  public static ActionBarRnIconItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActionBarRnIconItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so bind receives the icon itself; parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(LayoutIds.action_bar_rn_icon_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
