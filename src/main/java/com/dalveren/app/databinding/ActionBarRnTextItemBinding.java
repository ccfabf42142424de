/*
 * Binds action_bar_rn_text_item, whose root view is itself the RobotoTextView, so title and the
 * root are one view.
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

public final class ActionBarRnTextItemBinding implements ViewBinding {
  @NonNull
  public final RobotoTextView rootView;

  @NonNull
  public final RobotoTextView title;

  public ActionBarRnTextItemBinding(@NonNull RobotoTextView rootView,
      @NonNull RobotoTextView title) {
    this.rootView = rootView;
    this.title = title;
  }

  @Override
  @NonNull
  public RobotoTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActionBarRnTextItemBinding bind(@NonNull View rootView) {
    // NonNull is only an annotation, so a null root is rejected here explicitly.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup is done; a root of another class throws ClassCastException.
    RobotoTextView robotoTextView = (RobotoTextView) rootView;

    // Both fields point at the same view, so setting text through title changes the root.
    return new ActionBarRnTextItemBinding(robotoTextView, robotoTextView);
  }

  @NonNull
  public static ActionBarRnTextItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActionBarRnTextItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so bind receives the text view itself; parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(LayoutIds.action_bar_rn_text_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
