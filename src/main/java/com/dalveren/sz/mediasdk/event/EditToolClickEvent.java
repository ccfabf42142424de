/*
 * Posted on the default EventBus when a tool of the edit page is tapped.
 */
package com.dalveren.sz.mediasdk.event;

public class EditToolClickEvent {
}
