/*
 * Base of the camera tool area's panel helpers (magic, beauty, pause, duet ...). It keeps the
 * ToolWrapper, whether the panel is shown and the magic the camera applies now, and turns the tool
 * area's broadcasts into the few steps a panel cares about: shown / hidden, media taking starts,
 * a panel closed, the camera mode changed, the magic changed.
 */
package com.dalveren.sz.mediasdk.ui.view.tool.iview;

import com.dalveren.sz.mediasdk.config.SSZMediaCameraConfig;
import com.dalveren.sz.mediasdk.magic.MagicInfo;
import com.dalveren.sz.mediasdk.magic.SSZMediaMagicEffectEntity;
import com.dalveren.sz.mediasdk.ui.view.tool.ToolWrapper;

public abstract class BaseToolView implements ToolPanelView {

    /** Told when the panel has closed itself (the tool area then broadcasts the close). */
    public interface DismissListener {
        void onDismiss();
    }

    public ToolWrapper mToolWrapper;
    public DismissListener dismissListener;
    public SSZMediaCameraConfig cameraConfig;
    public boolean showing;
    public MagicInfo currentMagicInfo;

    public void setup(SSZMediaCameraConfig cameraConfig) {
        this.cameraConfig = cameraConfig;
    }

    @Override
    public void setToolWrapper(ToolWrapper toolWrapper) {
        mToolWrapper = toolWrapper;
    }

    public void setCloseListener(DismissListener listener) {
        dismissListener = listener;
    }

    public boolean isShowing() {
        return showing;
    }

    public void setShowing(boolean show) {
        showing = show;
        if (show) {
            showPanel();
        } else {
            hidePanel();
        }
    }

    public abstract void showPanel();

    public abstract void hidePanel();

    /** The camera starts taking a photo or a video. */
    public void onTakeMediaStart() {
    }

    /** A panel of the tool area was closed. */
    public void onPanelClosed() {
    }

    /** The camera mode changed to mode (1 photo, 2 video). */
    public void onEffectChanged(int mode) {
    }

    /** The tool area is shown for the current camera mode. */
    public void onShowCameraMode() {
    }

    /** The magic the camera applies changed (null: none). */
    public void onMagicUpdate(MagicInfo magicInfo) {
        currentMagicInfo = magicInfo;
    }

    /** Forgets a pending request to open the panel by itself. */
    public void clearAutoOpenFlag() {
    }

    public MagicInfo getCurrentMagicInfo() {
        return currentMagicInfo;
    }

    public SSZMediaMagicEffectEntity getCurrentMagicEntity() {
        return currentMagicInfo == null ? null : currentMagicInfo.getEntity();
    }

    /** 2 for the "video" mode, 1 for any other (the tools' mode flags). */
    public int getModeIndex(String cameraMode) {
        return "video".equals(cameraMode) ? 2 : 1;
    }

    @Override
    public void onPreparing() {
        onTakeMediaStart();
    }

    @Override
    public void onPanelToggle(int panel, boolean show) {
        if (!show) {
            onPanelClosed();
        }
    }

    @Override
    public void onCameraModeChanged(int cameraMode) {
        onEffectChanged(cameraMode);
    }

    @Override
    public void onShow() {
        onShowCameraMode();
    }

    @Override
    public void onMagicEffectChanged(MagicInfo magicInfo) {
        onMagicUpdate(magicInfo);
    }

    @Override
    public void onMagicChanged(MagicInfo magicInfo) {
        onMagicUpdate(magicInfo);
    }
}
