/*
 * Maps a location error code to a message string id, a status code and a popup flag, all fixed
 * once in the constructor.
 */
package com.dalveren.app.react.modules.ui.location

import com.dalveren.app.AppStrings

class LocationErrorData(val errorCode: Int) {
    val errorMessageId: Int
    val statusCode: Int
    val shouldShowPopup: Boolean

    init {
        // Codes 4096 and 4098 give status 2 with no popup, codes 4097, 4099, 4100 and 4102 give
        // status 2 with a popup, and any other code gives status 0; for example, 4101 gets the
        // default message, status 0 and no popup.
        when (errorCode) {
            4096 -> {
                errorMessageId = AppStrings.locationMessageDefault
                statusCode = 2
                shouldShowPopup = false
            }
            4097, 4099, 4100, 4102 -> {
                errorMessageId = AppStrings.locationMessageFailure
                statusCode = 2
                shouldShowPopup = true
            }
            4098 -> {
                errorMessageId = AppStrings.locationMessageFailure
                statusCode = 2
                shouldShowPopup = false
            }
            else -> {
                errorMessageId = AppStrings.locationMessageDefault
                statusCode = 0
                shouldShowPopup = false
            }
        }
    }
}
