/*
 * Inflates the item_log_view layout with a ConstraintLayout root and binds four RobotoTextView
 * children for level, message, tag and time. bind looks them up by ID in that order and builds the
 * binding only when all four are found; a miss throws a NullPointerException naming the ID.
 * inflate without a parent calls the three-argument form, which calls bind.
 */
package com.dalveren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.devspark.robototextview.widget.RobotoTextView;
import com.dalveren.app.LayoutIds;
import com.dalveren.app.ViewIds;

public final class ItemLogViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RobotoTextView levelText;

  @NonNull
  public final RobotoTextView messageText;

  @NonNull
  public final RobotoTextView tagText;

  @NonNull
  public final RobotoTextView timeText;

  public ItemLogViewBinding(@NonNull ConstraintLayout rootView, @NonNull RobotoTextView levelText,
      @NonNull RobotoTextView messageText, @NonNull RobotoTextView tagText,
      @NonNull RobotoTextView timeText) {
    this.rootView = rootView;
    this.levelText = levelText;
    this.messageText = messageText;
    this.tagText = tagText;
    this.timeText = timeText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLogViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLogViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below so the root is added exactly once; when attachToParent is
    // true, parent must be non-null.
    View root = inflater.inflate(LayoutIds.item_log_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLogViewBinding bind(@NonNull View rootView) {
    // Reports the first required child view that is missing.
    int id = ViewIds.level_text;
    // id tracks the current lookup, so the thrown message names the first missing child. If
    // tag_text is absent, level_text and message_text are found, id is set to tag_text, and the
    // block exits before time_text is checked.
    missingId: {
      RobotoTextView levelText = ViewBindings.findChildViewById(rootView, id);
      if (levelText == null) {
        break missingId;
      }

      id = ViewIds.message_text;
      RobotoTextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = ViewIds.tag_text;
      RobotoTextView tagText = ViewBindings.findChildViewById(rootView, id);
      if (tagText == null) {
        break missingId;
      }

      id = ViewIds.time_text;
      RobotoTextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      // Throws ClassCastException when the inflated root is not a ConstraintLayout.
      return new ItemLogViewBinding((ConstraintLayout) rootView, levelText, messageText, tagText,
          timeText);
    }
    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
