/*
 * Status-only JsonModel reply whose private constructor allows two values: 0 from success() and 1
 * from failure().
 */
package com.dalveren.addon.datastore.proto

import com.google.gson.annotations.SerializedName
import com.dalveren.addon.common.JsonModel

class DataStoreStatusResponse private constructor(@SerializedName("status") private val status: Int) : JsonModel() {

    companion object {
        fun success(): DataStoreStatusResponse {
            return DataStoreStatusResponse(0)
        }

        fun failure(): DataStoreStatusResponse {
            return DataStoreStatusResponse(1)
        }
    }
}
