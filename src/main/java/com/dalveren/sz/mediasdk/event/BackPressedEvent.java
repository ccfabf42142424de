/*
 * Posted on the default EventBus when the draft box page is left with the back key.
 */
package com.dalveren.sz.mediasdk.event;

public class BackPressedEvent {
}
