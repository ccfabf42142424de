/*
 * Posted on the default EventBus when a trim page closes, so the pages under it refresh the media
 * they show.
 */
package com.dalveren.sz.mediasdk.event;

public class TrimPageClosedEvent {
}
