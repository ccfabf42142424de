/*
 * The event that asks for app logs to be uploaded.
 */
package com.dalveren.luban.api.aptlog

enum class AptLogTaskType {
    ANR,
    NATIVE_CRASH,
    CRITICAL_NONFATAL,
}
