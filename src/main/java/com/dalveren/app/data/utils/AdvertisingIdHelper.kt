/*
 * Reads the device advertising ID through Google Play services using the application context. It
 * returns the ID itself or the name of an AdvertisingIdError constant, so callers always get a
 * non-null string. The Play services call blocks, so this must run off the main thread.
 */
package com.dalveren.app.data.utils

import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.google.android.gms.common.GooglePlayServicesNotAvailableException
import com.google.android.gms.common.GooglePlayServicesRepairableException
import com.dalveren.app.application.ShopeeApplication
import com.dalveren.log.LogUtil

object AdvertisingIdHelper {
    @JvmStatic
    fun getAdvertisingId(): String {
        var adId = ""
        try {
            val advertisingIdInfo =
                AdvertisingIdClient.getAdvertisingIdInfo(ShopeeApplication.getApplication())
            adId = advertisingIdInfo.id ?: ""

            // The limit-tracking name replaces the ID only when the ID is empty and tracking is
            // limited. An empty ID with tracking allowed is returned as "".
            if (adId.isEmpty() && advertisingIdInfo.isLimitAdTrackingEnabled) {
                adId = AdvertisingIdError.LAT.name
            }
        } catch (e: GooglePlayServicesNotAvailableException) {
            val tag = "AdvertisingIdHelper"
            LogUtil.logException(tag, e)
            adId = AdvertisingIdError.NoGoogleService.name
        } catch (e: GooglePlayServicesRepairableException) {
            val tag = "AdvertisingIdHelper"
            LogUtil.logException(tag, e)
            adId = AdvertisingIdError.NoGoogleServiceRepairable.name
        } catch (exception: Exception) {
            val tag = "AdvertisingIdHelper"
            LogUtil.logException(tag, exception)
            adId = AdvertisingIdError.Exception.name
        }
        return adId
    }
}
