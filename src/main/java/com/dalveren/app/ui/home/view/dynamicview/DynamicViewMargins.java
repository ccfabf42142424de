/*
 * Every margin lookup returns 0, whatever view is passed, including null.
 */
package com.dalveren.app.ui.home.view.dynamicview;

/**
 * 获得预定义的边距大小
 */
public final class DynamicViewMargins {

    public static int leftMarginOf(DynamicView dynamicView) {
        return 0;
    }

    public static int rightMarginOf(DynamicView dynamicView) {
        return 0;
    }
}
