/*
 * Inflates the language_init_item_layout layout, whose root is itself a RobotoRadioButton, and
 * wraps that root with no child lookups. Both inflate overloads end in bind, which only checks for
 * null and casts.
 */
package com.dalveren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.devspark.robototextview.widget.RobotoRadioButton;
import com.dalveren.app.LayoutIds;

public final class LanguageInitItemLayoutBinding implements ViewBinding {
  @NonNull
  public final RobotoRadioButton rootView;

  public LanguageInitItemLayoutBinding(@NonNull RobotoRadioButton rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RobotoRadioButton getRoot() {
    return rootView;
  }

  @NonNull
  public static LanguageInitItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LanguageInitItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView below rather than by the inflater; a true attachToParent needs
    // a non-null parent.
    View root = inflater.inflate(LayoutIds.language_init_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LanguageInitItemLayoutBinding bind(@NonNull View rootView) {
    // A null root fails here with the message rootView rather than at the later cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root that is not a RobotoRadioButton raises ClassCastException.
    return new LanguageInitItemLayoutBinding((RobotoRadioButton) rootView);
  }
}
