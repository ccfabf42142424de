/*
 * STAND-IN for the camera engine's preview view. The real one opens the device camera through the
 * media camera engine (with its beauty and magic renderers), shows the preview, takes photos and
 * records clips (with the chosen music mixed in). Neither the engine nor its renderers are part of
 * the app, so here the camera never opens: open reports a failed connect, a photo fails, a
 * recording ends at once with nothing recorded (length 0), and the settings are only kept.
 */
package com.dalveren.sz.mediacamera.apis;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class SSZMediaCameraView extends FrameLayout {

    /** What the camera reports; called on the main thread. */
    public interface Listener {
        void onOpened();

        void onOpenFailed();

        void onRecordProgress(long recordedMs);

        void onRecordFinished(String outputPath, long videoMs, long audioMs);

        void onPictureTaken(String path);

        void onPictureFailed();
    }

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private Listener listener;
    private boolean front;
    private boolean flashOn;
    private String magicPath;
    private float beautyLevel;
    private String musicPath;
    private String param;
    private boolean videoMode;
    private int previewWidth;
    private int previewHeight;

    public SSZMediaCameraView(Context context) {
        super(context);
    }

    public SSZMediaCameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void open(boolean front) {
        this.front = front;
        mainHandler.post(() -> {
            if (listener != null) {
                listener.onOpenFailed();
            }
        });
    }

    public void close() {
        mainHandler.removeCallbacksAndMessages(null);
    }

    public boolean isFront() {
        return front;
    }

    public void setFlash(boolean on) {
        flashOn = on;
    }

    public void setMagic(String path) {
        magicPath = path;
    }

    public void setBeauty(float level) {
        beautyLevel = level;
    }

    public void setMusic(String path, int startMs) {
        musicPath = path;
    }

    public void setParam(String param) {
        this.param = param;
    }

    public void setVideoMode(boolean videoMode) {
        this.videoMode = videoMode;
    }

    public void setPreviewSize(int width, int height) {
        previewWidth = width;
        previewHeight = height;
    }

    public void startRecord(String outputPath) {
        mainHandler.post(() -> {
            if (listener != null) {
                listener.onRecordFinished(outputPath, 0, 0);
            }
        });
    }

    public void stopRecord() {
    }

    public void takePicture(String outputPath) {
        mainHandler.post(() -> {
            if (listener != null) {
                listener.onPictureFailed();
            }
        });
    }
}
