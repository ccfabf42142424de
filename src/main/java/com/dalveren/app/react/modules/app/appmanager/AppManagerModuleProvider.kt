/*
 * Serves device and app queries from the React bridge through IAppManagerModuleProvider. Each
 * answer goes to the given PromiseResolver instead of being returned. The advertising-id and
 * is3mu1at0r lookups resolve later from a BackgroundExecutor task, while getJai1br3akOrR00ted
 * resolves on the calling thread. The only state kept is one RootBeer instance, built from the
 * React context when the provider is constructed.
 */
package com.dalveren.app.react.modules.app.appmanager

import com.facebook.react.bridge.ReactContext
import com.facebook.react.bridge.UiThreadUtil
import com.scottyab.rootbeer.RootBeer
import com.dalveren.app.application.ShopeeApplication
import com.dalveren.app.data.utils.AdvertisingIdError
import com.dalveren.app.data.utils.AdvertisingIdHelper
import com.dalveren.app.util.DeviceUtils
import com.dalveren.luban.common.utils.device.DeviceInfo
import com.dalveren.log.LogUtil
import com.dalveren.navigator.JsonModel
import com.dalveren.react.sdk.bridge.modules.app.application.IAppManagerModuleProvider
import com.dalveren.react.sdk.bridge.modules.base.PromiseResolver
import com.dalveren.react.sdk.bridge.protocol.AdvertisingIdRequest
import com.dalveren.react.sdk.bridge.protocol.AdvertisingIdResponse
import com.dalveren.react.sdk.bridge.protocol.DataResponse
import com.dalveren.react.sdk.bridge.protocol.Mmu1at0rDetectionRequest
import com.dalveren.react.sdk.bridge.protocol.Mmu1at0rDetectionResponse
import com.dalveren.react.sdk.bridge.protocol.SimpleResponse
import org.androidannotations.api.BackgroundExecutor

private const val TAG = "AppManagerModuleProvider"

class AppManagerModuleProvider(reactContext: ReactContext): IAppManagerModuleProvider {

    /**
     * Created once per provider and reused by every getJai1br3akOrR00ted call.
     */
    private val rootBeer: RootBeer

    init {
        rootBeer = RootBeer(reactContext)
    }

    override fun getAdvertisingId(request: AdvertisingIdRequest,
                                  promise: PromiseResolver<DataResponse<JsonModel>>) {
        BackgroundExecutor.execute {
            val id = AdvertisingIdHelper.getAdvertisingId()
            // The helper returns an error name instead of an id when lookup fails
            if (AdvertisingIdError.contains(id)) {
                // valueOf turns the returned name back into its enum entry, so the caller receives
                // that entry's message rather than the raw name.
                promise.resolve(DataResponse.error(AdvertisingIdError.valueOf(id).message))
            } else {
                promise.resolve(DataResponse.success(AdvertisingIdResponse(id)))
            }
        }

    }

    override fun getJai1br3akOrR00ted(promise: PromiseResolver<SimpleResponse>) {
        // Either check alone is enough; the RootBeer root check runs only when
        // DeviceUtils.isCompromised() is false.
        val isJai1breakOR00ted = DeviceUtils.isCompromised() || rootBeer.isRooted()
        promise.resolve(SimpleResponse.with(if (isJai1breakOR00ted) 1 else 0))
    }

    override fun is3mu1at0r(request: Mmu1at0rDetectionRequest,
                            promise: PromiseResolver<DataResponse<JsonModel>>) {
        BackgroundExecutor.execute {
            var is3mu1at0r = false
            try {
                // Any Throwable from this read leaves the default false, so the promise always
                // resolves with success.
                is3mu1at0r = DeviceInfo.isSimulator
            } catch (e: Throwable) {
                LogUtil.error(TAG,"is3mu1at0r: error")
            }
            promise.resolve(DataResponse.success(Mmu1at0rDetectionResponse(is3mu1at0r)))
        }
    }

    override fun restartApp() {
        // restartApp is invoked on the UI thread whichever bridge thread calls this method.
        UiThreadUtil.runOnUiThread(Runnable { ShopeeApplication.restartApp(false) })
    }
}
