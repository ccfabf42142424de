/*
 * Binds the view_message_empty layout, whose root is a LinearLayout holding an icon, a title and a
 * description text. inflate hands the new root to bind, which looks each child up by ID and fails
 * with the name of the first one missing. getRoot returns the root.
 */
package com.dalveren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.devspark.robototextview.widget.RobotoTextView;
import com.dalveren.app.LayoutIds;
import com.dalveren.app.ViewIds;

public final class ViewMessageEmptyBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView emptyIcon;

  @NonNull
  public final RobotoTextView emptyTitle;

  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final RobotoTextView txtEmptyDesc;

  public ViewMessageEmptyBinding(@NonNull LinearLayout rootView, @NonNull ImageView emptyIcon,
      @NonNull RobotoTextView emptyTitle, @NonNull LinearLayout layoutContent,
      @NonNull RobotoTextView txtEmptyDesc) {
    this.rootView = rootView;
    this.emptyIcon = emptyIcon;
    this.emptyTitle = emptyTitle;
    this.layoutContent = layoutContent;
    this.txtEmptyDesc = txtEmptyDesc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMessageEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMessageEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater give the root matching layout params, while attaching
    // stays manual, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(LayoutIds.view_message_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMessageEmptyBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the ID being searched when a lookup fails, so breaking out of this block
    // reports that ID by its resource name.
    missingId: {
      id = ViewIds.empty_icon;
      ImageView emptyIcon = ViewBindings.findChildViewById(rootView, id);
      if (emptyIcon == null) {
        break missingId;
      }

      id = ViewIds.empty_title;
      RobotoTextView emptyTitle = ViewBindings.findChildViewById(rootView, id);
      if (emptyTitle == null) {
        break missingId;
      }

      // layoutContent is not looked up: it is the root itself, so rootView and layoutContent are
      // the same object, and id is left unchanged here.
      LinearLayout layoutContent = (LinearLayout) rootView;

      id = ViewIds.txt_empty_desc;
      RobotoTextView txtEmptyDesc = ViewBindings.findChildViewById(rootView, id);
      if (txtEmptyDesc == null) {
        break missingId;
      }

      return new ViewMessageEmptyBinding((LinearLayout) rootView, emptyIcon, emptyTitle,
          layoutContent, txtEmptyDesc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
