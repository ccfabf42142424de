/*
 * Binds the template bottom bar layout to typed references to its RecyclerView, title TextView,
 * RobotoTextView button and divider. inflate builds the tree from the layout resource and passes
 * it to bind. bind finds the four children by id in order, casts the root only after all lookups
 * succeed, and constructs the binding. The first missing child ends bind with a
 * NullPointerException naming its id.
 */
package com.dalveren.sz.mediasdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalveren.sz.mediasdk.LayoutRes;
import com.dalveren.sz.mediasdk.ViewIds;
import com.dalveren.sz.szwidget.roboto.RobotoTextView;

public final class MediaSdkLayoutTemplateBottomBarBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView templateList;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final RobotoTextView actionText;

  @NonNull
  public final View divider;

  public MediaSdkLayoutTemplateBottomBarBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView templateList, @NonNull TextView titleText,
      @NonNull RobotoTextView actionText, @NonNull View divider) {
    this.rootView = rootView;
    this.templateList = templateList;
    this.titleText = titleText;
    this.actionText = actionText;
    this.divider = divider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MediaSdkLayoutTemplateBottomBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MediaSdkLayoutTemplateBottomBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, because addView is called on it after
    // inflation.
    View root = inflater.inflate(LayoutRes.media_sdk_layout_template_bottom_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MediaSdkLayoutTemplateBottomBarBinding bind(@NonNull View rootView) {
    // A missing required child view breaks out of this block with its id set.
    int id;
    missingId: {
      // Lookups search only under this root, so ids shared with the media selection bottom bar,
      // such as bottom_bar_list, resolve to this layout's own views.
      id = ViewIds.bottom_bar_list;
      RecyclerView templateList = ViewBindings.findChildViewById(rootView, id);
      if (templateList == null) {
        break missingId;
      }

      id = ViewIds.template_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The view with id bottom_bar_button is stored as actionText here, while the media selection
      // bottom bar stores the same id as cancelText.
      id = ViewIds.bottom_bar_button;
      RobotoTextView actionText = ViewBindings.findChildViewById(rootView, id);
      if (actionText == null) {
        break missingId;
      }

      id = ViewIds.template_divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      return new MediaSdkLayoutTemplateBottomBarBinding((ConstraintLayout) rootView, templateList,
          titleText, actionText, divider);
    }
    // id names the first child in lookup order that was absent. For example, it is template_title
    // when the list was found but the title was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
