package com.dalveren.core.rnnative;

/**
 * 此接口主动标记此 {@link RNCallback} 需要主动回调到主线程执行，
 * 默认实现此接口的 {@link RNCallback} 会转换为 {@link MainThreadCallback} 主线程回调方式
 */
public interface MainThreadListener {
}
