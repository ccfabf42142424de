/*
 * The shared handle the tool panel gives to each of its panels and tools (set through
 * ToolPanelView.setToolWrapper).
 */
package com.dalveren.sz.mediasdk.ui.view.tool;

public class ToolWrapper {
}
