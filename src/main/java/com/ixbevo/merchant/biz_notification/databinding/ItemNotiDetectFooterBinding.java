/*
 * Binds a footer item layout that must contain a time text view. bind checks for that one ID and
 * throws naming it if it is absent; otherwise it wraps the ConstraintLayout root that getRoot
 * returns.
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

public final class ItemNotiDetectFooterBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public ItemNotiDetectFooterBinding(@NonNull ConstraintLayout rootView,
      @NonNull RobotoTextView time) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNotiDetectFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNotiDetectFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach false lets parent supply layout params; the view joins
    // parent only when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(LayoutIds.ITEM_NOTI_DETECT_FOOTER, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNotiDetectFooterBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the error below.
    int id;
    missingId: {
      // FOOTER_TIME is the only required view, so it is the only ID the error can name.
      id = NotiViewIds.FOOTER_TIME;
      RobotoTextView time = rootView.findViewById(id);
      if (time == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails this cast with ClassCastException.
      return new ItemNotiDetectFooterBinding((ConstraintLayout) rootView, time);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
