/*
 * Builds and sends one tracking event about image-get strategy from a SSZVideoUploadReportMap
 * filled with header fields. These are user and device identifiers, app version, environment, OS
 * level, device model, network type, and a business id that defaults to 101. The header is written
 * in the constructor and rewritten before each report, along with location when available, so
 * values such as network type reflect the moment of reporting. MMSImgGetStrategyEventCreator is
 * created once over the same map. setCanReport decides whether an event is built and sent; the map
 * is refreshed either way.
 */
package com.dalveren.sz.endpoint.endpointservice.report;

import android.os.Build;
import android.text.TextUtils;
import android.util.Pair;

import com.dalveren.livetechtrackreport.LiveTechTracker;
import com.dalveren.sz.endpoint.EndpointLibrary;
import com.dalveren.sz.endpoint.endpointservice.LocationHelper;
import com.dalveren.sz.endpoint.endpointservice.network.NetWorkUtils;
import com.dalveren.sz.endpoint.endpointservice.report.creator.MMSImgGetStrategyEventCreator;
import com.dalveren.sz.mmsendpointcommon.env.util.MMSAppInfoUtil;
import com.squareup.wire.Message;

public class SSZVideoUploadReport {
    private SSZVideoUploadReportMap sszLiveTechReportMap;
    private MMSImgGetStrategyEventCreator mmsImgGetStrategyEventCreator;
    private boolean canReport = true;
    /**
     * Integer.MIN_VALUE marks that no business id was set, and initHeader then writes 101 to
     * integer key 25.
     */
    private int biz = Integer.MIN_VALUE;

    public SSZVideoUploadReport() {
        sszLiveTechReportMap = new SSZVideoUploadReportMap(17, 26);
        initCreator();
        initHeader();
    }

    private void initCreator() {
        if (sszLiveTechReportMap == null) {
            sszLiveTechReportMap = new SSZVideoUploadReportMap(17, 26);
        }
    }

    private void initDataBeforeBuild() {
        initCreator();
        initHeader();

        try {
            // Location goes into double keys 44 and 45 from the pair's first and second values. A
            // null location leaves earlier values in place, and an exception is only printed, so
            // reporting continues.
            Pair<Double, Double> location = LocationHelper.getLocation(EndpointLibrary.getContext());
            if (location != null) {
                sszLiveTechReportMap.putDouble(44, location.first);
                sszLiveTechReportMap.putDouble(45, location.second);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initHeader() {
        // Each value type has its own keys, so string key 0 (device id) and long key 0 (uid) do
        // not collide. A uid of -1 or an empty id, version or environment leaves any earlier value
        // in place.
        if (MMSAppInfoUtil.getUid() != -1L) {
            sszLiveTechReportMap.putLong(0, MMSAppInfoUtil.getUid());
        }
        if (!TextUtils.isEmpty(MMSAppInfoUtil.getAppDeviceId())) {
            sszLiveTechReportMap.putString(0, MMSAppInfoUtil.getAppDeviceId());
        }
        if (!TextUtils.isEmpty(MMSAppInfoUtil.getAppVersion())) {
            sszLiveTechReportMap.putString(3, MMSAppInfoUtil.getAppVersion());
        }
        if (!TextUtils.isEmpty(MMSAppInfoUtil.getEnvStr())) {
            sszLiveTechReportMap.putString(5, MMSAppInfoUtil.getEnvStr());
        }
        // The SDK level is stored as a decimal string, and brand and model are joined with no
        // separator.
        sszLiveTechReportMap.putString(2, Build.VERSION.SDK_INT + "");
        sszLiveTechReportMap.putString(1, Build.BRAND + Build.MODEL);
        sszLiveTechReportMap.putInteger(1, 0);
        sszLiveTechReportMap.putString(4, "");

        try {
            // Without a context the network type is written as 0; an exception leaves the earlier
            // value.
            if (EndpointLibrary.getContext() != null) {
                sszLiveTechReportMap.putInteger(2, NetWorkUtils.getTrackedNetworkType(EndpointLibrary.getContext()));
            } else {
                sszLiveTechReportMap.putInteger(2, 0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        sszLiveTechReportMap.putString(6, "");
        sszLiveTechReportMap.putString(7, "v1.0");
        sszLiveTechReportMap.putLong(3, 0L);
        sszLiveTechReportMap.putLong(4, 0L);
        sszLiveTechReportMap.putInteger(5, 1);
        sszLiveTechReportMap.putInteger(6, 0);
        sszLiveTechReportMap.putString(8, "");
        // A business id stored by setBiz takes precedence over the default 101, so each header
        // rebuild keeps the caller's id.
        sszLiveTechReportMap.putInteger(25, biz != Integer.MIN_VALUE ? biz : 101);
    }

    public void setCanReport(boolean canReport) {
        this.canReport = canReport;
    }

    public SSZVideoUploadReportMap getReportMap() {
        return sszLiveTechReportMap;
    }

    public void stop() {

    }

    public void reportMMSImgGetStrategyEvent() {
        try {
            initDataBeforeBuild();
            // The creator is built lazily on the first report and is given this report's map
            // instance.
            if (mmsImgGetStrategyEventCreator == null) {
                mmsImgGetStrategyEventCreator = new MMSImgGetStrategyEventCreator(sszLiveTechReportMap);
            }
            if (canReport) {
                // Building and sending happen only while canReport is true; exceptions from either
                // are printed and not rethrown.
                Message event = mmsImgGetStrategyEventCreator.buildEvent(0);
                LiveTechTracker.getInstance(EndpointLibrary.getContext()).report(event);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setBiz(int biz) {
        // Integer.MIN_VALUE is refused because it is the not-set marker. Other values are written
        // to key 25 at once and kept, so later initHeader calls write them again.
        if (sszLiveTechReportMap == null || biz == Integer.MIN_VALUE) {
            return;
        }
        this.biz = biz;
        sszLiveTechReportMap.putInteger(25, biz);
    }
}
