package com.dalveren.apm.base.api.react

/**
 * Strategy handed to ReactApi.setStrategy to tune React Native monitoring.
 */
interface ReactMonitorStrategy
