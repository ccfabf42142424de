/*
 * Base for telemetry event builders. buildEvent pairs a Header, filled from the shared fields in
 * the ReportDataStore, with a protobuf body built by the subclass, then serializes the body and
 * wraps both in an Event. Subclasses fix the event and scene IDs in their constructors and choose
 * which store keys become body fields.
 */
package com.dalveren.sz.picuploadsdk.report.creator;

import com.dalveren.sz.picuploadsdk.report.ReportDataStore;
import com.dalveren.sz.picuploadsdk.utils.CpuInfoUtils;
import com.dalveren.sz.sztrackingkit.entity.Event;
import com.dalveren.sz.sztrackingkit.entity.Header;
import com.dalveren.shopeexlog.config.ShopeeLogger;
import com.squareup.wire.Message;

import okio.ByteString;

public abstract class EventCreator<T extends Message>{

    public final ReportDataStore reportData;
    public int eventId;
    public int sceneId;

    public EventCreator(ReportDataStore reportData, int eventId, int sceneId) {
        // A null store is replaced by an empty one, so every header and body field then reads as 0
        // or "".
        this.reportData = (reportData != null) ? reportData : new ReportDataStore();
        this.eventId = eventId;
        this.sceneId = sceneId;
    }

    public Message buildEvent( int hiveEventId) {
        Header header = buildHeader(eventId, sceneId);
        ShopeeLogger.d("ImageUploadEventCreator", "header:" + header.toString());
        // hiveEventId goes only to buildBody, and the three subclasses here do not read it.
        T body = buildBody(hiveEventId);

        ShopeeLogger.d("ImageUploadEventCreator", "body:" + body.toString());
        // Wire's toByteArray encodes the body, which the Event carries as plain bytes beside the
        // typed header.
        byte[] bodyByte = body.toByteArray();

        return new Event(header, ByteString.of(bodyByte));
    }

    /**
     * Reads from the string map and from the shared int/long map by separate keys. The two
     * timestamps come from separate clock reads, so they can differ by a millisecond.
     */
    public Header buildHeader(int eventId, int sceneId) {
        return new Header.Builder()
                .id(eventId)
                .scene_id(sceneId)
                .uid(reportData.getLongValue(0))
                .device_id(reportData.getStringValue(0))
                .device_model(reportData.getStringValue(1))
                .os(reportData.getIntValue(1))
                .os_version(reportData.getStringValue(2))
                .client_version(reportData.getStringValue(3))
                .client_ip(reportData.getStringValue(4))
                .network(reportData.getIntValue(2))
                .country(reportData.getStringValue(5))
                .ua(reportData.getStringValue(6))
                .sdk_version(reportData.getStringValue(7))
                .timestamp(System.currentTimeMillis())
                .adjust_timestamp(System.currentTimeMillis())
                .ab_test(reportData.getStringValue(8))
                .biz(reportData.getIntValue(25))
                .cpu_model(CpuInfoUtils.getCpuModel())
                .build();
    }

    public abstract T buildBody(int hiveEventId);

}
