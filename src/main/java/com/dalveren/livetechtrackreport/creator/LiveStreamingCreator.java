/*
 * Not a BaseEventCreator; its scene comes from SceneID.LiveStreaming rather than LiveTechSceneID.
 */
package com.dalveren.livetechtrackreport.creator;

import com.dalveren.livetechtrackreport.data.EventParams;
import com.dalveren.livetechtrackreport.proto.SceneID;

public class LiveStreamingCreator {
    public LiveStreamingCreator(final EventParams eventParams) {
        final int sceneId = SceneID.LiveStreaming.getValue();
    }
}
