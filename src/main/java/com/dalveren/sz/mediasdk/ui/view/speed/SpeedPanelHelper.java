/*
 * The camera tool area's hold on the speed panel: the speeds can be picked only while it is
 * enabled (not while recording, for example).
 */
package com.dalveren.sz.mediasdk.ui.view.speed;

import android.view.ViewGroup;

import com.dalveren.sz.mediasdk.ui.view.tool.ToolWrapper;
import com.dalveren.sz.mediasdk.ui.view.tool.iview.ToolPanelView;

public class SpeedPanelHelper implements ToolPanelView {
    public final SpeedPanel speedPanel;
    public ToolWrapper toolWrapper;

    public SpeedPanelHelper(SpeedPanel speedPanel) {
        this.speedPanel = speedPanel;
    }

    @Override
    public void setToolWrapper(ToolWrapper wrapper) {
        toolWrapper = wrapper;
    }

    public void setEnabled(boolean enabled) {
        speedPanel.setEnabled(enabled);
        ViewGroup tabs = SpeedPanel.getTabContainer(speedPanel);
        if (tabs != null) {
            for (int i = 0; i < tabs.getChildCount(); i++) {
                tabs.getChildAt(i).setEnabled(enabled);
            }
        }
    }
}
