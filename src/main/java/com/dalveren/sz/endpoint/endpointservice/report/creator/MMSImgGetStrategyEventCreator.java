package com.dalveren.sz.endpoint.endpointservice.report.creator;

import com.dalveren.sz.endpoint.endpointservice.report.SSZVideoUploadReportMap;
import com.dalveren.sz.endpoint.endpointservice.report.proto.MMSImgGetStrategyEvent;
import com.dalveren.sz.sztrackingkit.entity.Event;
import com.dalveren.sz.sztrackingkit.entity.Header;
import com.squareup.wire.Message;

import okio.ByteString;

/**
 * Builds the tracking event of an endpoint strategy fetch from the report map: the common header
 * (long 0 uid, strings 0-8 device and app, ints 1, 2 and 25 os, network and biz) and the
 * MMSImgGetStrategyEvent body (long 26 code, 27 version, 28 cost, ints 43 retries, 46 fetch type,
 * doubles 44 and 45 location).
 */
public class MMSImgGetStrategyEventCreator {

    /** Event and scene ids of the strategy fetch report. */
    public static final int EVENT_ID = 1;
    public static final int SCENE_ID = 1;

    private final SSZVideoUploadReportMap reportMap;

    public MMSImgGetStrategyEventCreator(SSZVideoUploadReportMap reportMap) {
        this.reportMap = reportMap != null ? reportMap : new SSZVideoUploadReportMap();
    }

    public Message buildEvent(int hiveEventId) {
        Header header = new Header.Builder()
                .id(EVENT_ID)
                .scene_id(SCENE_ID)
                .uid(reportMap.getLong(0))
                .device_id(reportMap.getString(0))
                .device_model(reportMap.getString(1))
                .os(reportMap.getInteger(1))
                .os_version(reportMap.getString(2))
                .client_version(reportMap.getString(3))
                .client_ip(reportMap.getString(4))
                .network(reportMap.getInteger(2))
                .country(reportMap.getString(5))
                .ua(reportMap.getString(6))
                .sdk_version(reportMap.getString(7))
                .timestamp(System.currentTimeMillis())
                .adjust_timestamp(System.currentTimeMillis())
                .ab_test(reportMap.getString(8))
                .biz(reportMap.getInteger(25))
                .build();
        MMSImgGetStrategyEvent body = new MMSImgGetStrategyEvent.Builder()
                .code((int) reportMap.getLong(26))
                .strategy_ver((int) reportMap.getLong(27))
                .cost((int) reportMap.getLong(28))
                .retry_count(reportMap.getInteger(43))
                .get_type(reportMap.getInteger(46))
                .latitude(String.valueOf(reportMap.getDouble(44)))
                .longitude(String.valueOf(reportMap.getDouble(45)))
                .build();
        return new Event(header, ByteString.of(body.toByteArray()));
    }
}
