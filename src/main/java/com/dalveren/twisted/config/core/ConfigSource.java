package com.dalveren.twisted.config.core;

/**
 * The basic interface for config value provider.
 */
public interface ConfigSource {

    /**
     * Get config value.
     */
    ConfigCenterInstance getValue();
}
