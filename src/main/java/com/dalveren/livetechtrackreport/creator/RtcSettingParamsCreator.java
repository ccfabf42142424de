/*
 * Creator for RTCSettingParamsEvent messages; it passes the shared params and that event's ID to
 * the base, which supplies the RtcLianMai scene by default.
 */
package com.dalveren.livetechtrackreport.creator;

import com.dalveren.livetechtrackreport.data.EventParams;
import com.dalveren.livetechtrackreport.proto.LiveTechEventID;
import com.dalveren.livetechtrackreport.proto.RTCSettingParamsEvent;

public class RtcSettingParamsCreator extends BaseEventCreator<RTCSettingParamsEvent> {

    public RtcSettingParamsCreator(final EventParams eventParams){
        super(eventParams, LiveTechEventID.RTCSettingParamsEvent.getValue());
    }
}
