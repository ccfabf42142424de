/*
 * One media job: its settings and the callback that hears its events. Jobs are made and looked up
 * by id through SSZMediaManager.
 */
package com.dalveren.sz.mediasdk;

import android.app.Activity;

import com.dalveren.sz.mediasdk.config.SSZMediaGlobalConfig;
import com.dalveren.sz.mediasdk.load.ServerTemplateProvider;
import com.dalveren.sz.mediasdk.load.TemplateProvider;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class SSZMediaJob {
    private final SSZMediaGlobalConfig globalConfig;
    private volatile SSZMediaCallBack callBack;
    /** The job's templates come from the configured server. */
    private final TemplateProvider templateProvider = new ServerTemplateProvider();
    /** The clips (file paths) a stitch brings into the recording, taken before the camera opens. */
    private volatile List<String> stitchCameraData = Collections.emptyList();
    /** Values of the host's business that travel with the job's edit data untouched. */
    private final Map<String, String> passBizMap = new ConcurrentHashMap<>();

    public SSZMediaJob(SSZMediaGlobalConfig globalConfig) {
        this.globalConfig = globalConfig;
    }

    public Map<String, String> getPassBizMap() {
        return passBizMap;
    }

    public SSZMediaGlobalConfig getGlobalConfig() {
        return globalConfig;
    }

    public String getJobId() {
        return globalConfig.getJobId();
    }

    public SSZMediaCallBack getCallBack() {
        return callBack;
    }

    public void setCallBack(SSZMediaCallBack callBack) {
        this.callBack = callBack;
    }

    public TemplateProvider getTemplateProvider() {
        return templateProvider;
    }

    public void setStitchCameraData(List<String> clipPaths) {
        stitchCameraData = clipPaths == null ? Collections.emptyList() : new ArrayList<>(clipPaths);
    }

    public boolean hasStitchCameraData() {
        return !stitchCameraData.isEmpty();
    }

    /**
     * Hands a page's operation (e.g. 2003: a draft was saved, with its save event) to the job's
     * owner as an event named by the code; true when an owner heard it.
     */
    public boolean shouldInterceptMediaOperation(Activity activity, int operation, Object data) {
        SSZMediaCallBack cb = callBack;
        if (cb == null) {
            return false;
        }
        cb.mediaDidReceiveEvent(getJobId(), String.valueOf(operation), data);
        return true;
    }
}
