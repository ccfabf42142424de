/*
 * Shared forwarding of a tool panel: lifecycle calls, tool events and music / magic changes go
 * down to every tool (ToolPanelView) inside the panel's view tree, while a child touch goes up to
 * the nearest enclosing ToolPanelView.
 */
package com.dalveren.sz.mediasdk.ui.view.tool.iview;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.dalveren.sz.mediasdk.data.MusicInfo;
import com.dalveren.sz.mediasdk.magic.MagicInfo;
import com.dalveren.sz.mediasdk.ui.view.tool.bean.ToolEventBean;

public final class ToolPanelHelper {

    private interface ToolAction {
        void apply(ToolPanelView tool);
    }

    private ToolPanelHelper() {
    }

    /** Applies the action to each ToolPanelView below panel; a tool's own children are left to it. */
    private static void forEachTool(ToolPanelView panel, ToolAction action) {
        if (panel instanceof ViewGroup) {
            dispatch((ViewGroup) panel, action);
        }
    }

    private static void dispatch(ViewGroup group, ToolAction action) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof ToolPanelView) {
                action.apply((ToolPanelView) child);
            } else if (child instanceof ViewGroup) {
                dispatch((ViewGroup) child, action);
            }
        }
    }

    public static void onChildTouched(ToolPanelView panel, boolean hasChildTouched) {
        if (!(panel instanceof View)) {
            return;
        }
        ViewParent parent = ((View) panel).getParent();
        while (parent != null) {
            if (parent instanceof ToolPanelView) {
                ((ToolPanelView) parent).onChildTouched(hasChildTouched);
                return;
            }
            parent = parent.getParent();
        }
    }

    public static void onResume(ToolPanelView panel) {
        forEachTool(panel, ToolPanelView::onResume);
    }

    public static void onPause(ToolPanelView panel) {
        forEachTool(panel, ToolPanelView::onPause);
    }

    public static void onStart(ToolPanelView panel) {
        forEachTool(panel, ToolPanelView::onStart);
    }

    public static void onStop(ToolPanelView panel) {
        forEachTool(panel, ToolPanelView::onStop);
    }

    public static void onDestroy(ToolPanelView panel) {
        forEachTool(panel, ToolPanelView::onDestroy);
    }

    public static void onCustomAction(ToolPanelView panel, int id, Object callback) {
        forEachTool(panel, tool -> tool.onCustomAction(id, callback));
    }

    public static void onCustomEvent(ToolPanelView panel, int id, Object callback) {
        forEachTool(panel, tool -> tool.onCustomEvent(id, callback));
    }

    public static void onToolEvent(ToolPanelView panel, ToolEventBean toolEventBean) {
        forEachTool(panel, tool -> tool.onToolEvent(toolEventBean));
    }

    public static void onMusicChanged(ToolPanelView panel, MusicInfo musicInfo) {
        forEachTool(panel, tool -> tool.onMusicChanged(musicInfo));
    }

    public static void onMagicChanged(ToolPanelView panel, MagicInfo magicInfo) {
        forEachTool(panel, tool -> tool.onMagicChanged(magicInfo));
    }
}
