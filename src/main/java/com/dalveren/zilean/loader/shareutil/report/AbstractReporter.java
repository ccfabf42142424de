package com.dalveren.zilean.loader.shareutil.report;

/**
 * Lets a subclass add parameters to each event (wrapEvent) before it is sent (onReport).
 */
public abstract class AbstractReporter implements IReporter {

    public ReportEvent wrapEvent(ReportEvent event) {
        return event;
    }

    @Override
    public final void report(ReportEvent event) {
        ReportEvent wrapped = wrapEvent(event);
        if (wrapped != null) {
            onReport(wrapped);
        }
    }

    protected abstract void onReport(ReportEvent event);
}
