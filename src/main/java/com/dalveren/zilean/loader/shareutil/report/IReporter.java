package com.dalveren.zilean.loader.shareutil.report;

/**
 * Receives Zilean's load and patch events.
 */
public interface IReporter {
    void report(ReportEvent event);
}
