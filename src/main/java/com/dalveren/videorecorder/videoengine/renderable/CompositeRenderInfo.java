package com.dalveren.videorecorder.videoengine.renderable;

import java.util.ArrayList;
import java.util.List;

/**
 * Plain data: several render infos of different kinds set on the player at once; each child is
 * routed on its own.
 */
public class CompositeRenderInfo extends RenderInfo {
    private final List<RenderInfo> renderInfos;

    public CompositeRenderInfo(List<? extends RenderInfo> renderInfos) {
        this.renderInfos = renderInfos == null ? new ArrayList<RenderInfo>() : new ArrayList<RenderInfo>(renderInfos);
    }

    public List<RenderInfo> getRenderInfos() {
        return renderInfos;
    }
}
