/*
 * Posted on the default EventBus by the single-choice album page when a medium is picked: the
 * medium, its position, the source that opened the page, whether the pick is valid, and the page.
 */
package com.dalveren.sz.mediasdk.event;

import android.app.Activity;

import com.dalveren.sz.mediasdk.media.SSZLocalMedia;

public class MediaSelectEvent {
    public SSZLocalMedia media;
    public int position;
    public int fromSource;
    public int type;
    public boolean isValid;
    public Activity activity;
}
