/*
 * Binds a logistics card body, meaning an icon plus title, subtitle and value texts inside a
 * ConstraintLayout root. inflate builds ChatLayouts.msg_logistics_card_body_view and passes the
 * root to bind. bodyLayout is the one field not found by id, so after bind, rootView and
 * bodyLayout are the same object. Any missing child makes bind throw with that child's resource
 * name.
 */
package com.dalveren.plugins.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalveren.plugins.chat.ChatIds;
import com.dalveren.plugins.chat.ChatLayouts;

public final class MsgLogisticsCardBodyViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bodyLayout;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView valueText;

  /**
   * Takes the root and bodyLayout as separate parameters, even though bind passes the same
   * instance for both. Direct callers could pass two different layouts.
   */
  public MsgLogisticsCardBodyViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView iconImage, @NonNull ConstraintLayout bodyLayout,
      @NonNull TextView titleText, @NonNull TextView subtitleText, @NonNull TextView valueText) {
    this.rootView = rootView;
    this.bodyLayout = bodyLayout;
    this.iconImage = iconImage;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
    this.valueText = valueText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MsgLogisticsCardBodyViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MsgLogisticsCardBodyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the root take parent's layout parameters; attaching is
    // done separately.
    View root = inflater.inflate(ChatLayouts.msg_logistics_card_body_view, parent, false);
    // A true attachToParent requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MsgLogisticsCardBodyViewBinding bind(@NonNull View rootView) {
    // The first view that is not found ends the block; its id goes into the error.
    int id;
    missingId: {
      // The icon is checked before the root is cast. A missing icon therefore reports its id even
      // when the root is not a ConstraintLayout.
      id = ChatIds.logistics_icon;
      ImageView iconImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      // The root itself doubles as the body layout.
      ConstraintLayout bodyLayout = (ConstraintLayout) rootView;

      id = ChatIds.logistics_title_text;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ChatIds.logistics_subtitle_text;
      TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = ChatIds.logistics_value_text;
      TextView valueText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      // bodyLayout fills both the first and third argument, so getRoot and the bodyLayout field
      // return the same view.
      return new MsgLogisticsCardBodyViewBinding(bodyLayout, iconImage, bodyLayout,
          titleText, subtitleText, valueText);
    }
    // If only the value text is missing, id holds ChatIds.logistics_value_text here, and the
    // message names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
