/*
 * Turns a dial test report model into a tracking message. Each report first rewrites device and
 * app fields into the DetectFieldStore at fixed indices, then copies the model's values into
 * further indices, and a DetectMessageCreator bound to that store builds the message that
 * SszTracker sends. The store holds state between reports, so a field not rewritten keeps its
 * previous value, and setNetworkType changes what later reports carry in long slot 7.
 */
package com.dalveren.sz.endpoint.dialtest.reporter;

import android.os.Build;
import android.text.TextUtils;

import com.dalveren.sz.endpoint.EndpointLibrary;
import com.dalveren.sz.endpoint.dialtest.model.MMCDetectReportModel;
import com.dalveren.sz.endpoint.dialtest.reporter.creator.DetectMessageCreator;
import com.dalveren.sz.endpoint.endpointservice.network.NetWorkUtils;
import com.dalveren.sz.mmsendpointcommon.env.util.MMSAppInfoUtil;
import com.dalveren.sz.mmsendpointcommon.util.MMSLog;
import com.dalveren.sz.ssztracking.SszTracker;
import com.squareup.wire.Message;

/** 按索引填充消息字段 使用DetectMessageCreator创建消息 */
public class MMCEndpointDetectReporter {

    /**
     * When false, fields are still filled but no message is created or sent.
     */
    public boolean reportEnabled = true;
    /**
     * MIN_VALUE means unset and is written as 0.
     */
    public int networkType = Integer.MIN_VALUE;
    public DetectFieldStore fieldStore;

    public DetectMessageCreator messageCreator;

    public MMCEndpointDetectReporter() {
        // The store must exist before fillDeviceInfo runs, because that method writes into it
        // without a null check.
        fieldStore = new DetectFieldStore(17, 26);
        ensureFieldStore();
        fillDeviceInfo();
    }

    public final void ensureFieldStore() {
        if (fieldStore == null) {
            fieldStore = new DetectFieldStore(17, 26);
        }
    }

    public final void fillModel(MMCDetectReportModel report) {
        ensureFieldStore();
        fillDeviceInfo();
        try {
            // long
            fieldStore.putInt(9, report.dnsCost);
            fieldStore.putInt(8, report.loop);
            fieldStore.putInt(10, report.pingCost);
            fieldStore.putInt(17, report.httpDownloadSpeed);
            fieldStore.putInt(18, report.httpDownloadCode);
            // String
            fieldStore.putString(12, report.domain);
            fieldStore.putString(13, report.oper);
            fieldStore.putString(14, report.serverIp);
            fieldStore.putString(11, report.mtrCost);
            fieldStore.putString(9, report.mtrLostRate);
            fieldStore.putString(10, report.mtrRouters);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void fillDeviceInfo() {
        // A uid of -1 and empty strings are skipped, so the prior value of those slots stays in
        // place.
        if (-1
                != MMSAppInfoUtil.getUid()) {
            fieldStore.putLong(
                    0,
                    MMSAppInfoUtil.getUid());
        }
        if (!TextUtils.isEmpty(MMSAppInfoUtil.getAppVersion())) {
            fieldStore.putString(0,
                    MMSAppInfoUtil.getAppVersion());
        }
        if (!TextUtils.isEmpty(MMSAppInfoUtil.getPlatform())) {
            fieldStore.putString(
                    3,
                    MMSAppInfoUtil.getPlatform());
        }
        if (!TextUtils.isEmpty(MMSAppInfoUtil.getCountryStr())) {
            fieldStore.putString(
                    5,
                    MMSAppInfoUtil.getCountryStr());
        }
        fieldStore.putString(
                2, Build.VERSION.SDK_INT + "");
        fieldStore.putString(
                1, Build.BRAND + Build.MODEL);
        fieldStore.putInt(
                1, 0);
        fieldStore.putString(
                4, "");
        fieldStore.putString(
                6, "");
        fieldStore.putString(
                7, "1.0.0");
        fieldStore.putLong(
                3, 0L);
        fieldStore.putLong(
                4, 0L);
        fieldStore.putInt(
                5, 1);
        fieldStore.putInt(
                6, 0);
        fieldStore.putString(
                8, "");
        // Without a context, the tracked network type in long slot 2 falls back to 0.
        if (EndpointLibrary.getContext() != null) {
            fieldStore.putInt(
                    2,
                    NetWorkUtils.getTrackedNetworkType(EndpointLibrary.getContext()));
        }else{
            fieldStore.putInt(
                    2, 0);
        }

        fieldStore.putInt(
                7,
                networkType == Integer.MIN_VALUE
                        ? 0
                        : networkType);
    }

    public void report(MMCDetectReportModel report) {
        try {
            fillModel(report);
            if (messageCreator == null) {
                // Created once and bound to the current store; later fills change the same store
                // it reads from.
                messageCreator = new DetectMessageCreator(fieldStore);
            }
            if (reportEnabled) {
                Message message = messageCreator.createEvent(0);
                MMSLog.logDebug("MMCEndpointDetectReporter", "reportMMCDetect " + message);
                SszTracker.reportMessage(message);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setNetworkType(int networkType) {
        if (fieldStore == null) {
            return;
        }
        if (networkType == Integer.MIN_VALUE) {
            return;
        }

        this.networkType = networkType;
        fieldStore.putInt(7, networkType);
    }

    public void onNetworkChanged(int priority) {
        if (fieldStore == null) {
            return;
        }
    }
}
