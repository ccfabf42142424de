/*
 * Binds a layout to typed view fields for a screen with a progress view, a RecyclerView and three
 * text views. inflate creates the view tree from a layout resource and hands it to bind. bind
 * looks up each required child by ID in a fixed order and either builds the binding or throws with
 * the name of the first ID it could not find. The root is exposed through getRoot, as ViewBinding
 * requires.
 */
package com.ixbevo.merchant.biz_notification.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.devspark.robototextview.widget.RobotoTextView;
import com.dalveren.uicomponents.circleprogress.CircleProgressView;
import com.dalveren.uicomponents.circleprogress.CircleProgressView;
import com.ixbevo.merchant.biz_notification.LayoutIds;
import com.ixbevo.merchant.biz_notification.NotiViewIds;

public final class ActivityNotiDetectBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CircleProgressView progressView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RobotoTextView textView1;

  @NonNull
  public final RobotoTextView textView2;

  @NonNull
  public final RobotoTextView textView3;

  public ActivityNotiDetectBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout loadingLayout, @NonNull CircleProgressView progressView,
      @NonNull RecyclerView recyclerView, @NonNull RobotoTextView textView1,
      @NonNull RobotoTextView textView2, @NonNull RobotoTextView textView3) {
    this.rootView = rootView;
    this.progressView = progressView;
    this.recyclerView = recyclerView;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView3 = textView3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNotiDetectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNotiDetectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false still lets parent supply layout params; the view
    // joins parent only when attachToParent is true, and then a null parent makes addView throw.
    View root = inflater.inflate(LayoutIds.ACTIVITY_NOTI_DETECT, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNotiDetectBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the error below.
    int id;
    // id is set before each lookup, so after a break it still holds the ID that failed; for
    // example, if the loading layout is found but the progress view is not, the message names
    // PROGRESS_VIEW.
    missingId: {
      id = NotiViewIds.LOADING_LAYOUT;
      RelativeLayout loadingLayout = rootView.findViewById(id);
      if (loadingLayout == null) {
        break missingId;
      }

      id = NotiViewIds.PROGRESS_VIEW;
      CircleProgressView progressView = rootView.findViewById(id);
      if (progressView == null) {
        break missingId;
      }

      id = NotiViewIds.RECYCLER_VIEW;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = NotiViewIds.TEXT_VIEW_1;
      RobotoTextView textView1 = rootView.findViewById(id);
      if (textView1 == null) {
        break missingId;
      }

      id = NotiViewIds.TEXT_VIEW_2;
      RobotoTextView textView2 = rootView.findViewById(id);
      if (textView2 == null) {
        break missingId;
      }

      id = NotiViewIds.TEXT_VIEW_3;
      RobotoTextView textView3 = rootView.findViewById(id);
      if (textView3 == null) {
        break missingId;
      }

      // The root itself is cast, so a layout whose top view is not a ConstraintLayout fails here
      // with a ClassCastException instead of the missing-view error.
      return new ActivityNotiDetectBinding((ConstraintLayout) rootView, loadingLayout, progressView,
          recyclerView, textView1, textView2, textView3);
    }
    // getResourceName turns the numeric ID into its resource name for the message, and it throws
    // Resources.NotFoundException if the ID has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
