/*
 * The camera tool area as its panels and tools see it (through ToolWrapper): its state, its
 * panels (1001 magic, 1002 beauty, 1003 music, 1004 pause, 1005 duet) and its tools.
 */
package com.dalveren.sz.mediasdk.ui.view.tool.iview;

import com.dalveren.sz.mediasdk.magic.MagicInfo;
import com.dalveren.sz.mediasdk.ui.view.tool.icon.BaseToolItemView;

import java.util.List;

public interface ToolPanel {

    /** 0 initial, 1 preparing, 2 recording, 3 recorded. */
    int getCurrentState();

    boolean isPanelShowing(int panel);

    boolean isAnyPanelShowing();

    /** The first tool of the type that supports the mode (bit flags 1 photo, 2 video), or null. */
    BaseToolItemView findTool(int mode, int toolType);

    List<BaseToolItemView> getToolsByType(int mode, int toolType);

    void showMagicPanel();

    void showBeautyPanel();

    void showTimerPanel();

    void showDuetPanel();

    void setSpeedEnabled(boolean enabled);

    void postMessage(int msgId, Object msg);

    void postPanelMessage(int what, Object param);

    /** Tells every panel which magic the camera now applies. */
    void notifyMagicEffectChanged(MagicInfo magicInfo);
}
