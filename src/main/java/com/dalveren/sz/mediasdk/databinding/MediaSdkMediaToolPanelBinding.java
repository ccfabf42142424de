/*
 * Binds the media tool panel layout, a ConstraintLayout root, to four FrameLayouts, a
 * MediaToolIconPanel and a SpeedPanel. The two inflate overloads lead into bind, which resolves
 * the six children by id in declaration order and builds the binding only once all of them are
 * found. A missing child aborts with a NullPointerException that carries that child's resource
 * name, so a partly bound instance never exists.
 */
package com.dalveren.sz.mediasdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalveren.sz.mediasdk.LayoutRes;
import com.dalveren.sz.mediasdk.ViewIds;
import com.dalveren.sz.mediasdk.ui.view.speed.SpeedPanel;
import com.dalveren.sz.mediasdk.ui.view.tool.MediaToolIconPanel;

public final class MediaSdkMediaToolPanelBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout frameFirst;

  @NonNull
  public final FrameLayout frameSecond;

  @NonNull
  public final MediaToolIconPanel toolIconPanel;

  @NonNull
  public final FrameLayout frameThird;

  @NonNull
  public final FrameLayout frameFourth;

  @NonNull
  public final SpeedPanel speedPanel;

  public MediaSdkMediaToolPanelBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout frameFirst, @NonNull FrameLayout frameSecond,
      @NonNull MediaToolIconPanel toolIconPanel, @NonNull FrameLayout frameThird,
      @NonNull FrameLayout frameFourth, @NonNull SpeedPanel speedPanel) {
    this.rootView = rootView;
    this.frameFirst = frameFirst;
    this.frameSecond = frameSecond;
    this.toolIconPanel = toolIconPanel;
    this.frameThird = frameThird;
    this.frameFourth = frameFourth;
    this.speedPanel = speedPanel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MediaSdkMediaToolPanelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MediaSdkMediaToolPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so parent only provides layout params; the optional
    // addView below does the attaching and needs a non-null parent.
    View root = inflater.inflate(LayoutRes.mediaToolPanel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MediaSdkMediaToolPanelBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    // Every lookup first writes its id, and each failure breaks out of this block, leaving id set
    // to the missing view. With frameFirst, frameSecond and toolIconPanel present but frameThird
    // absent, id equals ViewIds.frameThird at the break and the remaining two lookups are skipped.
    missingId: {
      id = ViewIds.frameFirst;
      FrameLayout frameFirst = ViewBindings.findChildViewById(rootView, id);
      if (frameFirst == null) {
        break missingId;
      }

      id = ViewIds.frameSecond;
      FrameLayout frameSecond = ViewBindings.findChildViewById(rootView, id);
      if (frameSecond == null) {
        break missingId;
      }

      id = ViewIds.toolIconPanel;
      MediaToolIconPanel toolIconPanel = ViewBindings.findChildViewById(rootView, id);
      if (toolIconPanel == null) {
        break missingId;
      }

      id = ViewIds.frameThird;
      FrameLayout frameThird = ViewBindings.findChildViewById(rootView, id);
      if (frameThird == null) {
        break missingId;
      }

      id = ViewIds.frameFourth;
      FrameLayout frameFourth = ViewBindings.findChildViewById(rootView, id);
      if (frameFourth == null) {
        break missingId;
      }

      id = ViewIds.speedPanel;
      // The found view is typed through the generic return of findChildViewById, so a view with
      // this id but another class fails with ClassCastException rather than taking the
      // missing-view path.
      SpeedPanel speedPanel = ViewBindings.findChildViewById(rootView, id);
      if (speedPanel == null) {
        break missingId;
      }

      return new MediaSdkMediaToolPanelBinding((ConstraintLayout) rootView, frameFirst, frameSecond,
          toolIconPanel, frameThird, frameFourth, speedPanel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
