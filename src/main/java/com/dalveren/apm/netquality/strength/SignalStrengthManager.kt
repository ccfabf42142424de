/*
 * Tracks cellular signal strength by registering a PhoneStateListener with the system telephony
 * service and caching the latest readings in two public fields. init registers only when a SIM is
 * present, exit unregisters, and both switch to the main thread first. The listener callback
 * overwrites the fields, but only while READ_PHONE_STATE is granted. Both fields read -1 until the
 * first accepted update.
 */
package com.dalveren.apm.netquality.strength

import android.Manifest
import android.content.Context
import android.os.Build
import android.telephony.PhoneStateListener
import android.telephony.SignalStrength
import android.telephony.TelephonyManager
import com.dalveren.apm.base.ApmGlobal
import com.dalveren.apm.base.extension.lazyExt
import com.dalveren.apm.base.utils.PermissionChecker
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class SignalStrengthManager {

    /**
     * Stays -1 on devices below API M, because the callback never writes it there.
     */
    var signalLevel: Int = -1

    var asuLevel: Int = -1

    /**
     * One shared instance, so exit unregisters the same listener object that init registered.
     */
    private val listener by lazyExt { SignalStrengthListener() }

    private fun hasPhoneState(): Boolean {
        return PermissionChecker.instance.hasAppPermission(Manifest.permission.READ_PHONE_STATE)
    }

    private fun hasSim(): Boolean {
        return getTelephonyManager()?.simState?.let {
            // A null telephony manager, an absent SIM or an unknown SIM state all count as no SIM.
            it != TelephonyManager.SIM_STATE_ABSENT && it != TelephonyManager.SIM_STATE_UNKNOWN
        } ?: false
    }

    /**
     * 启动监听器
     */
    fun init() {
        if (hasSim()) {
            // Main.immediate runs the registration at once when the caller is already on the main
            // thread, and otherwise posts it there.
            GlobalScope.launch(Dispatchers.Main.immediate) {
                getTelephonyManager()?.apply {
                    listen(listener, PhoneStateListener.LISTEN_SIGNAL_STRENGTHS)
                }
            }
        }
    }

    // Stops receiving signal strength updates
    fun exit() {
        GlobalScope.launch(Dispatchers.Main.immediate) {
            getTelephonyManager()?.apply { listen(listener, PhoneStateListener.LISTEN_NONE) }
        }
    }

    private fun getTelephonyManager(): TelephonyManager? {
        return ApmGlobal.runtime.context().getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager
    }

    internal inner class SignalStrengthListener : PhoneStateListener() {

        override fun onSignalStrengthsChanged(signalStrength: SignalStrength) {
            super.onSignalStrengthsChanged(signalStrength)
            if (!hasPhoneState()) return
            signalStrength.also {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    signalLevel = it.level
                }
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    // Takes only the first reported cell's value, and writes 0 when the list is
                    // empty.
                    asuLevel = it.cellSignalStrengths.firstOrNull()?.asuLevel ?: 0
                } else {
                    // gsmSignalStrength is already in ASU, for example 10.
                    asuLevel = it.gsmSignalStrength
                }
            }
        }
    }
}
