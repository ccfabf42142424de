/*
 * What a page hands over when it sends one picked video to trimming: the video, the source that
 * asked (the key its trim callback is registered under), the tracking source and sub page, the
 * duration limits (ms), the job, the trim handle icon and the video's place in the page's list.
 */
package com.dalveren.sz.mediasdk.data;

import com.dalveren.sz.mediasdk.media.SSZLocalMedia;

public class SSZTrimEntranceBean {
    public SSZLocalMedia localMedia;
    public int fromSource;
    public int trackFromSource;
    public long minDuration;
    public long maxDuration;
    public String jobId;
    public String subPageName;
    public int leftResId;
    public int position;
}
