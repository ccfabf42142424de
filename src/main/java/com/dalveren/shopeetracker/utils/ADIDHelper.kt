/*
 * Caches the device advertising ID, which it looks up through Google Play services on an IO
 * coroutine. getAdvertisingId returns the cached value at once and, while that value is empty,
 * starts a background lookup, so the first call returns an empty string. A failed lookup stores
 * the name of an AdvertisingIdError constant in place of an ID, and since that name is not empty,
 * no further lookups start.
 */
package com.dalveren.shopeetracker.utils

import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.google.android.gms.common.GooglePlayServicesNotAvailableException
import com.google.android.gms.common.GooglePlayServicesRepairableException
import com.dalveren.shopeetracker.ShopeeTracker
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal object ADIDHelper {
    /**
     * Set while a lookup runs, so that repeated calls don't start overlapping lookups.
     */
    @Volatile
    private var isRequesting: Boolean = false

    @Volatile
    private var adid = ""

    fun generateAdvertisingId() {
        synchronized(this) {
            if (isRequesting) {
                return
            }

            isRequesting = true
        }

        adid = try {
            val adInfo: AdvertisingIdClient.Info =
                AdvertisingIdClient.getAdvertisingIdInfo(
                    ShopeeTracker.getInstance().context
                )

            // An empty ID with ad tracking not limited leaves adid empty, so the next
            // getAdvertisingId call tries again.
            when {
                adInfo.id?.isNotEmpty() == true -> adInfo.id.toString()
                adInfo.isLimitAdTrackingEnabled -> {
                    AdvertisingIdError.LAT.name
                }
                else -> ""
            }
        } catch (e: GooglePlayServicesNotAvailableException) {
            AdvertisingIdError.NoGoogleService.name
        } catch (e: GooglePlayServicesRepairableException) {
            AdvertisingIdError.NoGoogleServiceRepairable.name
        } catch (e: Exception) {
            AdvertisingIdError.Exception.name
        }
        isRequesting = false
    }

    fun getAdvertisingId(): String {
        if(adid.isEmpty()){
            CoroutineScope(Dispatchers.IO).launch {
                generateAdvertisingId()
            }
        }
        return adid
    }
}
