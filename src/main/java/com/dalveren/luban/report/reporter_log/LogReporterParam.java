/*
 * Report descriptor for the log reporter. It marks itself as HTTP data, picks the upload endpoint
 * by environment and names its task. Every other ReportInfo member delegates to
 * ReportInfo.DefaultImpls, passing this.
 */
package com.dalveren.luban.report.reporter_log;

import com.dalveren.luban.common.model.ReportData;
import com.dalveren.luban.common.model.ReportInfo;
import com.dalveren.luban.common.model.common.DataOuterClass;
import com.dalveren.luban.common.utils.context.ContextState;

import kotlin.coroutines.Continuation;

public final class LogReporterParam implements ReportInfo {
    @Override
    public ReportData getData() {
        return ReportInfo.DefaultImpls.getData(this);
    }

    /**
     * These suspending conversions take a Continuation and return Object, so the result is either
     * the value or the coroutine suspension marker.
     */
    @Override
    public Object getJsonData(Continuation<? super String> continuation) {
        return ReportInfo.DefaultImpls.getJsonData(this, continuation);
    }

    @Override
    public Object getPbData(Continuation<? super DataOuterClass.Data> continuation) {
        return ReportInfo.DefaultImpls.getPbData(this, continuation);
    }

    /**
     * Hard-coded to true instead of delegating, so this report is always treated as HTTP data.
     */
    @Override
    public boolean isHTTPData() {
        return true;
    }

    @Override
    public boolean isPbData() {
        return ReportInfo.DefaultImpls.isPbData(this);
    }

    @Override
    public Object mapToJsonData(Continuation<? super String> continuation) {
        return ReportInfo.DefaultImpls.mapToJsonData(this, continuation);
    }

    @Override
    public Object mapToPbData(Continuation<? super DataOuterClass.Data> continuation) {
        return ReportInfo.DefaultImpls.mapToPbData(this, continuation);
    }

    @Override
    public void onPreReport() {
        ReportInfo.DefaultImpls.onPreReport(this);
    }

    @Override
    public String reportUrl() {
        // The test-environment flag chooses between the test host and the production host, and
        // both use the same upload path.
        if (ContextState.AppContextHolder.isTestEnv()) {
            return "https://reporting-test.example/logcat-receiver/api/v1/logcat/uploadDetail";
        } else {
            return "https://reporting.example/logcat-receiver/api/v1/logcat/uploadDetail";
        }
    }

    @Override
    public String taskName() {
        return "LogReporter";
    }
}
