/*
 * Shows the magic the magic panel recommends on the left-hand magic tool, and tells its Callback
 * when a recommendation is offered there and when it is dropped.
 */
package com.dalveren.sz.mediasdk.magic;

import com.dalveren.sz.mediasdk.DrawableRes;
import com.dalveren.sz.mediasdk.ui.view.tool.SSZMediaToolPanel;
import com.dalveren.sz.mediasdk.ui.view.tool.ToolWrapper;
import com.dalveren.sz.mediasdk.ui.view.tool.icon.SSZSubToolItemView;
import com.dalveren.sz.mediasdk.ui.view.tool.iview.ToolPanelView;

public class MagicRecommendationHelper implements ToolPanelView, MagicCallback,
        SSZSubToolItemView.VisibilityChangeListener {

    /** Hears a recommended magic being offered on the magic tool (true) or dropped (false). */
    public interface Callback {
        void onRecommendationChanged(boolean recommended);
    }

    public final SSZSubToolItemView subTool;
    public final SSZMediaToolPanel toolPanel;
    public final MagicPanelHelper magicPanelHelper;
    public ToolWrapper toolWrapper;
    public Callback callback;

    public MagicRecommendationHelper(SSZSubToolItemView subTool, SSZMediaToolPanel toolPanel,
                                     MagicPanelHelper magicPanelHelper) {
        this.subTool = subTool;
        this.toolPanel = toolPanel;
        this.magicPanelHelper = magicPanelHelper;
    }

    public void setup(Callback callback) {
        this.callback = callback;
    }

    @Override
    public void setToolWrapper(ToolWrapper wrapper) {
        toolWrapper = wrapper;
    }

    @Override
    public void onVisibilityChanged(boolean visible) {
        if (!visible || magicPanelHelper == null || !magicPanelHelper.hasRecommendedMagic()) {
            return;
        }
        subTool.setIconUrl(DrawableRes.MAGIC_ICON, magicPanelHelper.recommendedMagic.getImageUrl());
        if (callback != null) {
            callback.onRecommendationChanged(true);
        }
    }

    @Override
    public void onRecommendedMagicCleared() {
        if (callback != null) {
            callback.onRecommendationChanged(false);
        }
    }

    public void release() {
        subTool.setVisibilityChangeListener(null);
        callback = null;
    }
}
