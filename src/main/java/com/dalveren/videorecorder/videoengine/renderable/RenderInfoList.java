package com.dalveren.videorecorder.videoengine.renderable;

import java.util.ArrayList;
import java.util.List;

/**
 * Plain data: a list of render infos handed over together under one type code (6 mixed stickers,
 * 12 image/gif stickers, 15 text stickers).
 */
public class RenderInfoList extends RenderInfo {
    private final List<RenderInfo> items;

    public RenderInfoList(int type, List<? extends RenderInfo> items) {
        this.type = type;
        this.items = items == null ? new ArrayList<RenderInfo>() : new ArrayList<RenderInfo>(items);
    }

    public List<RenderInfo> getItems() {
        return items;
    }
}
