/*
 * Binds SSZMediaTakeFragment's views from the source view by id into the target's fields, and
 * wires five of them to target methods through click listeners. Each lookup is required: a missing
 * id or a wrong view type throws, and the quoted field description appears in the message. The
 * five clickable views are also kept in this object's fields so unbind can clear their listeners;
 * the other bound views are only assigned to the target.
 */
package com.dalveren.sz.mediasdk.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.devspark.robototextview.widget.RobotoTextView;
import com.dalveren.sz.mediacamera.apis.SSZMediaCameraView;
import com.dalveren.sz.mediasdk.IdRes;
import com.dalveren.sz.mediasdk.magic.MagicEffectSelectView;
import com.dalveren.sz.mediasdk.ui.view.bottombar.MediaTakePhotoBottomView;
import com.dalveren.sz.mediasdk.ui.view.tool.SSZCameraToolView;
import com.dalveren.sz.mediasdk.widget.SSZBeautyView;
import com.dalveren.sz.mediasdk.widget.SSZDisableMultiFingerView;
import com.dalveren.sz.mediasdk.widget.SSZMediaCountDownTextView;

public class SSZMediaTakeFragment_ViewBinding implements Unbinder {
  /**
   * Runs on the UI thread after the fragment's layout is inflated, since every lookup goes through
   * source.
   */
  @UiThread
  public SSZMediaTakeFragment_ViewBinding(final SSZMediaTakeFragment target, View source) {
    // cameraView and the other non-clickable views are assigned straight to the target; this
    // binding keeps no reference to them.
    target.cameraView = Utils.findRequiredViewAsType(source, IdRes.camera_view, "field 'cameraView'", SSZMediaCameraView.class);
    target.tvPermissionTitle = Utils.findRequiredViewAsType(source, IdRes.tv_permission_title, "field 'tvPermissionTitle'", RobotoTextView.class);
    target.llDelete = Utils.findRequiredViewAsType(source, IdRes.ll_delete, "field 'llDelete'", LinearLayout.class);
    target.tvDelete = Utils.findRequiredViewAsType(source, IdRes.tv_delete, "field 'tvDelete'", RobotoTextView.class);
    target.tvPermissionContent = Utils.findRequiredViewAsType(source, IdRes.tv_permission_content, "field 'tvPermissionContent'", RobotoTextView.class);
    View view;
    // findRequiredView followed by castView splits the lookup so the raw View can be kept for
    // unbind and given a listener; the message names both the field and the method.
    view = Utils.findRequiredView(source, IdRes.tv_permission_open, "field 'tvPermissionOpen' and method 'openPermission'");
    target.tvPermissionOpen = Utils.castView(view, IdRes.tv_permission_open, "field 'tvPermissionOpen'", RobotoTextView.class);
    tvPermissionOpenView = view;
    // DebouncingOnClickListener ignores any debounced click until its re-enable post runs on the
    // main thread, so a fast double tap calls openPermission only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.openPermission();
      }
    });
    target.llRecordPermission = Utils.findRequiredViewAsType(source, IdRes.ll_record_permission, "field 'llRecordPermission'", LinearLayout.class);
    view = Utils.findRequiredView(source, IdRes.iv_back, "field 'ivBack' and method 'back'");
    target.ivBack = Utils.castView(view, IdRes.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, IdRes.ctv_flash, "field 'ctvFlash' and method 'flashClick'");
    target.ctvFlash = Utils.castView(view, IdRes.ctv_flash, "field 'ctvFlash'", SSZCameraToolView.class);
    ctvFlashView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.flashClick();
      }
    });
    target.takePhotoBottomView = Utils.findRequiredViewAsType(source, IdRes.take_photo_bottom_view, "field 'takePhotoBottomView'", MediaTakePhotoBottomView.class);
    // Bound as a plain View, so any view type with this id works.
    target.toastLayout = Utils.findRequiredView(source, IdRes.toast_layout, "field 'toastLayout'");
    target.toastIconView = Utils.findRequiredViewAsType(source, IdRes.toast_icon_view, "field 'toastIconView'", ImageView.class);
    target.toastTextView = Utils.findRequiredViewAsType(source, IdRes.toast_text_view, "field 'toastTextView'", RobotoTextView.class);
    target.bottomToastTextView = Utils.findRequiredViewAsType(source, IdRes.bottom_toast_text_view, "field 'bottomToastTextView'", RobotoTextView.class);
    target.magicEffectSelectView = Utils.findRequiredViewAsType(source, IdRes.magic_effect_select_view, "field 'magicEffectSelectView'", MagicEffectSelectView.class);
    view = Utils.findRequiredView(source, IdRes.v_cover, "field 'vCover' and method 'closeToolPanel'");
    target.vCover = Utils.castView(view, IdRes.v_cover, "field 'vCover'", SSZDisableMultiFingerView.class);
    vCoverView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.closeToolPanel();
      }
    });
    view = Utils.findRequiredView(source, IdRes.v_global_cover, "field 'vGlobalCover' and method 'globalCover'");
    target.vGlobalCover = view;
    vGlobalCoverView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.globalCover();
      }
    });
    target.bottomShadowView = Utils.findRequiredView(source, IdRes.bottom_shadow_view, "field 'bottomShadowView'");
    target.beautyView = Utils.findRequiredViewAsType(source, IdRes.beauty_view, "field 'beautyView'", SSZBeautyView.class);
    // tvCountDown is the last lookup; if an earlier lookup throws, the target fields assigned
    // before it stay set.
    target.tvCountDown = Utils.findRequiredViewAsType(source, IdRes.tv_count_down, "field 'tvCountDown'", SSZMediaCountDownTextView.class);
  }

  /**
   * Each of these five is set once in the constructor and set back to null by unbind.
   */
  public View tvPermissionOpenView;

  public View ivBackView;

  public View ctvFlashView;

  public View vCoverView;

  public View vGlobalCoverView;

  /** Drops the click listeners this binding set and the views it kept. */
  @Override
  public void unbind() {
    // The null checks make a second unbind do nothing, since all five fields are already null by
    // then.
    for (View view : new View[]{tvPermissionOpenView, ivBackView, ctvFlashView, vCoverView, vGlobalCoverView}) {
      if (view != null) {
        view.setOnClickListener(null);
      }
    }
    tvPermissionOpenView = null;
    ivBackView = null;
    ctvFlashView = null;
    vCoverView = null;
    vGlobalCoverView = null;
  }
}
