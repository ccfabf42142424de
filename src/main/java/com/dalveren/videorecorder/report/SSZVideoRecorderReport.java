package com.dalveren.videorecorder.report;

import android.content.Context;

import com.dalveren.sz.endpoint.endpointservice.report.SSZVideoUploadReportMap;

/**
 * One report shared by the whole video recorder: its parts put values under int keys while a
 * transcode runs, and the handler sends and drops it at the end. The values use the same keyed map
 * as the upload report. getInstance ignores the context (callers pass null).
 */
public class SSZVideoRecorderReport {
    private static SSZVideoRecorderReport instance;

    private final SSZVideoUploadReportMap reportMap = new SSZVideoUploadReportMap();

    private SSZVideoRecorderReport() {
    }

    public static synchronized SSZVideoRecorderReport getInstance(Context context) {
        if (instance == null) {
            instance = new SSZVideoRecorderReport();
        }
        return instance;
    }

    public SSZVideoUploadReportMap getReportMap() {
        return reportMap;
    }

    /**
     * The project holds no event message for the recorder, so the collected values are written
     * to the log.
     */
    public void reportInteractVideoRecorederEvent() {
        reportMap.printMap();
    }

    /**
     * Drops the shared instance, so the next getInstance starts an empty report.
     */
    public void onDestory() {
        synchronized (SSZVideoRecorderReport.class) {
            if (instance == this) {
                instance = null;
            }
        }
    }
}
