/*
 * Receives detect report models through the sink interface and runs each one on the shared
 * ThreadKit executor, where the stored network settings are applied to the one owned
 * MMCEndpointDetectReporter before the model is handed on.
 */
package com.dalveren.sz.endpoint.dialtest.reporter;

import com.dalveren.sz.endpoint.dialtest.model.MMCDetectReportModel;
import com.dalveren.sz.szthreadkit.ThreadKit;

/**
 * Hands each report to a background executor so that it runs off the caller's thread.
 */
public class AsyncReporter implements MMCReportSink {
    public int networkType = Integer.MIN_VALUE;
    public int pendingPriority = Integer.MIN_VALUE;
    public final MMCEndpointDetectReporter reporter;

    public AsyncReporter() {
        reporter = new MMCEndpointDetectReporter();
    }

    private void reportModel(MMCDetectReportModel model) {
        // Zero skips the call; the default MIN_VALUE still passes here and is then ignored by
        // setNetworkType.
        if (networkType != 0) {
            reporter.setNetworkType(networkType);
        }
        if (pendingPriority != 0) {
            reporter.onNetworkChanged(pendingPriority);
        }
        reporter.report(model);
    }

    @Override
    public void report(final MMCDetectReportModel model) {
        if (null == model) {
            return;
        }
        ThreadKit.getExecutor().execute(() -> reportModel(model));
    }
}
