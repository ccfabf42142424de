package com.dalveren.zilean.lib.reporter;

import com.dalveren.zilean.loader.shareutil.report.ReportEvent;

/**
 * Sends Zilean's events on.
 */
public interface EventReporter {
    void onEvent(ReportEvent event);
}
