package com.dalveren.app.ui.setting.ForbiddenZone

import com.ixtefen.android.appkit.eventbus.EventHandler
import com.ixtefen.andriod.appkit.eventbus.EventHandlerFactory
import com.dalveren.app.domain.interactor.GetFeatureToggleMappingInteractor
import com.dalveren.app.network.http.data.featuretoggle.FeatureToggleMappingResponse
import com.dalveren.app.ui.base.BasePresenter
import com.dalveren.app.util.FeatureToggleManager
import com.dalveren.app.util.ToastHelper

/**
 * Resolves feature toggle hashed names to readable names and serves a searchable, sorted list of
 * them.
 */
class FeatureToggleSearchPresenter(
    val featureToggleManager: FeatureToggleManager,
    private val getFeatureToggleMappingInteractor: GetFeatureToggleMappingInteractor,
) :
    BasePresenter<ForbiddenZoneView2>() {
    private val eventBus: EventHandler = EventHandlerFactory.get(this)
    /**
     * Both maps are filled together from the same response. If names repeat, the later entry
     * overwrites the earlier one.
     */
    private val nameToHashedName = mutableMapOf<String, String>()
    private val hashedNameToName = mutableMapOf<String, String>()
    /**
     * Set only by a successful mapping response, and empty before that.
     */
    private var searchDataSource: List<String> = emptyList()

    override fun onDestroy() {
        eventBus.unregister()
    }

    override fun onInit() {
        eventBus.register()
    }

    override fun onStart2() {
        super.onStart2()
        eventBus.unregisterUI()
    }

    override fun onStop() {
        super.onStop()
        eventBus.registerUI()
    }

    /**
     * Returns null for a name the last mapping response did not include.
     */
    fun getHashedName(key: String): String? {
        return nameToHashedName[key]
    }

    fun loadFeatureToggleMapping() {
        view.showLoading()
        getFeatureToggleMappingInteractor.executeAsync()
    }

    fun onMappingResponse(response: FeatureToggleMappingResponse?) {
        view.hideLoading()
        if (response?.isSuccess == true) {
            response.data?.forEach {
                nameToHashedName[it.name] = it.hashed_name
                hashedNameToName[it.hashed_name] = it.name
            }

            // The manager's toggle names are hashed. Hashes without a mapping are dropped, and the
            // rest are sorted.
            searchDataSource = featureToggleManager.featureToggleNameList.mapNotNull {
                hashedNameToName[it]
            }.sorted()

            view.showItems(searchDataSource)
        } else {
            // Also reached when the response is null, in which case the error code prints as null.
            ToastHelper.showToastOrDefault(
                "Failed to feature toggle name mapping, please make sure your phone is connected to VPN (errorCode=${response?.errorCode})",
            )
        }
    }

    fun filterFeatureToggles(query: String) {
        if (query.isEmpty()) {
            showAllFeatureToggles()
        } else {
            // Case-sensitive substring match on the readable names.
            val filteredToggles = searchDataSource.filter { it.contains(query) }
            view.showItems(filteredToggles)
        }
    }

    fun showAllFeatureToggles() {
        view.showItems(searchDataSource)
    }
}
