/*
 * Stand-in for the MMKV key-value store's log levels (com.tencent.mmkv.MMKVLogLevel); see MMKV.
 * Ordered from the most to the least verbose.
 */
package com.tencent.mmkv;

public enum MMKVLogLevel {
    LevelDebug,
    LevelInfo,
    LevelWarning,
    LevelError,
    LevelNone
}
