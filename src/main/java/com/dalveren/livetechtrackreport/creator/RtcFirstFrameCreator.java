/*
 * Creator for RTCFirstFrameEvent messages; it passes the shared params and that event's ID to the
 * base, which supplies the RtcLianMai scene.
 */
package com.dalveren.livetechtrackreport.creator;

import com.dalveren.livetechtrackreport.data.EventParams;
import com.dalveren.livetechtrackreport.proto.LiveTechEventID;
import com.dalveren.livetechtrackreport.proto.RTCFirstFrameEvent;

public class RtcFirstFrameCreator extends BaseEventCreator<RTCFirstFrameEvent> {
    public RtcFirstFrameCreator(final EventParams eventParams){
        super(eventParams, LiveTechEventID.RTCFirstFrameEvent.getValue());
    }
}
