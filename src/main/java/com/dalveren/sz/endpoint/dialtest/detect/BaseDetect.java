/*
 * Shared report path for detectors: postMtrReport reads the model's hop list and posts to the main
 * looper, which moves the work on to the ThreadKit executor. There the hops are folded into
 * summary strings and the model is passed to the subclass's deliverReport. The model object itself
 * is passed along, not copied, so writes made to it after posting can show up in the delivered
 * report.
 */
package com.dalveren.sz.endpoint.dialtest.detect;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.dalveren.sz.endpoint.dialtest.model.MMCDetectReportModel;
import com.dalveren.sz.networkmonitor.ping.BaseTraceContainer;
import com.dalveren.sz.szthreadkit.ThreadKit;

import java.util.concurrent.CopyOnWriteArrayList;

public abstract class BaseDetect {
    // Joins per-hop values with ';' and drops the trailing separator.
    private void fillMtrSummary(CopyOnWriteArrayList<BaseTraceContainer> data, MMCDetectReportModel reportModel) {
        // A hop adds to a list only when it has that value, so the three lists can differ in
        // length. Example: hops with losses "10%" and "0%" and delays "12" and empty give
        // mtrLostRate "10;0" and mtrCost "12".
        StringBuilder sbCost = new StringBuilder();
        StringBuilder sbRoute =  new StringBuilder();
        StringBuilder sbLostRate = new StringBuilder();
        if (data != null) {
            for (BaseTraceContainer traceObj : data) {
                String lostRate = traceObj.getMtrLossRate();
                if (!TextUtils.isEmpty(lostRate)) {
                    if (lostRate.contains("%")) {
                        lostRate = lostRate.replace("%", "");
                    }
                    sbLostRate.append(lostRate);
                    sbLostRate.append(";");
                }
                String mtr = traceObj.getMtrAvgDelay();

                if (!TextUtils.isEmpty(mtr)) {
                    sbCost.append(mtr);
                    sbCost.append(";");
                }
                String ip = traceObj.getIp();
                if (!TextUtils.isEmpty(ip)) {
                    sbRoute.append(ip);
                    sbRoute.append(";");
                }
            }
        }
        // If no hop supplied a value, the model field keeps whatever it already held.
        String costSummary = sbCost.toString();
        if (!TextUtils.isEmpty(costSummary)) {
            reportModel.mtrCost = costSummary.substring(0, costSummary.length() -1);
        }
        String routeSummary = sbRoute.toString();
        if (!TextUtils.isEmpty(routeSummary)) {
            reportModel.mtrRouters = routeSummary.substring(0, routeSummary.length() -1);
        }
        String lostRateSummary = sbLostRate.toString();
        if (!TextUtils.isEmpty(lostRateSummary)) {
            reportModel.mtrLostRate = lostRateSummary.substring(0, lostRateSummary.length() - 1);
        }
        deliverReport(reportModel);
    }

    private void fillMtrSummaryAsync(CopyOnWriteArrayList<BaseTraceContainer> data, MMCDetectReportModel reportModel) {
        ThreadKit.getExecutor().execute(() -> {
            fillMtrSummary(data, reportModel);
        });
    }

    public void postMtrReport(MMCDetectReportModel reportModel) {
        // The hop list reference is read now, before posting, so reassigning mtrData later does
        // not change this summary.
        CopyOnWriteArrayList<BaseTraceContainer> copyData = reportModel.mtrData;
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(() -> {
            fillMtrSummaryAsync(copyData, reportModel);
        });
    }

    /**
     * Empty hook; DefaultDetectImpl calls it with true right after starting the DNS check.
     */
    public void onDnsDone(boolean success) {

    }

    /**
     * Called on the executor thread with the summarised model.
     */
    public abstract void deliverReport(MMCDetectReportModel reportModel);
}
