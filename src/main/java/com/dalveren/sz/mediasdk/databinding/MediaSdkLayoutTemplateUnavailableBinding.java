/*
 * Binds the unavailable-template layout, a ConstraintLayout root holding an icon, a title and a
 * message text, into final fields. The inflate overloads load the layout and pass the root to
 * bind. bind looks up the three children in order and throws naming the first absent id.
 * contentLayout is not a separate child: it is the root cast again, so it and rootView are the
 * same object.
 */
package com.dalveren.sz.mediasdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalveren.sz.mediasdk.LayoutRes;
import com.dalveren.sz.mediasdk.ViewIds;
import com.dalveren.sz.szwidget.roboto.RobotoTextView;

public final class MediaSdkLayoutTemplateUnavailableBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final RobotoTextView titleText;

  @NonNull
  public final RobotoTextView messageText;

  @NonNull
  public final ConstraintLayout contentLayout;

  public MediaSdkLayoutTemplateUnavailableBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView iconView, @NonNull RobotoTextView titleText,
      @NonNull RobotoTextView messageText, @NonNull ConstraintLayout contentLayout) {
    this.rootView = rootView;
    this.iconView = iconView;
    this.titleText = titleText;
    this.messageText = messageText;
    this.contentLayout = contentLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MediaSdkLayoutTemplateUnavailableBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MediaSdkLayoutTemplateUnavailableBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps the parent's layout parameters without attaching. Attaching is
    // the explicit addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(LayoutRes.media_sdk_layout_template_unavailable, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MediaSdkLayoutTemplateUnavailableBinding bind(@NonNull View rootView) {
    int id;
    missing_id: {
      id = ViewIds.icon_view;
      ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missing_id;
      }

      id = ViewIds.unavailable_title_text;
      RobotoTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missing_id;
      }

      id = ViewIds.unavailable_message_text;
      RobotoTextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missing_id;
      }

      // Taken by cast from the root rather than looked up, since findChildViewById searches the
      // root's children and would not match the root itself.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      return new MediaSdkLayoutTemplateUnavailableBinding((ConstraintLayout) rootView, iconView,
          titleText, messageText, contentLayout);
    }
    // id still holds the value set just before the failed lookup, for example
    // unavailable_message_text when only that view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
