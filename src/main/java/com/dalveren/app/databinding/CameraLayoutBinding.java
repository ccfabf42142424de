/*
 * Wraps an inflated camera screen layout whose root is a ConstraintLayout and gives typed final
 * references to twenty of its child views. Callers get an instance from inflate, which builds the
 * view tree and hands it to bind, or they call bind directly on a tree they already have. bind
 * looks up every child by id in a fixed order. It either returns a fully populated object or
 * throws, so an instance made by bind never holds a null view. Nothing is cached or shared, and
 * each call creates a new binding over the given tree.
 */
package com.dalveren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.devspark.robototextview.widget.RobotoTextView;
import com.dalveren.app.LayoutIds;
import com.dalveren.app.ViewIds;
import com.dalveren.app.ui.image.bound.PhotoFrameView_;

public final class CameraLayoutBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot. bind casts the given view to ConstraintLayout,
   * so a root of any other type fails there with a ClassCastException.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageButton actionChangeCamera;

  @NonNull
  public final RelativeLayout cameraCtnr;

  /**
   * Held as the ViewStub itself. bind does not inflate it, so its content is created later by
   * whoever inflates the stub, and this final field keeps pointing at the stub.
   */
  @NonNull
  public final ViewStub cameraViewStub;

  @NonNull
  public final FrameLayout frameLayoutCamera;

  @NonNull
  public final ImageView imgZoom;

  /**
   * Also a ViewStub that bind leaves uninflated, like cameraViewStub.
   */
  @NonNull
  public final ViewStub includeCameraFooterView;

  @NonNull
  public final ImageButton inputTextIcnBtn;

  @NonNull
  public final ImageButton inputTextIcnBtn1;

  @NonNull
  public final ImageButton inputTextIcnBtn2;

  @NonNull
  public final RobotoTextView instruction;

  @NonNull
  public final ImageButton inviteAdd;

  @NonNull
  public final ImageButton inviteWhatsapp;

  @NonNull
  public final ImageButton messengerIcon;

  @NonNull
  public final ImageView overlayImage;

  @NonNull
  public final PhotoFrameView_ photoFrame;

  @NonNull
  public final TextView primaryButton;

  @NonNull
  public final ImageButton smsIcon;

  @NonNull
  public final RelativeLayout uploadPhotoOptions;

  @NonNull
  public final TextView viewMore;

  public CameraLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton actionChangeCamera, @NonNull RelativeLayout cameraCtnr,
      @NonNull ViewStub cameraViewStub, @NonNull FrameLayout frameLayoutCamera,
      @NonNull ImageView imgZoom, @NonNull ViewStub includeCameraFooterView,
      @NonNull ImageButton inputTextIcnBtn, @NonNull ImageButton inputTextIcnBtn1,
      @NonNull ImageButton inputTextIcnBtn2, @NonNull RobotoTextView instruction,
      @NonNull ImageButton inviteAdd, @NonNull ImageButton inviteWhatsapp,
      @NonNull ImageButton messengerIcon, @NonNull ImageView overlayImage,
      @NonNull PhotoFrameView_ photoFrame, @NonNull TextView primaryButton,
      @NonNull ImageButton smsIcon, @NonNull RelativeLayout uploadPhotoOptions,
      @NonNull TextView viewMore) {
    this.rootView = rootView;
    this.actionChangeCamera = actionChangeCamera;
    this.cameraCtnr = cameraCtnr;
    this.cameraViewStub = cameraViewStub;
    this.frameLayoutCamera = frameLayoutCamera;
    this.imgZoom = imgZoom;
    this.includeCameraFooterView = includeCameraFooterView;
    this.inputTextIcnBtn = inputTextIcnBtn;
    this.inputTextIcnBtn1 = inputTextIcnBtn1;
    this.inputTextIcnBtn2 = inputTextIcnBtn2;
    this.instruction = instruction;
    this.inviteAdd = inviteAdd;
    this.inviteWhatsapp = inviteWhatsapp;
    this.messengerIcon = messengerIcon;
    this.overlayImage = overlayImage;
    this.photoFrame = photoFrame;
    this.primaryButton = primaryButton;
    this.smsIcon = smsIcon;
    this.uploadPhotoOptions = uploadPhotoOptions;
    this.viewMore = viewMore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CameraLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CameraLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent so that its layout params apply, but always passes false for attach.
    // Attaching is done below with addView, so the method gets the layout root back rather than
    // the parent.
    View root = inflater.inflate(LayoutIds.camera_layout, parent, false);
    // parent must be non-null when attachToParent is true, because a null parent makes addView
    // throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CameraLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      // Ids are checked in this fixed order, and the first one not found decides the error. For
      // example, if both img_zoom and sms_icon are absent, the message names img_zoom because it
      // is checked earlier.
      id = ViewIds.action_change_camera;
      // findChildViewById returns null when the id is not found under rootView. The check after
      // each lookup turns that null into a jump out of the labeled block.
      ImageButton actionChangeCamera = ViewBindings.findChildViewById(rootView, id);
      if (actionChangeCamera == null) {
        break missingId;
      }

      id = ViewIds.camera_ctnr;
      RelativeLayout cameraCtnr = ViewBindings.findChildViewById(rootView, id);
      if (cameraCtnr == null) {
        break missingId;
      }

      id = ViewIds.camera_view_stub;
      ViewStub cameraViewStub = ViewBindings.findChildViewById(rootView, id);
      if (cameraViewStub == null) {
        break missingId;
      }

      id = ViewIds.frame_layout_camera;
      FrameLayout frameLayoutCamera = ViewBindings.findChildViewById(rootView, id);
      if (frameLayoutCamera == null) {
        break missingId;
      }

      id = ViewIds.img_zoom;
      ImageView imgZoom = ViewBindings.findChildViewById(rootView, id);
      if (imgZoom == null) {
        break missingId;
      }

      id = ViewIds.include_camera_footer_view;
      ViewStub includeCameraFooterView = ViewBindings.findChildViewById(rootView, id);
      if (includeCameraFooterView == null) {
        break missingId;
      }

      id = ViewIds.input_text_icn_btn;
      ImageButton inputTextIcnBtn = ViewBindings.findChildViewById(rootView, id);
      if (inputTextIcnBtn == null) {
        break missingId;
      }

      id = ViewIds.input_text_icn_btn1;
      ImageButton inputTextIcnBtn1 = ViewBindings.findChildViewById(rootView, id);
      if (inputTextIcnBtn1 == null) {
        break missingId;
      }

      id = ViewIds.input_text_icn_btn2;
      ImageButton inputTextIcnBtn2 = ViewBindings.findChildViewById(rootView, id);
      if (inputTextIcnBtn2 == null) {
        break missingId;
      }

      id = ViewIds.instruction;
      RobotoTextView instruction = ViewBindings.findChildViewById(rootView, id);
      if (instruction == null) {
        break missingId;
      }

      id = ViewIds.invite_add;
      ImageButton inviteAdd = ViewBindings.findChildViewById(rootView, id);
      if (inviteAdd == null) {
        break missingId;
      }

      id = ViewIds.invite_whatsapp;
      ImageButton inviteWhatsapp = ViewBindings.findChildViewById(rootView, id);
      if (inviteWhatsapp == null) {
        break missingId;
      }

      id = ViewIds.messenger_icon;
      ImageButton messengerIcon = ViewBindings.findChildViewById(rootView, id);
      if (messengerIcon == null) {
        break missingId;
      }

      id = ViewIds.overlay_image;
      ImageView overlayImage = ViewBindings.findChildViewById(rootView, id);
      if (overlayImage == null) {
        break missingId;
      }

      id = ViewIds.photo_frame;
      PhotoFrameView_ photoFrame = ViewBindings.findChildViewById(rootView, id);
      if (photoFrame == null) {
        break missingId;
      }

      id = ViewIds.primary_button;
      TextView primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = ViewIds.sms_icon;
      ImageButton smsIcon = ViewBindings.findChildViewById(rootView, id);
      if (smsIcon == null) {
        break missingId;
      }

      id = ViewIds.upload_photo_options;
      RelativeLayout uploadPhotoOptions = ViewBindings.findChildViewById(rootView, id);
      if (uploadPhotoOptions == null) {
        break missingId;
      }

      id = ViewIds.view_more;
      TextView viewMore = ViewBindings.findChildViewById(rootView, id);
      if (viewMore == null) {
        break missingId;
      }

      // Reached only when all twenty lookups succeeded. The cast requires the root itself to be a
      // ConstraintLayout.
      return new CameraLayoutBinding((ConstraintLayout) rootView, actionChangeCamera, cameraCtnr,
          cameraViewStub, frameLayoutCamera, imgZoom, includeCameraFooterView, inputTextIcnBtn,
          inputTextIcnBtn1, inputTextIcnBtn2, instruction, inviteAdd, inviteWhatsapp, messengerIcon,
          overlayImage, photoFrame, primaryButton, smsIcon, uploadPhotoOptions, viewMore);
    }
    // Reached only through a break. id still holds the id whose lookup returned null, and
    // getResourceName turns it into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing required child fails here, at bind time, rather than at the first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
