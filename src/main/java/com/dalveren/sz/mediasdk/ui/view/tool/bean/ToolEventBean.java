/*
 * An event the tool panel dispatches to all of its panels.
 */
package com.dalveren.sz.mediasdk.ui.view.tool.bean;

public class ToolEventBean {
}
