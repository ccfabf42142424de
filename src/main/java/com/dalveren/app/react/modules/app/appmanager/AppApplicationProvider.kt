package com.dalveren.app.react.modules.app.appmanager

import android.content.Context
import android.os.Build
import com.dalveren.addon.application.ApplicationProvider
import com.dalveren.addon.application.proto.ResponseCallback
import com.dalveren.addon.application.proto.ResponsePayload
import com.dalveren.addon.common.Result
import com.dalveren.app.data.utils.AdvertisingIdError
import com.dalveren.app.data.utils.AdvertisingIdHelper
import com.dalveren.app.util.DeviceUtils
import com.dalveren.luban.common.utils.device.DeviceInfo
import com.facebook.react.bridge.UiThreadUtil
import com.scottyab.rootbeer.RootBeer
import com.dalveren.app.application.ShopeeApplication
import org.androidannotations.api.BackgroundExecutor

/**
 * The app's facts and device checks for the React application add-on, taken from the same
 * sources as the app manager module (AppManagerHelper, the advertising id helper, the root and
 * emulator checks).
 */
class AppApplicationProvider : ApplicationProvider {

    override fun getAppInfo(): ApplicationProvider.AppInfo {
        val data = AppManagerHelper.getAppData()
        return ApplicationProvider.AppInfo(
            data.appVersion, data.appDeviceID, data.appDeviceFingerprint, data.appEnvironment,
            data.appCountry, data.appLanguage, data.appOSVersion, data.appDeviceName,
            data.customWebServer, data.brand, data.model, data.isInternalBuild,
            data.appsFlyerDeviceID, data.deviceRamSize, Build.VERSION.SDK_INT, data.clientName,
            null, data.isFirstLaunch
        )
    }

    override fun requestAdvertisingId(context: Context, callback: ResponseCallback) {
        BackgroundExecutor.execute {
            val id = AdvertisingIdHelper.getAdvertisingId()
            // The helper returns an error name instead of an id when the lookup fails.
            if (AdvertisingIdError.contains(id)) {
                callback.onResponse(Result.error(AdvertisingIdError.valueOf(id).message))
            } else {
                callback.onResponse(Result.success(ResponsePayload(id)))
            }
        }
    }

    override fun isJailbrokenOrRooted(context: Context): Boolean =
        DeviceUtils.isCompromised() || RootBeer(context).isRooted

    override fun isEmulator(context: Context): Boolean = DeviceInfo.isSimulator

    override fun restartApp() {
        UiThreadUtil.runOnUiThread { ShopeeApplication.restartApp(false) }
    }
}
