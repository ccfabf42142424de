/*
 * Gives typed access to the twenty views of a full-screen camera screen under a FrameLayout root.
 * These include top and bottom bars, two ViewStubs, the camera container and preview images, the
 * shoot, flash, reverse, library and close buttons, a timer, the AlbumWidget, focus and shape
 * views, hints, and the controls group. Callers inflate the layout through inflate or
 * inflateAttach, and both go through bind. bind resolves each view by id in a fixed order, builds
 * the binding only when every view is found, and reports a missing id by name.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.devspark.robototextview.widget.RobotoTextView;
import com.dalveren.app.LayoutIds;
import com.dalveren.app.ViewIds;
import com.dalveren.app.camera.AlbumWidget;
import com.dalveren.app.ui.image.bound.PhotoFrameView_;

public final class CameraFullScreenLayoutBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout bottomBar;

  @NonNull
  public final ViewStub bottomStub;

  @NonNull
  public final AlbumWidget camera;

  @NonNull
  public final FrameLayout cameraContainer;

  @NonNull
  public final ImageButton close;

  @NonNull
  public final RelativeLayout controls;

  @NonNull
  public final TextView cropHint;

  @NonNull
  public final ImageButton flash;

  @NonNull
  public final ImageView focus;

  @NonNull
  public final TextView hint;

  @NonNull
  public final ImageButton library;

  @NonNull
  public final ImageView previewImage;

  @NonNull
  public final ImageButton reverse;

  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final PhotoFrameView_ shape;

  @NonNull
  public final ImageButton shoot;

  @NonNull
  public final ImageView stubCameraPreview;

  @NonNull
  public final ViewStub topStub;

  @NonNull
  public final ImageButton topX;

  /**
   * Unlike the other fields, this one keeps an underscore name; the constructor fills it from its
   * topBar parameter.
   */
  @NonNull
  public final RelativeLayout top_bar;

  @NonNull
  public final RobotoTextView viewTimer;

  /**
   * Parameter order follows the lookup order in bind, not the order in which the fields are
   * declared, and bind passes its locals by position. If either side is reordered without the
   * other, views can land in the wrong fields wherever the types match, for example among the
   * several ImageButton or ImageView parameters.
   */
  public CameraFullScreenLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull RelativeLayout topBar, @NonNull RelativeLayout bottomBar, @NonNull ViewStub topStub,
      @NonNull FrameLayout cameraContainer, @NonNull ImageView stubCameraPreview,
      @NonNull ViewStub bottomStub, @NonNull ImageView previewImage, @NonNull ImageButton shoot,
      @NonNull ImageButton flash, @NonNull RobotoTextView viewTimer, @NonNull ImageButton reverse,
      @NonNull ImageButton library, @NonNull ImageButton topX, @NonNull AlbumWidget camera,
      @NonNull ImageView focus, @NonNull PhotoFrameView_ shape, @NonNull TextView hint,
      @NonNull ImageButton close, @NonNull RelativeLayout controls, @NonNull TextView cropHint) {
    this.rootView = rootView;
    this.bottomBar = bottomBar;
    this.bottomStub = bottomStub;
    this.camera = camera;
    this.cameraContainer = cameraContainer;
    this.close = close;
    this.controls = controls;
    this.cropHint = cropHint;
    this.flash = flash;
    this.focus = focus;
    this.hint = hint;
    this.library = library;
    this.previewImage = previewImage;
    this.reverse = reverse;
    this.shape = shape;
    this.shoot = shoot;
    this.stubCameraPreview = stubCameraPreview;
    this.topStub = topStub;
    this.topX = topX;
    this.top_bar = topBar;
    this.viewTimer = viewTimer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CameraFullScreenLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup below follows the same pattern: on null it records the id and breaks out of this
    // labeled block, skipping both the later lookups and the return, so only the first missing
    // view is ever reported. For example, if camera_flash is absent, the search stops right after
    // camera_shoot succeeds and the error names camera_flash.
    missingId: {
      RelativeLayout topBar = ViewBindings.findChildViewById(rootView, ViewIds.camera_top_bar);
      if (topBar == null) {
        id = ViewIds.camera_top_bar;
        break missingId;
      }
      RelativeLayout bottomBar = ViewBindings.findChildViewById(rootView, ViewIds.camera_bottom_bar);
      if (bottomBar == null) {
        id = ViewIds.camera_bottom_bar;
        break missingId;
      }
      // bind expects the ViewStubs to still be in the hierarchy; a ViewStub removes itself once it
      // is inflated, and would then be reported missing.
      ViewStub topStub = ViewBindings.findChildViewById(rootView, ViewIds.camera_top_stub);
      if (topStub == null) {
        id = ViewIds.camera_top_stub;
        break missingId;
      }
      FrameLayout cameraContainer = ViewBindings.findChildViewById(rootView, ViewIds.camera_container);
      if (cameraContainer == null) {
        id = ViewIds.camera_container;
        break missingId;
      }
      ImageView stubCameraPreview = ViewBindings.findChildViewById(rootView, ViewIds.stub_camera_preview);
      if (stubCameraPreview == null) {
        id = ViewIds.stub_camera_preview;
        break missingId;
      }
      ViewStub bottomStub = ViewBindings.findChildViewById(rootView, ViewIds.camera_bottom_stub);
      if (bottomStub == null) {
        id = ViewIds.camera_bottom_stub;
        break missingId;
      }
      ImageView previewImage = ViewBindings.findChildViewById(rootView, ViewIds.camera_preview_image);
      if (previewImage == null) {
        id = ViewIds.camera_preview_image;
        break missingId;
      }
      ImageButton shoot = ViewBindings.findChildViewById(rootView, ViewIds.camera_shoot);
      if (shoot == null) {
        id = ViewIds.camera_shoot;
        break missingId;
      }
      ImageButton flash = ViewBindings.findChildViewById(rootView, ViewIds.camera_flash);
      if (flash == null) {
        id = ViewIds.camera_flash;
        break missingId;
      }
      RobotoTextView viewTimer = ViewBindings.findChildViewById(rootView, ViewIds.camera_timer);
      if (viewTimer == null) {
        id = ViewIds.camera_timer;
        break missingId;
      }
      ImageButton reverse = ViewBindings.findChildViewById(rootView, ViewIds.camera_reverse);
      if (reverse == null) {
        id = ViewIds.camera_reverse;
        break missingId;
      }
      ImageButton library = ViewBindings.findChildViewById(rootView, ViewIds.camera_library);
      if (library == null) {
        id = ViewIds.camera_library;
        break missingId;
      }
      ImageButton topX = ViewBindings.findChildViewById(rootView, ViewIds.camera_top_x);
      if (topX == null) {
        id = ViewIds.camera_top_x;
        break missingId;
      }
      AlbumWidget camera = ViewBindings.findChildViewById(rootView, ViewIds.camera_album_widget);
      if (camera == null) {
        id = ViewIds.camera_album_widget;
        break missingId;
      }
      ImageView focus = ViewBindings.findChildViewById(rootView, ViewIds.camera_focus);
      if (focus == null) {
        id = ViewIds.camera_focus;
        break missingId;
      }
      PhotoFrameView_ shape = ViewBindings.findChildViewById(rootView, ViewIds.camera_shape);
      if (shape == null) {
        id = ViewIds.camera_shape;
        break missingId;
      }
      TextView hint = ViewBindings.findChildViewById(rootView, ViewIds.camera_hint);
      if (hint == null) {
        id = ViewIds.camera_hint;
        break missingId;
      }
      ImageButton close = ViewBindings.findChildViewById(rootView, ViewIds.camera_close);
      if (close == null) {
        id = ViewIds.camera_close;
        break missingId;
      }
      RelativeLayout controls = ViewBindings.findChildViewById(rootView, ViewIds.camera_controls);
      if (controls == null) {
        id = ViewIds.camera_controls;
        break missingId;
      }
      TextView cropHint = ViewBindings.findChildViewById(rootView, ViewIds.camera_crop_hint);
      if (cropHint == null) {
        id = ViewIds.camera_crop_hint;
        break missingId;
      }
      // The root is cast to FrameLayout only once all twenty views are found, so a root of another
      // type fails here with ClassCastException instead of a missing-view error.
      return new CameraFullScreenLayoutBinding((FrameLayout) rootView, topBar, bottomBar, topStub,
          cameraContainer, stubCameraPreview, bottomStub, previewImage, shoot, flash, viewTimer,
          reverse, library, topX, camera, focus, shape, hint, close, controls, cropHint);
    }
    // getResourceName converts the recorded numeric id to its package:type/name string for the
    // message; the exception thrown is a NullPointerException even though the cause is a missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static CameraFullScreenLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and never attaches, so the caller must place the returned root.
    return inflateAttach(inflater, null, false);
  }

  @NonNull
  public static CameraFullScreenLayoutBinding inflateAttach(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent only to get matching layout params, without attaching. The root is
    // added to parent separately when attachToParent is true, and that step needs a non-null
    // parent.
    View root = inflater.inflate(LayoutIds.camera_full_screen_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
