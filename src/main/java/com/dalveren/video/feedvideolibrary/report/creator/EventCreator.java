/*
 * Turns the shared UploadReporter2 table into one tracker Event: a common header built from the
 * session keys, plus a subclass-specific Wire body serialized to bytes. Subclasses fix the event
 * id and scene id through the constructor and implement only createBody. Every value is read when
 * buildEvent runs, so the table may change freely between creating the creator and sending.
 */
package com.dalveren.video.feedvideolibrary.report.creator;

import com.dalveren.sz.sztrackingkit.entity.Event;
import com.dalveren.sz.sztrackingkit.entity.Header;
import com.dalveren.shopeexlog.config.ShopeeLogger;
import com.dalveren.video.feedvideolibrary.report.UploadReporter2;
import com.squareup.wire.Message;

import okio.ByteString;

public abstract class EventCreator<T extends Message> {

    public final UploadReporter2 data;

    public int eventId, sceneId;

    public EventCreator(UploadReporter2 reporter, int eventId, int sceneId) {
        // A null table is replaced by an empty one, so every field then goes out as 0 or an empty
        // string.
        data = reporter != null ? reporter : new UploadReporter2();
        this.eventId = eventId;
        this.sceneId = sceneId;
    }

    abstract public T createBody(int service);

    /**
     * Builds the header first and then the body, logging both at debug level. The body is encoded
     * with toByteArray and wrapped as a ByteString, so the Event carries it as opaque bytes
     * alongside the typed header.
     */
    public Message buildEvent(int service) {
        Header header = buildHeader(this.eventId, this.sceneId);
        ShopeeLogger.d("Report", "header:" + header.toString());
        T body = createBody(service);
        ShopeeLogger.d("Report", "body:" + body.toString());
        return new Event(header,
                ByteString.of(body.toByteArray()));
    }

    /**
     * Both timestamps come from System.currentTimeMillis at build time rather than from the table.
     * Every other field falls back to 0 or an empty string when its key is unset.
     */
    public Header buildHeader(int eventId, int sceneId) {
        return new Header.Builder()
                .id(eventId)
                .scene_id(sceneId)
                .uid(data.getLong(UploadReporter2.USER_ID))
                .device_id(data.getString(UploadReporter2.STR_USER_NAME))
                .device_model(data.getString(UploadReporter2.STR_DEVICE_MODEL))
                .os(data.getInt(UploadReporter2.NUM_I_OS))
                .os_version(data.getString(UploadReporter2.STR_REGION))
                .client_version(data.getString(UploadReporter2.STR_CLIENT_VERSION))
                .client_ip(data.getString(UploadReporter2.STR_CLIENT_IP))
                .network(data.getInt(UploadReporter2.NUM_I_NETWORK))
                .country(data.getString(UploadReporter2.STR_COUNTRY))
                .ua(data.getString(UploadReporter2.STR_UA))
                .sdk_version(data.getString(UploadReporter2.STR_SDK_VERSION))
                .timestamp(System.currentTimeMillis())
                .adjust_timestamp(System.currentTimeMillis())
                .ab_test(data.getString(UploadReporter2.STR_AB_TEST))
                .biz(data.getInt(UploadReporter2.BIZ))
                .build();
    }

}
