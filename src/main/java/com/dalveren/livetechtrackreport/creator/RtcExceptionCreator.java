/*
 * Creator for RTCExceptionEvent messages; it passes the shared params and that event's ID to the
 * base, which supplies the RtcLianMai scene.
 */
package com.dalveren.livetechtrackreport.creator;

import com.dalveren.livetechtrackreport.data.EventParams;
import com.dalveren.livetechtrackreport.proto.LiveTechEventID;
import com.dalveren.livetechtrackreport.proto.RTCExceptionEvent;

public class RtcExceptionCreator extends BaseEventCreator<RTCExceptionEvent> {

    public RtcExceptionCreator(final EventParams eventParams){
        super(eventParams, LiveTechEventID.RTCExceptionEvent.getValue());
    }
}
