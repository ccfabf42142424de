package com.dalveren.react.sdk.config;

/**
 * Settings for building React instance managers; the app sets none of its own.
 */
public interface ReactInstanceManagerConfig {
}
