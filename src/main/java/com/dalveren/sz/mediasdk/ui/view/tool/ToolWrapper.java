/*
 * The shared handle the tool panel gives to each of its panels and tools (set through
 * ToolPanelView.setToolWrapper): it joins the camera page (MediaCameraView) and the tool area
 * (ToolPanel), so a panel can reach both without knowing either.
 */
package com.dalveren.sz.mediasdk.ui.view.tool;

import com.dalveren.sz.mediasdk.magic.MagicInfo;
import com.dalveren.sz.mediasdk.magic.SSZMediaMagicEffectEntity;
import com.dalveren.sz.mediasdk.ui.view.tool.icon.BaseToolItemView;
import com.dalveren.sz.mediasdk.ui.view.tool.iview.MediaCameraView;
import com.dalveren.sz.mediasdk.ui.view.tool.iview.ToolPanel;

import java.util.List;

public class ToolWrapper {
    private final MediaCameraView camera;
    private final ToolPanel panel;

    public ToolWrapper(MediaCameraView camera, ToolPanel panel) {
        this.camera = camera;
        this.panel = panel;
    }

    public String getJobId() {
        return camera.getJobId();
    }

    /** The events of the camera page are tracked under its job. */
    public String getTrackId() {
        return camera.getJobId();
    }

    public String getCameraMode() {
        return camera.getCameraMode();
    }

    /** The kind of media the camera takes now, the same as its mode ("photo" or "video"). */
    public String getMediaType() {
        return camera.getCameraMode();
    }

    public int getTabIndex() {
        return camera.getTabIndex();
    }

    public boolean isFrontCamera() {
        return camera.isFrontCamera();
    }

    public void switchCamera() {
        camera.switchCamera();
    }

    public void applyMagic(MagicInfo magicInfo) {
        camera.applyMagic(magicInfo);
        panel.notifyMagicEffectChanged(magicInfo);
    }

    public void applyMagicWithMusic(SSZMediaMagicEffectEntity entity) {
        camera.applyMagicWithMusic(entity);
    }

    public boolean interceptMagic(SSZMediaMagicEffectEntity entity) {
        return camera.interceptMagic(entity);
    }

    public void onMagicInfoAction(String actionType) {
        camera.onMagicInfoAction(actionType);
    }

    public void onToolAction(int action, Object param) {
        camera.onToolAction(action, param);
    }

    public void showCenterToast(String content, boolean isMagicTriggerAction) {
        camera.showCenterToast(content, isMagicTriggerAction);
    }

    public void openMagicPanel() {
        panel.showMagicPanel();
    }

    public BaseToolItemView getToolItemView(int mode, int toolType) {
        return panel.findTool(mode, toolType);
    }

    public List<BaseToolItemView> getToolItemViews(int mode, int toolType) {
        return panel.getToolsByType(mode, toolType);
    }

    /** Marks every tool of the type, in both modes, as active (its panel is open) or idle. */
    public void setToolActive(int toolType, boolean active) {
        for (BaseToolItemView tool : panel.getToolsByType(3, toolType)) {
            tool.setItemState(active ? 1 : 0);
        }
    }

    /**
     * A tool icon was clicked: the magic, beauty, timer / pause and duet tools open their panels,
     * the camera facing tool turns the camera; the camera page handles the others (flash, speed,
     * orientation, record sound).
     */
    public void onToolClick(int toolType) {
        switch (toolType) {
            case 1:
                panel.showMagicPanel();
                break;
            case 2:
                panel.showBeautyPanel();
                break;
            case 4:
            case 8:
                panel.showTimerPanel();
                break;
            case 100:
                panel.showDuetPanel();
                break;
            case 7:
                camera.switchCamera();
                break;
            default:
                camera.onToolAction(toolType, null);
                break;
        }
    }
}
