/*
 * Preload contract whose single method takes a delay time as a long.
 */
package com.dalveren.cronet.service;

/**
 * Cronet预加载接口
 */
public interface CronetPreloadService {
    void initDelayTime(long delayTime);
}
