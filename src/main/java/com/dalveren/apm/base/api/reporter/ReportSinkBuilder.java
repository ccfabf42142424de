package com.dalveren.apm.base.api.reporter;

/**
 * A report data builder
 *
 * @see ReportSink
 */
public interface ReportSinkBuilder {

    /**
     * Build a new ReportSink
     * @return a new ReportSink instance
     */
    ReportSink build();
}
