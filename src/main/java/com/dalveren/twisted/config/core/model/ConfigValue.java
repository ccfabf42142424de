package com.dalveren.twisted.config.core.model;

import com.google.gson.JsonObject;

/**
 * Type-neutral value abstraction.
 */
public interface ConfigValue {

    /**
     * Get raw string.
     *
     * @return raw string.
     */
    String getRaw();

    /**
     * Get the value as string.
     *
     * @return string.
     */
    String asString();

    /**
     * Get the value as int.
     *
     * @return int.
     */
    int asInt();

    /**
     * Get the value as double.
     *
     * @return double.
     */
    double asDouble();

    /**
     * Get the value as long.
     *
     * @return long.
     */
    long asLong();

    /**
     * Get the value as JsonObject.
     *
     * @return JsonObject.
     */
    JsonObject asJsonObject();

    /**
     * Static helper that does not depend on any instance state.
     */
    final class ConfigValues {

        /**
         * Delegates to asString, so a null argument throws NullPointerException.
         */
        public static String toStringValue(ConfigValue configValue) {
            return configValue.asString();
        }
    }
}
