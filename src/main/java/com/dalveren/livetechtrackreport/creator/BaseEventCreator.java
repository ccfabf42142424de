/*
 * Base for creators typed by the wire Message they build; the two-argument constructor passes
 * LiveTechSceneID.RtcLianMai as the scene, the three-argument one takes any scene ID.
 */
package com.dalveren.livetechtrackreport.creator;

import com.dalveren.livetechtrackreport.data.EventParams;
import com.dalveren.livetechtrackreport.proto.LiveTechSceneID;
import com.squareup.wire.Message;

public abstract class BaseEventCreator<T extends Message>{

    public BaseEventCreator(final EventParams eventParams, final int eventId) {
        this(eventParams, eventId, LiveTechSceneID.RtcLianMai.getValue());
    }

    public BaseEventCreator(final EventParams eventParams, final int eventId, final int sceneID){

    }
}
