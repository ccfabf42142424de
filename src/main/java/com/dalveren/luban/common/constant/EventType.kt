/*
 * The event types the SDK reports as portal events; eventTypeName is the name sent in a report and
 * also, lowercased, the last part of its upload URL.
 */
package com.dalveren.luban.common.constant

enum class EventType(val eventTypeName: String) {
    ANR("ANR"),
    JAVA_CRASH("JAVA_CRASH"),
    NATIVE_CRASH("NATIVE_CRASH"),
    NON_FATAL("NON_FATAL"),
    NON_FATAL_CRITICAL("NON_FATAL_CRITICAL"),
    NONFATAL_VIDEO_THERMAL("NONFATAL_VIDEO_THERMAL"),
    RN_CRASH("RN_CRASH"),
}
