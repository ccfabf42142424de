package com.dalveren.tob.acc.utils

import android.content.Context
import android.net.ConnectivityManager
import com.dalveren.tob.acc.AppServices

class NetworkUtils {
    /** Whether the device has a connected network now. */
    fun isConnected(): Boolean {
        val manager = AppServices.application()
            .getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return false
        return manager.activeNetworkInfo?.isConnected == true
    }
}
