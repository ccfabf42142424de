package com.dalveren.datapoint

import com.dalveren.shopeetracker.model.UserAction
import com.dalveren.shopeetracker.utils.GsonUtils

/**
 * Records data point reports as tracker events of type 4 (sent by DataPointSender).
 */
class DataPointImpl : DataPoint {
    override fun log(data: Any) {
        val json = data as? String ?: GsonUtils.toJson(data, false)
        object : UserAction(System.currentTimeMillis()) {
            override fun getActionData(): String = json
            override fun getType(): Int = 4
        }.log()
    }
}
