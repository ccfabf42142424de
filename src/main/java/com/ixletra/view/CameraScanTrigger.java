/*
 * Receives camera preview frames and, while running, forwards frames more than 250 ms apart to
 * ScanManager.scan, together with the frame size, the code type and the result callback. configure
 * must be called first; until then scanManager is null and frames are dropped.
 */
package com.ixletra.view;

import android.hardware.Camera;

import androidx.annotation.Nullable;

import com.ixletra.ScanManager;
import com.ixletra.analysis.result.ScanCallback;
import com.ixletra.utils.ScanLog;

public final class CameraScanTrigger implements Camera.PreviewCallback {
    public ScanCallback callback;
    public ScanManager scanManager;
    public Camera.Size previewSize;
    public int codeType;

    /**
     * Starts at zero, so the first frame while running always passes the time check.
     */
    public long lastScanTime;

    /**
     * Marked volatile so that changes made by start and stop are seen by the frame callback
     * without locking.
     */
    public volatile boolean running;

    public void configure(ScanManager scanManager, int codeType, ScanCallback callback) {
        this.scanManager = scanManager;
        this.codeType = codeType;
        this.callback = callback;
    }

    public void setPreviewSize(@Nullable Camera.Size previewSize) {
        this.previewSize = previewSize;
    }

    public void setCodeType(int codeType) {
        this.codeType = codeType;
    }

    public void start() {
        running = true;
        if (scanManager != null) {
            scanManager.start();
        }
        ScanLog.info("CameraScanTrigger","CameraScanTrigger start");
    }

    public void stop() {
        running = false;
        if (scanManager != null) {
            scanManager.stop();
        }
        ScanLog.info("CameraScanTrigger","CameraScanTrigger stop");
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        if (!running) {
            return;
        }

        @SuppressWarnings("UnnecessaryLocalVariable") final CameraScanTrigger scanTrigger = this;
        final long curTime = System.currentTimeMillis();
        final long delta = curTime - scanTrigger.lastScanTime;

        // The check is strictly greater: after a scan at time T, frames at T+100 and T+250 are
        // skipped and a frame at T+260 is scanned. The timestamp is updated even if no scan
        // follows.
        if (delta > 250 /*ms*/) {
            scanTrigger.lastScanTime = curTime;

            // Falls back to the camera's own preview size when none was supplied, and keeps it for
            // later frames.
            if (scanTrigger.previewSize == null) {
                scanTrigger.previewSize = camera.getParameters().getPreviewSize();
            }

            if (scanTrigger.scanManager != null && scanTrigger.previewSize != null) {
                scanTrigger.scanManager.scan(data,
                        scanTrigger.previewSize.width,
                        scanTrigger.previewSize.height,
                        scanTrigger.codeType,
                        scanTrigger.callback);
            }
        }
    }
}
