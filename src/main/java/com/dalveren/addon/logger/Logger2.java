package com.dalveren.addon.logger;

/**
 * The logger as the React Native host hands it in; the same contract as {@link Logger}.
 */
public interface Logger2 extends Logger {
}
