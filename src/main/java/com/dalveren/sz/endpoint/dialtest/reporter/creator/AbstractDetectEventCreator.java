/*
 * Turns a field store into a tracking event. createEvent builds a header from the store's device
 * and client values plus the stored event and scene ids. It then asks the subclass for a typed
 * protobuf body and wraps the encoded body bytes with the header in an Event. Subclasses supply
 * only buildBody and read the same params store the header code uses.
 */
package com.dalveren.sz.endpoint.dialtest.reporter.creator;

import com.dalveren.sz.endpoint.dialtest.reporter.DetectFieldStore;
import com.dalveren.sz.mmsendpointcommon.util.MMSLog;
import com.dalveren.sz.sztrackingkit.entity.Event;
import com.dalveren.sz.sztrackingkit.entity.Header;
import com.squareup.wire.Message;

import okio.ByteString;

/**
 * Builds detect events from a common header and an event specific body.
 */
public abstract class AbstractDetectEventCreator<T extends Message> {
    public final DetectFieldStore params;
    public int eventId;
    public int sceneId;

    public AbstractDetectEventCreator(DetectFieldStore paramSet, int evendId, int sceneId) {
        // Falling back to an empty store keeps params non-null, so createHeader and every subclass
        // buildBody can read from it without checks.
        this.params = paramSet != null ? paramSet : new DetectFieldStore();
        this.eventId = evendId;
        this.sceneId = sceneId;
    }

    /**
     * The header is built before the body, so both of its timestamps are taken just before
     * buildBody runs.
     */
    public Message createEvent(int id) {
        Header header = createHeader(eventId, sceneId);
        MMSLog.logDebug("SSZAbstractDetectEventCreator", "header:" + header.toString());
        T body = buildBody(id);
        MMSLog.logDebug("SSZAbstractDetectEventCreator", "body:" + body.toString());
        byte[] bytes = body.toByteArray();
        return new Event(header, ByteString.of(bytes));
    }

    public abstract T buildBody(int id);

    public Header createHeader(int eventId, int sceneId) {
        Header header = new Header.Builder()
                .id(eventId)
                .scene_id(sceneId)
                .uid(params.getLong(0))
                .device_id(params.getString(0))
                .device_model(params.getString(1))
                .os(params.getInt(1))
                .os_version(params.getString(2))
                .client_version(params.getString(3))
                .client_ip(params.getString(4))
                .network(params.getInt(2))
                .country(params.getString(5))
                .ua(params.getString(6))
                .sdk_version(params.getString(7))
                .timestamp(System.currentTimeMillis())
                .adjust_timestamp(System.currentTimeMillis())
                .ab_test(params.getString(8))
                .biz(params.getInt(7))
                .build();

        return header;
    }

}
