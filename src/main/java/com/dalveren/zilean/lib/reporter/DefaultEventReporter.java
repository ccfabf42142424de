package com.dalveren.zilean.lib.reporter;

import android.content.Context;

import com.dalveren.zilean.lib.zilean.ZileanInstaller;
import com.dalveren.zilean.loader.shareutil.report.IReporter;
import com.dalveren.zilean.loader.shareutil.report.ReportEvent;

/**
 * Hands each event to the IReporter of the setting, when there is one.
 */
public class DefaultEventReporter implements EventReporter {

    protected final Context context;

    public DefaultEventReporter(Context context) {
        this.context = context;
    }

    @Override
    public void onEvent(ReportEvent event) {
        IReporter reporter = ZileanInstaller.getReporter();
        if (reporter != null && event != null) {
            reporter.report(event);
        }
    }
}
