package com.dalveren.app.util.datapoint.base.common

/**
 * Decides whether a collection may run; requestSource is the id of the data point type asked for
 * (DataPointType.id).
 */
interface DataFilter {
    fun accept(requestSource: Int): Boolean
}
