/*
 * Receives finished dial test report models for delivery.
 */
package com.dalveren.sz.endpoint.dialtest.reporter;

import com.dalveren.sz.endpoint.dialtest.model.MMCDetectReportModel;

public interface MMCReportSink {
    void report(MMCDetectReportModel model);
}
