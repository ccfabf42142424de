/*
 * Creator for RTCGeneralEvent messages; it passes the shared params and that event's ID to the
 * base, which supplies the RtcLianMai scene.
 */
package com.dalveren.livetechtrackreport.creator;

import com.dalveren.livetechtrackreport.data.EventParams;
import com.dalveren.livetechtrackreport.proto.LiveTechEventID;
import com.dalveren.livetechtrackreport.proto.RTCGeneralEvent;

public class RtcGeneralCreator extends BaseEventCreator<RTCGeneralEvent> {

    public RtcGeneralCreator(final EventParams eventParams){
        super(eventParams, LiveTechEventID.RTCGeneralEvent.getValue());
    }
}
