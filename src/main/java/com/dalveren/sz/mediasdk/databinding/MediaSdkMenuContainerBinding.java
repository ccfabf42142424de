/*
 * Binds the menu container layout, a ConstraintLayout root, to eight child views: a plain View,
 * two ImageViews, three LinearLayouts, a RobotoTextView and an SSZMarqueeTextView. Both inflate
 * overloads end in bind. bind checks the children in a fixed order and either returns a binding
 * with every field set or throws, naming the first child it could not find. Each binding holds
 * only references to views under its own root.
 */
package com.dalveren.sz.mediasdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalveren.sz.mediasdk.LayoutRes;
import com.dalveren.sz.mediasdk.ViewIds;
import com.dalveren.sz.mediasdk.widget.SSZMarqueeTextView;
import com.dalveren.sz.szwidget.roboto.RobotoTextView;

public final class MediaSdkMenuContainerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Typed as plain View, so a view of any class that carries ViewIds.extraView is accepted without
   * a cast failure.
   */
  @NonNull
  public final View extraView;

  @NonNull
  public final ImageView imageFirst;

  @NonNull
  public final ImageView imageSecond;

  @NonNull
  public final LinearLayout linearFirst;

  @NonNull
  public final LinearLayout linearSecond;

  @NonNull
  public final LinearLayout linearThird;

  @NonNull
  public final RobotoTextView robotoText;

  @NonNull
  public final SSZMarqueeTextView marqueeText;

  public MediaSdkMenuContainerBinding(@NonNull ConstraintLayout rootView, @NonNull View extraView,
      @NonNull ImageView imageFirst, @NonNull ImageView imageSecond,
      @NonNull LinearLayout linearFirst, @NonNull LinearLayout linearSecond,
      @NonNull LinearLayout linearThird, @NonNull RobotoTextView robotoText,
      @NonNull SSZMarqueeTextView marqueeText) {
    this.rootView = rootView;
    this.extraView = extraView;
    this.imageFirst = imageFirst;
    this.imageSecond = imageSecond;
    this.linearFirst = linearFirst;
    this.linearSecond = linearSecond;
    this.linearThird = linearThird;
    this.robotoText = robotoText;
    this.marqueeText = marqueeText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MediaSdkMenuContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MediaSdkMenuContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; attachToParent is handled by the addView call below, which needs
    // parent to be non-null when the flag is true.
    View root = inflater.inflate(LayoutRes.menuContainer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MediaSdkMenuContainerBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    // The label lets any failed lookup skip the rest and fall through to the error with id still
    // set. For instance, if extraView, imageFirst and imageSecond resolve but linearFirst does
    // not, the break happens with id equal to ViewIds.linearFirst. The three LinearLayouts and
    // both text views are then never searched, and the message names the linearFirst resource.
    missingId: {
      id = ViewIds.extraView;
      View extraView = ViewBindings.findChildViewById(rootView, id);
      if (extraView == null) {
        break missingId;
      }

      id = ViewIds.imageFirst;
      ImageView imageFirst = ViewBindings.findChildViewById(rootView, id);
      if (imageFirst == null) {
        break missingId;
      }

      id = ViewIds.imageSecond;
      ImageView imageSecond = ViewBindings.findChildViewById(rootView, id);
      if (imageSecond == null) {
        break missingId;
      }

      id = ViewIds.linearFirst;
      LinearLayout linearFirst = ViewBindings.findChildViewById(rootView, id);
      if (linearFirst == null) {
        break missingId;
      }

      id = ViewIds.linearSecond;
      LinearLayout linearSecond = ViewBindings.findChildViewById(rootView, id);
      if (linearSecond == null) {
        break missingId;
      }

      id = ViewIds.linearThird;
      LinearLayout linearThird = ViewBindings.findChildViewById(rootView, id);
      if (linearThird == null) {
        break missingId;
      }

      id = ViewIds.robotoText;
      // The lookup is typed through the assignment, so a view with this id that is not a
      // RobotoTextView raises ClassCastException instead of taking the missing-view path.
      RobotoTextView robotoText = ViewBindings.findChildViewById(rootView, id);
      if (robotoText == null) {
        break missingId;
      }

      id = ViewIds.marqueeText;
      SSZMarqueeTextView marqueeText = ViewBindings.findChildViewById(rootView, id);
      if (marqueeText == null) {
        break missingId;
      }

      return new MediaSdkMenuContainerBinding((ConstraintLayout) rootView, extraView, imageFirst,
          imageSecond, linearFirst, linearSecond, linearThird, robotoText, marqueeText);
    }
    // getResourceName converts the stored id into a readable resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
