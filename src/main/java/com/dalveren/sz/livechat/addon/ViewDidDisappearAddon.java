/*
 * Final subclass of the same-named addon. With no constructor declared here, it relies on the
 * parent's no-argument constructor.
 */
package com.dalveren.sz.livechat.addon;

public final class ViewDidDisappearAddon extends com.dalveren.sz.livechat.addon.viewdiddisappear.ViewDidDisappearAddon {
}
