/*
 * Gathers shared report fields in one ReportDataStore and sends upload telemetry events through
 * LiveTechTracker. The constructor fills device, app and environment fields once, and callers then
 * put event-specific values into the same store. Each report method lazily builds its creator over
 * that store, refreshes the network type and reports the built event. Every creator holds the same
 * store, so a value set for one event stays visible to the next until it is overwritten.
 */
package com.dalveren.sz.picuploadsdk.report;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.dalveren.livetechtrackreport.LiveTechTracker;
import com.dalveren.sz.endpoint.endpointservice.network.NetWorkUtils;
import com.dalveren.sz.mmsendpointcommon.env.util.MMSAppInfoUtil;
import com.dalveren.sz.picuploadsdk.AbTestReader;
import com.dalveren.sz.picuploadsdk.report.creator.FileTransferEventCreator;
import com.dalveren.sz.picuploadsdk.report.creator.NotifyEventCreator;
import com.dalveren.sz.picuploadsdk.report.creator.PreuploadEventCreator;
import com.squareup.wire.Message;

/**
 * 所有单次发送的event创建都会复用同一个eventData。
 * 相应的，需要关注线程安全问题，确保eventData是在当前线程单向写，然后单向读order的。
 */
public class ReportManager {

    public Context context;

    /**
     * 单次行为的公共埋点数据
     */
    public ReportDataStore eventData;

    /**
     * When false, the report methods still create their creator but neither refresh network info
     * nor send anything.
     */
    public boolean enabled = true;

    public PreuploadEventCreator preuploadCreator;

    public FileTransferEventCreator fileTransferCreator;

    public NotifyEventCreator notifyCreator;

    public ReportManager(@NonNull Context context,int biz) {
        this.context = context;
        this.eventData = new ReportDataStore(17, 26);
        ensureEventData();
        fillBaseInfo(biz);
    }

    public ReportDataStore getEventData() {
        return eventData;
    }

    public final void ensureEventData() {
        if (eventData == null) {
            eventData = new ReportDataStore(17, 26);
        }
    }

    /**
     * 每次事件发送时刷新
     */
    public final void fillNetworkInfo() {
        // With no context, the previous network value at int key 2 is kept.
        if (context != null) {
            int trackedNetworkType = NetWorkUtils.getTrackedNetworkType(context);
            eventData.putIntValue(2, trackedNetworkType);
        }
    }

    /**
     * 初始化的时候填充一次
     */
    public final void fillBaseInfo(int biz) {

        // These are the keys EventCreator.buildHeader reads: string keys 0 to 8, int keys 1, 2 and
        // 25, and long key 0. A uid of -1 leaves long key 0 unset, so the header then reads 0.
        if (MMSAppInfoUtil.getUid() != -1L) {
            this.eventData.putLongValue(0, MMSAppInfoUtil.getUid());
        }
        if (!TextUtils.isEmpty(MMSAppInfoUtil.getAppDeviceId())) {
            this.eventData.putStringValue(0, MMSAppInfoUtil.getAppDeviceId());
        }
        if (!TextUtils.isEmpty(MMSAppInfoUtil.getAppVersion())) {
            this.eventData.putStringValue(3, MMSAppInfoUtil.getAppVersion());
        }
        if (!TextUtils.isEmpty(MMSAppInfoUtil.getEnvStr())) {
            this.eventData.putStringValue(5, MMSAppInfoUtil.getEnvStr());
        }

        this.eventData.putStringValue(2, String.valueOf(Build.VERSION.SDK_INT));
        // Brand and model are joined with no separator, so brand "abc" with model "X1" gives
        // "abcX1".
        this.eventData.putStringValue(1, Build.BRAND + Build.MODEL);
        this.eventData.putIntValue(1, 0);
        this.eventData.putStringValue(4, "");

        // A failure to read the network type is only printed, so construction still completes and
        // int key 2 reads 0 if it was never set.
        try {
            if (context != null) {
                int trackedNetworkType = NetWorkUtils.getTrackedNetworkType(context);
                this.eventData.putIntValue(2, trackedNetworkType);
            } else {
                this.eventData.putIntValue(2, 0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        this.eventData.putStringValue(6, "");
        this.eventData.putStringValue(7, "v1.0");
        this.eventData.putLongValue(3, 0);
        this.eventData.putLongValue(4, 0);
        this.eventData.putIntValue(5, 1);
        this.eventData.putIntValue(6, 0);
        String abTest = AbTestReader.getAbTest();

        // Stores "" in place of a null A/B test value.
        this.eventData.putStringValue(8, abTest != null ? abTest : "");
        // buildHeader sends biz from int key 25 in every event header.
        this.eventData.putIntValue(25, biz);
    }

    public void reportFileTransfer() {
        try {
            // The creator is built on the first call and keeps a reference to eventData, so later
            // puts into the store show up in its events.
            if (fileTransferCreator == null) {
                fileTransferCreator = new FileTransferEventCreator(eventData);
            }
            if (enabled) {
                // Refreshed just before building because the network may have changed since
                // construction.
                fillNetworkInfo();
                Message message = fileTransferCreator.buildEvent(0);
                // Any Exception from building or reporting is caught and printed instead of
                // reaching the caller.
                LiveTechTracker.getInstance(context).report(message);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public void reportNotify() {
        try {
            if (notifyCreator == null) {
                notifyCreator = new NotifyEventCreator(eventData);
            }
            if (enabled) {
                fillNetworkInfo();
                Message message = notifyCreator.buildEvent(0);
                LiveTechTracker.getInstance(context).report(message);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public void reportPreupload() {

        try {

            if (preuploadCreator == null) {
                preuploadCreator = new PreuploadEventCreator(eventData);
            }
            if (enabled) {
                fillNetworkInfo();
                Message message = preuploadCreator.buildEvent(0);
                LiveTechTracker.getInstance(context).report(message);
            }
        }catch (Exception e){
            e.printStackTrace();
        }

    }

}
