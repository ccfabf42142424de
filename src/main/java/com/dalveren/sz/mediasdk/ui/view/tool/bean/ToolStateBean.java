/*
 * State of the recording that the tool panel hands to its panels once a clip is recorded.
 */
package com.dalveren.sz.mediasdk.ui.view.tool.bean;

public class ToolStateBean {
}
