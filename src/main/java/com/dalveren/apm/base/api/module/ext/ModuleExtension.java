package com.dalveren.apm.base.api.module.ext;

public interface ModuleExtension {

    /**
     *  Check if the feature is enabled
     *
     * @return true if the feature is enabled
     *
     */
    default boolean isEnabled() {
        return ModuleExtensionDefaults.isEnabled(this);
    }

    /**
     * Check if the feature is supported
     *
     * @return true if the feature is supported
     */
    default boolean isSupported() {
        return ModuleExtensionDefaults.isSupported(this);
    }

    /**
     * Duration in milliseconds
     *
     * @return the interval in milliseconds
     */
    long getIntervalMillis();

    // define the default value of these methods
    final class ModuleExtensionDefaults {
        /**
         * Every extension counts as enabled and supported by default; there is no default
         * interval, so each implementation must supply getIntervalMillis.
         */
        public static boolean isEnabled(ModuleExtension m) {
            return true;
        }

        public static boolean isSupported(ModuleExtension m) {
            return true;
        }
    }
}
