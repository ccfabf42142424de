/*
 * Keeps the magic tools' icons of the camera tool area in step with the magic the camera applies:
 * the magic's image, or the plain magic icon without one.
 */
package com.dalveren.sz.mediasdk.magic;

import com.dalveren.sz.mediasdk.DrawableRes;
import com.dalveren.sz.mediasdk.ui.view.tool.SSZMediaToolPanel;
import com.dalveren.sz.mediasdk.ui.view.tool.ToolWrapper;
import com.dalveren.sz.mediasdk.ui.view.tool.icon.BaseToolItemView;
import com.dalveren.sz.mediasdk.ui.view.tool.iview.ToolPanelView;

public class MagicEffectHelper implements ToolPanelView {
    public final SSZMediaToolPanel toolPanel;
    public ToolWrapper toolWrapper;

    public MagicEffectHelper(SSZMediaToolPanel toolPanel) {
        this.toolPanel = toolPanel;
    }

    @Override
    public void setToolWrapper(ToolWrapper wrapper) {
        toolWrapper = wrapper;
    }

    @Override
    public void onMagicEffectChanged(MagicInfo magicInfo) {
        SSZMediaMagicEffectEntity entity = magicInfo == null ? null : magicInfo.getEntity();
        updateIcons(entity == null ? "" : entity.getImageUrl());
    }

    private void updateIcons(String url) {
        for (BaseToolItemView tool : toolPanel.getToolsByType(3, 1)) {
            tool.setIconUrl(DrawableRes.MAGIC_ICON, url);
        }
    }

    public void release() {
        updateIcons("");
    }
}
