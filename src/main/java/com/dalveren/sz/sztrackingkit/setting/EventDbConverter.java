/*
 * Converts tracking events to database rows and back. The header is encoded to protobuf bytes and
 * then to a hex string, and the body bytes are hex-encoded too. On the way back, the hex is
 * decoded and the header is parsed with Wire to rebuild each event. Rows that fail to decode are
 * dropped silently, and an empty result uses EventList.DEFAULT_EVENTS.
 */
package com.dalveren.sz.sztrackingkit.setting;

import com.dalveren.sz.sztrackingkit.db.SZTrackingDBModel;
import com.dalveren.sz.sztrackingkit.entity.Event;
import com.dalveren.sz.sztrackingkit.entity.EventList;
import com.dalveren.sz.sztrackingkit.entity.Header;
import com.squareup.wire.Wire;

import java.util.ArrayList;
import java.util.List;

import okio.ByteString;

public class EventDbConverter implements Converter<Event, EventList> {
    public Wire wire = new Wire();

    @Override
    public SZTrackingDBModel toDbModel(Event domainModel) {
        // An event without a header or body gives null rather than a row, so callers must handle
        // null.
        if (domainModel == null || domainModel.header == null || domainModel.body == null) {
            return null;
        }
        try {
            SZTrackingDBModel model = new SZTrackingDBModel();
            // The id, scene and timestamp are copied into their own fields beside the encoded
            // header.
            model.eventId = domainModel.header.id;
            model.sceneId = domainModel.header.scene_id;
            model.timestamp = domainModel.header.timestamp;
            // The header's encoded bytes are held as a hex string in the model's String field.
            model.header = ByteString.of(domainModel.header.toByteArray()).hex();
            model.body = domainModel.body.hex();
            return model;
        } catch (Throwable e) {
            // ignore
        }
        // Reached only when building the row threw; the exception itself is discarded.
        return null;
    }

    @Override
    public EventList fromDbModels(List<SZTrackingDBModel> modelList) {
        List<Event> eventList = new ArrayList<>();
        if (modelList != null && modelList.size() > 0) {
            for (SZTrackingDBModel model : modelList) {
                // Each row is decoded on its own, so bad hex or an unparsable header drops only
                // that row and the loop goes on.
                try {
                    ByteString headHex = ByteString.decodeHex(model.header);
                    Header header = wire.parseFrom(headHex.toByteArray(), Header.class);
                    eventList.add(new Event.Builder()
                            .header(header)
                            .body(ByteString.decodeHex(model.body))
                            .build());
                } catch (Throwable e) {
                }
            }
        }
        // An empty list, from no rows or from only failed rows, is replaced by the DEFAULT_EVENTS
        // constant.
        return new EventList.Builder()
                .events(eventList.isEmpty() ? EventList.DEFAULT_EVENTS : eventList)
                .build();
    }
}
