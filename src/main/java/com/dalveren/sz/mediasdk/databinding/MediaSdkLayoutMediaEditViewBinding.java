/*
 * Binds the views of one layout whose root is a RelativeLayout and exposes them as final fields.
 * The root also serves as the image wrapper, so rootView and nnImageWrapper refer to the same
 * object. Both inflate overloads end in bind, which looks up thirteen child views in a fixed
 * order. On the first missing child, bind throws NullPointerException carrying that child's
 * resource name. The constructor takes all fifteen references positionally and stores them without
 * any checks.
 */
package com.dalveren.sz.mediasdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pnikosis.materialishprogress.ProgressWheel;
import com.dalveren.sz.mediasdk.LayoutRes;
import com.dalveren.sz.mediasdk.ViewIds;
import com.dalveren.sz.mediasdk.ui.view.bottombar.MediaPickEditBottomBarView;
import com.dalveren.sz.mediasdk.ui.view.edit.MediaPickEditToolView;
import com.dalveren.sz.mediasdk.widget.SSZMarqueeTextView;
import com.dalveren.sz.szwidget.roboto.RobotoTextView;

public final class MediaSdkLayoutMediaEditViewBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final MediaPickEditBottomBarView nnBottomToolView;

  @NonNull
  public final FrameLayout nnFrameWrapper;

  @NonNull
  public final FrameLayout nnFrameWrapperBottom;

  @NonNull
  public final FrameLayout nnFrameWrapperTop;

  /**
   * Refers to the same object as rootView, because bind passes the cast root in both places.
   */
  @NonNull
  public final RelativeLayout nnImageWrapper;

  @NonNull
  public final LinearLayout nnLayoutLeft;

  @NonNull
  public final LinearLayout nnLayoutRight;

  @NonNull
  public final ProgressWheel nnProgressBar;

  @NonNull
  public final View nnSsnFgCropDivider;

  @NonNull
  public final TextView nnStatusText;

  @NonNull
  public final MediaPickEditToolView nnToolView;

  @NonNull
  public final ImageView nnTouchView;

  @NonNull
  public final SSZMarqueeTextView nnVideoNameText;

  @NonNull
  public final RobotoTextView nnVideoTitleText;

  /**
   * The parameters follow the lookup order in bind. Several of them share a type: three
   * FrameLayouts (wrapper, bottom, top) and two LinearLayouts (left, right). A misordered call
   * compiles and silently binds the wrong views.
   */
  public MediaSdkLayoutMediaEditViewBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout nnFrameWrapper, @NonNull MediaPickEditToolView nnToolView,
      @NonNull ImageView nnTouchView, @NonNull LinearLayout nnLayoutLeft,
      @NonNull LinearLayout nnLayoutRight, @NonNull MediaPickEditBottomBarView nnBottomToolView,
      @NonNull FrameLayout nnFrameWrapperBottom, @NonNull FrameLayout nnFrameWrapperTop,
      @NonNull ProgressWheel nnProgressBar, @NonNull RelativeLayout nnImageWrapper,
      @NonNull RobotoTextView nnVideoTitleText, @NonNull SSZMarqueeTextView nnVideoNameText,
      @NonNull TextView nnStatusText, @NonNull View nnSsnFgCropDivider) {
    this.rootView = rootView;
    this.nnBottomToolView = nnBottomToolView;
    this.nnFrameWrapper = nnFrameWrapper;
    this.nnFrameWrapperBottom = nnFrameWrapperBottom;
    this.nnFrameWrapperTop = nnFrameWrapperTop;
    this.nnImageWrapper = nnImageWrapper;
    this.nnLayoutLeft = nnLayoutLeft;
    this.nnLayoutRight = nnLayoutRight;
    this.nnProgressBar = nnProgressBar;
    this.nnSsnFgCropDivider = nnSsnFgCropDivider;
    this.nnStatusText = nnStatusText;
    this.nnToolView = nnToolView;
    this.nnTouchView = nnTouchView;
    this.nnVideoNameText = nnVideoNameText;
    this.nnVideoTitleText = nnVideoTitleText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MediaSdkLayoutMediaEditViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against the parent for layout params only, and adds the root to the parent when
   * attachToParent is true. The resulting tree then passes through bind.
   */
  @NonNull
  public static MediaSdkLayoutMediaEditViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutRes.media_sdk_layout_media_edit_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each step records the id it is about to search for, so when a lookup fails, the exit from the
   * labeled block carries exactly that id to the error path.
   */
  @NonNull
  public static MediaSdkLayoutMediaEditViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = ViewIds.nnFrameWrapper;
      FrameLayout nnFrameWrapper = ViewBindings.findChildViewById(rootView, id);
      if (nnFrameWrapper == null) {
        break missingId;
      }

      id = ViewIds.nnToolView;
      MediaPickEditToolView nnToolView = ViewBindings.findChildViewById(rootView, id);
      if (nnToolView == null) {
        break missingId;
      }

      id = ViewIds.nnTouchView;
      ImageView nnTouchView = ViewBindings.findChildViewById(rootView, id);
      if (nnTouchView == null) {
        break missingId;
      }

      id = ViewIds.nnLayoutLeft;
      LinearLayout nnLayoutLeft = ViewBindings.findChildViewById(rootView, id);
      if (nnLayoutLeft == null) {
        break missingId;
      }

      id = ViewIds.nnLayoutRight;
      LinearLayout nnLayoutRight = ViewBindings.findChildViewById(rootView, id);
      if (nnLayoutRight == null) {
        break missingId;
      }

      id = ViewIds.nnBottomToolView;
      MediaPickEditBottomBarView nnBottomToolView = ViewBindings.findChildViewById(rootView, id);
      if (nnBottomToolView == null) {
        break missingId;
      }

      id = ViewIds.nnFrameWrapperBottom;
      FrameLayout nnFrameWrapperBottom = ViewBindings.findChildViewById(rootView, id);
      if (nnFrameWrapperBottom == null) {
        break missingId;
      }

      id = ViewIds.nnFrameWrapperTop;
      FrameLayout nnFrameWrapperTop = ViewBindings.findChildViewById(rootView, id);
      if (nnFrameWrapperTop == null) {
        break missingId;
      }

      id = ViewIds.nnProgressBar;
      ProgressWheel nnProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (nnProgressBar == null) {
        break missingId;
      }

      // The root view itself also serves as the image wrapper.
      RelativeLayout nnImageWrapper = (RelativeLayout) rootView;

      // By this point the root has already been cast to RelativeLayout. A root of another type
      // therefore throws ClassCastException only when the nine lookups before the cast all
      // succeeded. If any of them failed, the missing-view exception comes first.
      id = ViewIds.nnVideoTitleText;
      RobotoTextView nnVideoTitleText = ViewBindings.findChildViewById(rootView, id);
      if (nnVideoTitleText == null) {
        break missingId;
      }

      id = ViewIds.nnVideoNameText;
      SSZMarqueeTextView nnVideoNameText = ViewBindings.findChildViewById(rootView, id);
      if (nnVideoNameText == null) {
        break missingId;
      }

      id = ViewIds.nnStatusText;
      TextView nnStatusText = ViewBindings.findChildViewById(rootView, id);
      if (nnStatusText == null) {
        break missingId;
      }

      id = ViewIds.nnSsnFgCropDivider;
      View nnSsnFgCropDivider = ViewBindings.findChildViewById(rootView, id);
      if (nnSsnFgCropDivider == null) {
        break missingId;
      }

      // nnImageWrapper is passed twice, once as the root and once as the image wrapper field. This
      // is how both fields end up holding the same RelativeLayout.
      return new MediaSdkLayoutMediaEditViewBinding(nnImageWrapper, nnFrameWrapper, nnToolView,
          nnTouchView, nnLayoutLeft, nnLayoutRight, nnBottomToolView, nnFrameWrapperBottom,
          nnFrameWrapperTop, nnProgressBar, nnImageWrapper, nnVideoTitleText, nnVideoNameText,
          nnStatusText, nnSsnFgCropDivider);
    }
    // The id here is the last one assigned before the break. For example, a missing nnStatusText
    // produces a message naming ViewIds.nnStatusText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
