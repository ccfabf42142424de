/*
 * Whether the main thread was found blocked when an ANR was detected: not found (the check could
 * not tell), not blocked, or blocked. value is what the ANR info of a report carries.
 */
package com.dalveren.luban.module.anr.data

enum class MainThreadBlockState(val value: Int) {
    NOT_FOUND(-1),
    NOT_BLOCK(0),
    IS_BLOCK(1),
}
