/*
 * Lets web content toggle auto-lock through a bridge named deviceScreenAutoLock, forwarding the
 * parsed AutoLockRequest to the DeviceScreenManager on the UI thread.
 */
package com.dalveren.addon.screen.bridge.web

import android.content.Context
import com.facebook.react.bridge.UiThreadUtil
import com.dalveren.addon.screen.DeviceScreenManager
import com.dalveren.addon.screen.proto.AutoLockRequest
import com.dalveren.web.sdk.bridge.internal.BridgeModule

class DeviceScreenAutoLockBridge(context: Context, private val deviceScreenProvider: DeviceScreenManager) : BridgeModule<AutoLockRequest, Void?>(context, AutoLockRequest::class.java, Void::class.java) {
    override fun onBridgeCalled(request: AutoLockRequest) {
        UiThreadUtil.runOnUiThread {
            // Failures are printed and swallowed, and this method returns no result to the caller.
            try {
                deviceScreenProvider.enableAutoLock(context, request)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun getModuleName(): String {
        return "deviceScreenAutoLock"
    }
}
