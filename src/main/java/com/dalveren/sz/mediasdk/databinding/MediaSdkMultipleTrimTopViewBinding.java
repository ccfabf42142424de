/*
 * Binds the multiple trim top view layout, a RelativeLayout root with two ImageViews, a
 * FrameLayout, a TextView and a RobotoTextView. The inflate overloads hand the new view to bind,
 * which resolves the children in order and throws on the first missing one. Two fields are filled
 * from ids whose names differ from the field names, so the field name alone does not tell which id
 * a view came from.
 */
package com.dalveren.sz.mediasdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalveren.sz.mediasdk.LayoutRes;
import com.dalveren.sz.mediasdk.ViewIds;
import com.dalveren.sz.szwidget.roboto.RobotoTextView;

public final class MediaSdkMultipleTrimTopViewBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView imageFirst;

  @NonNull
  public final ImageView imageSecond;

  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final TextView textView;

  @NonNull
  public final RobotoTextView robotoText;

  public MediaSdkMultipleTrimTopViewBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imageFirst, @NonNull ImageView imageSecond, @NonNull FrameLayout frame,
      @NonNull TextView textView, @NonNull RobotoTextView robotoText) {
    this.rootView = rootView;
    this.imageFirst = imageFirst;
    this.imageSecond = imageSecond;
    this.frame = frame;
    this.textView = textView;
    this.robotoText = robotoText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MediaSdkMultipleTrimTopViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MediaSdkMultipleTrimTopViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView call below, so a true attachToParent requires a non-null
    // parent.
    View root = inflater.inflate(LayoutRes.multipleTrimTopView, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MediaSdkMultipleTrimTopViewBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    // A failed lookup breaks with id still holding that lookup's value; if imageFirst is found but
    // the second image is not, the error names the ViewIds.trimTopImageSecond resource.
    missingId: {
      id = ViewIds.imageFirst;
      ImageView imageFirst = ViewBindings.findChildViewById(rootView, id);
      if (imageFirst == null) {
        break missingId;
      }

      // The imageSecond field is bound from ViewIds.trimTopImageSecond, not from an id named
      // imageSecond.
      id = ViewIds.trimTopImageSecond;
      ImageView imageSecond = ViewBindings.findChildViewById(rootView, id);
      if (imageSecond == null) {
        break missingId;
      }

      id = ViewIds.frame;
      FrameLayout frame = ViewBindings.findChildViewById(rootView, id);
      if (frame == null) {
        break missingId;
      }

      id = ViewIds.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // Likewise, robotoText comes from ViewIds.trimTopRobotoText; changing either id in the
      // layout needs the matching change here.
      id = ViewIds.trimTopRobotoText;
      RobotoTextView robotoText = ViewBindings.findChildViewById(rootView, id);
      if (robotoText == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded; the cast assumes the root is a
      // RelativeLayout.
      return new MediaSdkMultipleTrimTopViewBinding((RelativeLayout) rootView, imageFirst,
          imageSecond, frame, textView, robotoText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
