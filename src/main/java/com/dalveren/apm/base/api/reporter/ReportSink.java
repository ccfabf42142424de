package com.dalveren.apm.base.api.reporter;

import androidx.annotation.NonNull;

/**
 * A report data interface
 */
public interface ReportSink {

    /**
     * Submit a new report data
     *
     * @param data generated data
     */
    void submit(@NonNull ReportData data);
}
