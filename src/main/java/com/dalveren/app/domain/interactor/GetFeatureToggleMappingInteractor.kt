/*
 * Fetches the feature toggle mapping synchronously through FeatureToggleApi and broadcasts it on
 * the featureToggleMapping bus. The broadcast happens on every run, and null stands for a failed
 * request.
 */
package com.dalveren.app.domain.interactor

import com.dalveren.app.network.http.api.FeatureToggleApi
import com.dalveren.app.network.http.data.featuretoggle.FeatureToggleMappingResponse
import com.dalveren.app.util.EventBusWrapper
import com.dalveren.log.LogUtil

class GetFeatureToggleMappingInteractor(
    dataEventBus: EventBusWrapper,
    private val api: FeatureToggleApi
) : AbstractInteractor(dataEventBus) {

    private val eventBus = dataEventBus

    override fun doWork() {
        val result = fetchFeatureToggleMapping()
        val featureToggleMapping = eventBus.getBus().featureToggleMapping
        featureToggleMapping.setData(result)
        featureToggleMapping.broadcast()
    }

    /**
     * Returns null for a non-successful HTTP status or for any thrown exception, which is logged.
     * A successful response can still yield a null body.
     */
    private fun fetchFeatureToggleMapping(): FeatureToggleMappingResponse? {
        return try {
            val response = api.getFeatureToggleMapping().execute()
            if (!response.isSuccessful) {
                return null
            }
            return response.body()
        } catch (exception: Exception) {
            LogUtil.logException(TAG, exception)
            null
        }
    }

    override fun getTag(): String {
        return TAG
    }

    companion object {
        private const val TAG = "GetFeatureToggleMappingInteractor"
    }

}
