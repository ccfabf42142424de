/*
 * Hands the magic recommended for this recording to the magic panel (as a MagicRecommendEvent):
 * the one set with setConfig, or else the one the page's music-magic view json describes.
 */
package com.dalveren.sz.mediasdk.magic;

import android.text.TextUtils;

import com.dalveren.sz.mediasdk.config.SSZMediaGlobalConfig;
import com.dalveren.sz.mediasdk.config.SSZRecommendedMagicConfig;
import com.dalveren.sz.mediasdk.event.MagicRecommendEvent;
import com.dalveren.sz.mediasdk.mediautils.utils.log.Logger;
import com.dalveren.sz.mediasdk.ui.view.tool.SSZMediaToolPanel;
import com.dalveren.sz.mediasdk.ui.view.tool.ToolWrapper;
import com.dalveren.sz.mediasdk.ui.view.tool.iview.ToolPanelView;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import org.greenrobot.eventbus.EventBus;

public class MagicRecShootHelper implements ToolPanelView {
    private static final String TAG = "MagicRecShootHelper";

    public final SSZMediaToolPanel toolPanel;
    public ToolWrapper toolWrapper;
    public SSZRecommendedMagicConfig config;

    public MagicRecShootHelper(SSZMediaToolPanel toolPanel) {
        this.toolPanel = toolPanel;
    }

    @Override
    public void setToolWrapper(ToolWrapper wrapper) {
        toolWrapper = wrapper;
    }

    public void setConfig(SSZRecommendedMagicConfig config) {
        this.config = config;
    }

    public void applyConfig(SSZMediaGlobalConfig globalConfig, String musicMagicViewJson) {
        SSZRecommendedMagicConfig recommended = config;
        if (recommended == null && !TextUtils.isEmpty(musicMagicViewJson)) {
            try {
                recommended = new Gson().fromJson(musicMagicViewJson, SSZRecommendedMagicConfig.class);
            } catch (JsonParseException e) {
                Logger.warn(TAG, "applyConfig: bad music magic json: " + e.getMessage());
            }
        }
        if (recommended != null) {
            EventBus.getDefault().post(new MagicRecommendEvent(recommended));
        }
    }
}
