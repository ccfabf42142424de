/*
 * Hears the camera's recorder: how far the clip is (ms), the finished clip (its file, video
 * length in ms and audio length), and whether the camera could be opened.
 */
package com.dalveren.sz.mediasdk.camera;

public interface CameraRecordListener {
    void onProgress(long recordedLength);

    void onRecordCompleted(String outputPath, long recordedLength, long audioRecordLength);

    void onConnected();

    void onConnectFailed();
}
