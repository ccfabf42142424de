package com.dalveren.apm.netquality.status

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager

/**
 * Listens for connectivity broadcasts and calls [onChange] on each.
 */
class NetStatusObserver : BroadcastReceiver() {

    var context: Context? = null
        private set

    @Volatile
    var onChange: (() -> Unit)? = null

    @Suppress("DEPRECATION")
    fun attach(context: Context) {
        if (this.context != null) return
        this.context = context.applicationContext ?: context
        this.context?.registerReceiver(this, IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION))
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        onChange?.invoke()
    }
}
