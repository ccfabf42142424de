/*
 * Binds a list item layout that must contain content and time text views. bind confirms both exist
 * before wrapping the root, and the binding exposes only its ConstraintLayout root through
 * getRoot.
 */
package com.ixbevo.merchant.biz_notification.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.devspark.robototextview.widget.RobotoTextView;
import com.ixbevo.merchant.biz_notification.LayoutIds;
import com.ixbevo.merchant.biz_notification.NotiViewIds;

public final class ItemNotiDetectBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public ItemNotiDetectBinding(@NonNull ConstraintLayout rootView,
      @NonNull RobotoTextView content, @NonNull RobotoTextView time) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNotiDetectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNotiDetectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, the view is added after inflation, so a null parent then throws
    // from addView; with false, the parent only supplies layout params.
    View root = inflater.inflate(LayoutIds.ITEM_NOTI_DETECT, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNotiDetectBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the error below.
    int id;
    // content is looked up before time, so when both are absent the error names CONTENT.
    missingId: {
      id = NotiViewIds.CONTENT;
      RobotoTextView content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = NotiViewIds.TIME;
      RobotoTextView time = rootView.findViewById(id);
      if (time == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails this cast with ClassCastException.
      return new ItemNotiDetectBinding((ConstraintLayout) rootView, content, time);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
