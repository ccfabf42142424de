/*
 * Push payload, holding a pop count that defaults to 0 and a props JSON string; EMPTY carries
 * "{}", so callers falling back to it parse empty props.
 */
package com.dalveren.react.sdk.bridge.protocol;

import androidx.annotation.Nullable;

/**
 * 启动协议（push 的 data 参数）
 */
public class PushData {

    public static final PushData EMPTY = new PushData("{}");

    /**
     * 转场的页面数量（pop 操作），默认为 0
     */
    private int popCount = 0;

    /**
     * 自定义数据
     */
    private String propsString;

    public PushData() {}

    public int getPopCount() {
        return popCount;
    }

    @Nullable
    public String getPropsString() {
        return propsString;
    }

    public PushData(String propsString) {
        this.propsString = propsString;
    }

}
