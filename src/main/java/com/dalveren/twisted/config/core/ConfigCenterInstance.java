package com.dalveren.twisted.config.core;

/**
 * A config center backend: applies the settings of a {@link ConfigSource} (which also names the
 * backend through its value).
 */
public interface ConfigCenterInstance {

    void apply(ConfigSource setting);
}
