/*
 * Binds a layout holding a title text view and a RecyclerView to typed fields. inflate builds the
 * view tree and passes it to bind. bind checks the title first and then the list, and throws with
 * the name of the first ID it cannot find.
 */
package com.ixbevo.merchant.biz_notification.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.devspark.robototextview.widget.RobotoTextView;
import com.ixbevo.merchant.biz_notification.LayoutIds;
import com.ixbevo.merchant.biz_notification.NotiViewIds;

public final class ActivityNotiGuideBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RobotoTextView titleView;

  @NonNull
  public final RecyclerView listView;

  public ActivityNotiGuideBinding(@NonNull ConstraintLayout rootView,
      @NonNull RobotoTextView titleView, @NonNull RecyclerView listView) {
    this.rootView = rootView;
    this.titleView = titleView;
    this.listView = listView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNotiGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNotiGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; with attachToParent true, the view is added
    // afterwards, so a null parent then throws from addView.
    View root = inflater.inflate(LayoutIds.ACTIVITY_NOTI_GUIDE, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNotiGuideBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the error below.
    int id;
    // Lookups run title first, then list, so when both views are missing the error names
    // TITLE_VIEW.
    missingId: {
      id = NotiViewIds.TITLE_VIEW;
      RobotoTextView titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      id = NotiViewIds.LIST_VIEW;
      RecyclerView listView = rootView.findViewById(id);
      if (listView == null) {
        break missingId;
      }

      // Casting the root means a layout whose top view is not a ConstraintLayout throws
      // ClassCastException here.
      return new ActivityNotiGuideBinding((ConstraintLayout) rootView, titleView, listView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
