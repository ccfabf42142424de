/*
 * ARouter service at "/app/DebugPanelImpl" implementing IDebugPanel, with an init that does
 * nothing.
 */
package com.dalveren.app.serviceimpl;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dalveren.core.services.IDebugPanel;

@Route(path = "/app/DebugPanelImpl")
public class DebugPanelService implements IDebugPanel {
    @Override
    public void init(Context context) {

    }
}
