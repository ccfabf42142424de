/*
 * How a media job's result is processed when it is exported (the process type the edit page is
 * opened with; 0 is the default processing).
 */
package com.dalveren.sz.mediasdk.config;

import androidx.annotation.Keep;

import java.io.Serializable;

@Keep
public class SSZMediaExportConfig implements Serializable {
    private int processType;

    public int getProcessType() {
        return processType;
    }

    public void setProcessType(int processType) {
        this.processType = processType;
    }
}
