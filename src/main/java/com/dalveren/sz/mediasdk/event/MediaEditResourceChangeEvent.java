/*
 * Posted on the default EventBus when the media or resources being edited change, so the edit
 * page reloads them.
 */
package com.dalveren.sz.mediasdk.event;

public class MediaEditResourceChangeEvent {
}
