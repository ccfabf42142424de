/*
 * What a media job tells its owner while it runs: page events (e.g. "event_camera_change" with the
 * new facing) and the cover of a compressed video once its first frame is saved.
 */
package com.dalveren.sz.mediasdk;

public interface SSZMediaCallBack {
    void mediaDidReceiveEvent(String jobId, String event, Object data);

    void mediaDidCompressFirstFrame(String workDir, int taskId, boolean success, String coverPath);
}
