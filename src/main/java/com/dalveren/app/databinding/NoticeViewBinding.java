/*
 * Binds the notice layout's icon and text under a RelativeLayout root. inflate creates the root
 * and calls bind. bind finds both children in order and builds the instance only when each exists;
 * otherwise it throws with the missing view's resource name.
 */
package com.dalveren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.devspark.robototextview.widget.RobotoTextView;
import com.dalveren.app.LayoutIds;
import com.dalveren.app.ViewIds;

public final class NoticeViewBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView noticeIcon;

  @NonNull
  public final RobotoTextView noticeText;

  public NoticeViewBinding(@NonNull RelativeLayout rootView, @NonNull ImageView noticeIcon,
      @NonNull RobotoTextView noticeText) {
    this.rootView = rootView;
    this.noticeIcon = noticeIcon;
    this.noticeText = noticeText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NoticeViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoticeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the layout's own root for bind to cast; attaching, if asked for,
    // is done by hand next, which needs a non-null parent.
    View root = inflater.inflate(LayoutIds.noticeView, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoticeViewBinding bind(@NonNull View rootView) {
    int id;
    // Breaks out with the id of the first required view that is missing.
    missingId: {
      // If noticeIcon is found but noticeText is not, id is left at ViewIds.noticeText and the
      // message names it.
      id = ViewIds.noticeIcon;
      ImageView noticeIcon = ViewBindings.findChildViewById(rootView, id);
      if (noticeIcon == null) {
        break missingId;
      }

      id = ViewIds.noticeText;
      RobotoTextView noticeText = ViewBindings.findChildViewById(rootView, id);
      if (noticeText == null) {
        break missingId;
      }

      // The RelativeLayout cast comes after both lookups, so missing children are reported first.
      return new NoticeViewBinding((RelativeLayout) rootView, noticeIcon, noticeText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
