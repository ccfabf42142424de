package com.dalveren.app.util.datapoint.module

import com.dalveren.app.util.datapoint.base.common.CategoryType

/**
 * Told each time one category of a DeviceInfoRequest has been collected and reported.
 */
interface DeviceInfoEventListener {
    fun onCategoryProcessed(categoryType: CategoryType, taskId: String)
}
