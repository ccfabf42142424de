/*
 * Layout resources of the media SDK.
 */
package com.dalveren.sz.mediasdk.flow;

import com.dalveren.sz.mediasdk.R;

public final class MediaFlowLayouts {

    private MediaFlowLayouts() {
    }

    public static final int fragment_media_flow = R.layout.fragment_media_flow;
    public static final int fragment_media_flow_player = R.layout.fragment_media_flow_player;
    public static final int media_sdk_media_flow_network_error = R.layout.media_sdk_media_flow_network_error;
}
