/*
 * Layout resource id constants: the first four are literals, while webViewDialog is read from the
 * app's generated R class.
 */
package com.dalveren.sz.livechatcontainer;

// Layout resource ids
public final class LayoutIds {
    public static final int layoutFooter = 2131493292;
    public static final int layoutHeader = 2131493291;
    public static final int layoutItem = 2131493290;
    public static final int layoutMain = 2131493052;
    public static final int webViewDialog = com.dalveren.app.R.layout.livechat_web_view_dialog;
}
