/*
 * The camera page as the tool panel drives it (set with SSZMediaToolPanel.setMediaCamera): the
 * job and mode it records for, the camera it uses, and what it does with the magic the panels
 * pick.
 */
package com.dalveren.sz.mediasdk.ui.view.tool.iview;

import com.dalveren.sz.mediasdk.magic.MagicInfo;
import com.dalveren.sz.mediasdk.magic.SSZMediaMagicEffectEntity;

public interface MediaCameraView {

    String getJobId();

    /** "photo" or "video". */
    String getCameraMode();

    /** Index of the page's current tab. */
    int getTabIndex();

    boolean isFrontCamera();

    void switchCamera();

    /** Applies the magic to the camera; null removes the current one. */
    void applyMagic(MagicInfo magicInfo);

    /** Applies a magic that comes with its own music. */
    void applyMagicWithMusic(SSZMediaMagicEffectEntity entity);

    /** True when the page takes over the pick of this magic (the panel then applies nothing). */
    boolean interceptMagic(SSZMediaMagicEffectEntity entity);

    /** The magic panel closed with a changed magic: actionType tells how it changed. */
    void onMagicInfoAction(String actionType);

    /** An action of a tool (e.g. 2001 magic clicked) with its parameter. */
    void onToolAction(int action, Object param);

    void showCenterToast(String content, boolean isMagicTriggerAction);
}
