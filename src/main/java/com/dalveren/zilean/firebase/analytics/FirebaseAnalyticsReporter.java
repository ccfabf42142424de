package com.dalveren.zilean.firebase.analytics;

import com.dalveren.zilean.Zilean;
import com.dalveren.zilean.ZileanReporter;
import com.dalveren.zilean.loader.shareutil.ZileanLog;
import com.dalveren.zilean.loader.shareutil.report.ReportEvent;
import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * Sends Zilean's events to Firebase Analytics, with their parameters as the event bundle.
 */
public class FirebaseAnalyticsReporter extends ZileanReporter {

    @Override
    protected void onReport(ReportEvent event) {
        try {
            FirebaseAnalytics.getInstance(Zilean.Instance.getApp())
                    .logEvent(event.getEventType(), event.getParams());
        } catch (Exception e) {
            ZileanLog.e("FirebaseAnalyticsReporter", e);
        }
    }
}
