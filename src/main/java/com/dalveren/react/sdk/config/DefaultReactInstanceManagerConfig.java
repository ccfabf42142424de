package com.dalveren.react.sdk.config;

/**
 * Used when the app gives no instance manager config.
 */
public class DefaultReactInstanceManagerConfig implements ReactInstanceManagerConfig {
}
