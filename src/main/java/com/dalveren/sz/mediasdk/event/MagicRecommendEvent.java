/*
 * Posted on the default EventBus with a magic recommended to the camera page; the magic panel
 * offers it the next time it opens.
 */
package com.dalveren.sz.mediasdk.event;

import com.dalveren.sz.mediasdk.config.SSZRecommendedMagicConfig;

public class MagicRecommendEvent {
    private final SSZRecommendedMagicConfig config;

    public MagicRecommendEvent(SSZRecommendedMagicConfig config) {
        this.config = config;
    }

    public SSZRecommendedMagicConfig getConfig() {
        return config;
    }
}
