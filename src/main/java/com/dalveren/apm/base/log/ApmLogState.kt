/*
 * Ordered levels; ApmLog prints a call when the current value reaches that call's level value.
 */
package com.dalveren.apm.base.log

enum class ApmLogState(val value: Int) {
    OFF(0),
    ERROR(1),
    WARN(2),
    INFO(3),
    DEBUG(4),
    VERBOSE(5);

    companion object
}
