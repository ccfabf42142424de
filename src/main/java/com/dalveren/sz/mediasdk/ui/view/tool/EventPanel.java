/*
 * Brings tool events posted on the default EventBus into the camera tool area, which hands them
 * to all of its panels; it stops listening when the tool area is released.
 */
package com.dalveren.sz.mediasdk.ui.view.tool;

import androidx.annotation.Keep;

import com.dalveren.sz.mediasdk.ui.view.tool.bean.ToolEventBean;
import com.dalveren.sz.mediasdk.ui.view.tool.iview.ToolPanelView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class EventPanel implements ToolPanelView {
    public final SSZMediaToolPanel toolPanel;
    public ToolWrapper toolWrapper;

    public EventPanel(SSZMediaToolPanel toolPanel) {
        this.toolPanel = toolPanel;
        EventBus.getDefault().register(this);
    }

    @Override
    public void setToolWrapper(ToolWrapper wrapper) {
        toolWrapper = wrapper;
    }

    @Keep
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onToolEventPosted(ToolEventBean event) {
        toolPanel.dispatchToolEvent(event);
    }

    @Override
    public void onRelease() {
        EventBus.getDefault().unregister(this);
    }
}
