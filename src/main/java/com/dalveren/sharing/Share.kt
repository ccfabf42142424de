/*
 * Shares a value of type T from an activity on the Default dispatcher, either directly or after
 * Gson parses it from a JSON string. Sharing is checked for availability first, then the data for
 * validity, before the subclass's doShare runs.
 */
package com.dalveren.sharing

import android.app.Activity
import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.dalveren.sharing.model.ShareResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

abstract class Share<T> {

    val gson: Gson = Gson()

    suspend fun shareData(activity: Activity, data: T?): ShareResult {
        return withContext(Dispatchers.Default) {
            // When canShare is false, not-available is returned without validating data.
            if (!canShare(activity)) {
                ShareResult.createNotAvailable()
            } else if (data == null || !isDataValid(data)) {
                ShareResult.createInvalidData()
            } else {
                doShare(activity, data)
            }
        }
    }

    suspend fun shareJsonString(activity: Activity, jsonStr: String): ShareResult {
        return withContext(Dispatchers.Default) {
            val parsedData: T? = try {
                gson.fromJson(jsonStr, getDataClass())
            } catch (jex: JsonParseException) {
                // A JSON parse failure becomes a parse-error result carrying the exception message
                // and is not thrown to the caller.
                return@withContext ShareResult.createParseError(jex.message)
            }
            // A null parse result is reported by shareData as invalid data.
            shareData(activity, parsedData)
        }
    }

    abstract suspend fun doShare(activity: Activity, data: T): ShareResult
    abstract fun getDataClass(): Class<T>
    abstract fun isDataValid(data: T): Boolean
    /**
     * Defaults to true, so subclasses override it only to report sharing as unavailable.
     */
    open fun canShare(activity: Activity?): Boolean = true
}
