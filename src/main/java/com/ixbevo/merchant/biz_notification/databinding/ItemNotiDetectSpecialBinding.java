/*
 * Binds an item layout that must hold an image view plus content, desc and time text views. bind
 * checks them in that order and throws naming the first missing ID. The binding exposes only its
 * ConstraintLayout root through getRoot.
 */
package com.ixbevo.merchant.biz_notification.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.devspark.robototextview.widget.RobotoTextView;
import com.ixbevo.merchant.biz_notification.LayoutIds;
import com.ixbevo.merchant.biz_notification.NotiViewIds;

public final class ItemNotiDetectSpecialBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public ItemNotiDetectSpecialBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView fun,
      @NonNull RobotoTextView content, @NonNull RobotoTextView desc,
      @NonNull RobotoTextView time) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNotiDetectSpecialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNotiDetectSpecialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, the view is added after inflation, so a null parent then throws
    // from addView.
    View root = inflater.inflate(LayoutIds.ITEM_NOTI_DETECT_SPECIAL, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNotiDetectSpecialBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the error below.
    int id;
    // Order sets the message: if both FUN and TIME are missing, FUN is reported. CONTENT and TIME
    // are the same ID constants that ItemNotiDetectBinding uses, so changing either one affects
    // both bindings.
    missingId: {
      id = NotiViewIds.FUN;
      ImageView fun = rootView.findViewById(id);
      if (fun == null) {
        break missingId;
      }

      id = NotiViewIds.CONTENT;
      RobotoTextView content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = NotiViewIds.DESC;
      RobotoTextView desc = rootView.findViewById(id);
      if (desc == null) {
        break missingId;
      }

      id = NotiViewIds.TIME;
      RobotoTextView time = rootView.findViewById(id);
      if (time == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails this cast with ClassCastException.
      return new ItemNotiDetectSpecialBinding((ConstraintLayout) rootView, fun, content, desc,
          time);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
