/*
 * Holds typed references to the views of a camera recording screen: a frame container, the camera
 * video layout, a close button, a preview image, a tool panel, permission tips, a toast layout, a
 * countdown text and a mask view. inflate turns the layout resource into a view tree and passes it
 * to bind, which resolves all nine children by id before building the object. A missing child ends
 * binding with a NullPointerException naming that id, so nothing partial is ever returned.
 */
package com.dalveren.sz.mediasdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalveren.sz.mediasdk.LayoutRes;
import com.dalveren.sz.mediasdk.ViewIds;
import com.dalveren.sz.mediasdk.ui.view.tool.CameraPermissionTipsView;
import com.dalveren.sz.mediasdk.ui.view.tool.CameraToastLayout;
import com.dalveren.sz.mediasdk.ui.view.tool.SSZMediaCameraVideoLayout;
import com.dalveren.sz.mediasdk.ui.view.tool.SSZMediaToolPanel;
import com.dalveren.sz.mediasdk.widget.SSZMediaCountDownTextView;

public final class MediaSdkFragmentRecordMediaBinding implements ViewBinding {
  /**
   * Root of the layout and the result of getRoot(); it must be a RelativeLayout because bind casts
   * to it.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final SSZMediaCameraVideoLayout cameraLayout;

  @NonNull
  public final AppCompatImageView closeButton;

  @NonNull
  public final ImageView previewImage;

  @NonNull
  public final SSZMediaToolPanel toolPanel;

  @NonNull
  public final CameraPermissionTipsView permissionTips;

  @NonNull
  public final CameraToastLayout toastLayout;

  @NonNull
  public final SSZMediaCountDownTextView countDownText;

  @NonNull
  public final View maskView;

  public MediaSdkFragmentRecordMediaBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout frameContainer, @NonNull SSZMediaCameraVideoLayout cameraLayout,
      @NonNull AppCompatImageView closeButton, @NonNull ImageView previewImage,
      @NonNull SSZMediaToolPanel toolPanel, @NonNull CameraPermissionTipsView permissionTips,
      @NonNull CameraToastLayout toastLayout, @NonNull SSZMediaCountDownTextView countDownText,
      @NonNull View maskView) {
    this.rootView = rootView;
    this.frameContainer = frameContainer;
    this.cameraLayout = cameraLayout;
    this.closeButton = closeButton;
    this.previewImage = previewImage;
    this.toolPanel = toolPanel;
    this.permissionTips = permissionTips;
    this.toastLayout = toastLayout;
    this.countDownText = countDownText;
    this.maskView = maskView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MediaSdkFragmentRecordMediaBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout parameters for the root, and
    // the view is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MediaSdkFragmentRecordMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflated root itself is returned and passed to
    // bind; attaching happens afterwards only when asked, and needs a non-null parent.
    View root = inflater.inflate(LayoutRes.mediaSdkFragmentRecordMedia, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MediaSdkFragmentRecordMediaBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order and each sets id first, so when several views are absent the
    // error reports the first one, e.g. frameContainer before maskView.
    missingId: {
      id = ViewIds.frameContainer;
      FrameLayout frameContainer = ViewBindings.findChildViewById(rootView, id);
      if (frameContainer == null) {
        break missingId;
      }

      id = ViewIds.cameraLayout;
      SSZMediaCameraVideoLayout cameraLayout = ViewBindings.findChildViewById(rootView, id);
      if (cameraLayout == null) {
        break missingId;
      }

      id = ViewIds.closeButton;
      AppCompatImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = ViewIds.previewImage;
      ImageView previewImage = ViewBindings.findChildViewById(rootView, id);
      if (previewImage == null) {
        break missingId;
      }

      id = ViewIds.toolPanel;
      SSZMediaToolPanel toolPanel = ViewBindings.findChildViewById(rootView, id);
      if (toolPanel == null) {
        break missingId;
      }

      id = ViewIds.permissionTips;
      CameraPermissionTipsView permissionTips = ViewBindings.findChildViewById(rootView, id);
      if (permissionTips == null) {
        break missingId;
      }

      id = ViewIds.toastLayout;
      CameraToastLayout toastLayout = ViewBindings.findChildViewById(rootView, id);
      if (toastLayout == null) {
        break missingId;
      }

      id = ViewIds.countDownText;
      SSZMediaCountDownTextView countDownText = ViewBindings.findChildViewById(rootView, id);
      if (countDownText == null) {
        break missingId;
      }

      id = ViewIds.maskView;
      // Typed as plain View, so this check passes for any view class carrying that id.
      View maskView = ViewBindings.findChildViewById(rootView, id);
      if (maskView == null) {
        break missingId;
      }

      // The cast runs only after all nine lookups succeed, so a wrong root type shows up as
      // ClassCastException rather than as a missing-view error.
      return new MediaSdkFragmentRecordMediaBinding((RelativeLayout) rootView, frameContainer,
          cameraLayout, closeButton, previewImage, toolPanel, permissionTips, toastLayout,
          countDownText, maskView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
