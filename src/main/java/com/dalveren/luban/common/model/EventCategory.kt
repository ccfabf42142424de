/*
 * The kind of monitoring event a report record belongs to.
 */
package com.dalveren.luban.common.model

enum class EventCategory {
    ANR,
    NATIVE_CRASH,
    NETWORK,
    IMAGE,
    FPS,
    RN_LAG,
    STORAGE,
    FULL_LOAD,
    LCP,
    LAUNCH2,
    PAGE_LOADING,
    MEMORY,
}
