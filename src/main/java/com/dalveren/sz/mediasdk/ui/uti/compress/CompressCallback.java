/*
 * Told on the main thread when a compress task ends: the task's id and the paths of the
 * compressed video and its cover.
 */
package com.dalveren.sz.mediasdk.ui.uti.compress;

public interface CompressCallback {
    void onCompressResult(int taskId, String videoPath, String coverPath);
}
