/*
 * Contract for a dial-test driver: set a reporter, register finish listeners, then run one
 * detection that fills the caller's report model.
 */
package com.dalveren.sz.endpoint.dialtest.detect;

import com.dalveren.sz.endpoint.dialtest.defaultdetect.DefaultDetectImpl;
import com.dalveren.sz.endpoint.dialtest.model.MMCDetectReportModel;
import com.dalveren.sz.endpoint.dialtest.reporter.MMCReportSink;

public interface Detector {

    void startDetect(MMCDetectConfig config, int index, MMCDetectReportModel reportModel);

    void addListener(DefaultDetectImpl.OnDetectFinishListener listener);

    void setReporter(MMCReportSink reporter);
}
