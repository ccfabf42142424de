/*
 * Reads onboarding values from the app data store lazily, each at most once per instance.
 * isAddNewStoreFlow is true only when the stored application type parses to 3, and only then is
 * the stored JSON parsed into merchant info; otherwise addNewStorePreData is null.
 */
package com.dalveren.kyc.store

import com.dalveren.app.application.ShopeeApplication
import com.dalveren.react.sdk.util.GsonUtil

class AddStorePreDataStore() {
    private val dataStore = ShopeeApplication.get().component.dataStoreAddon().provider

    private val isAddNewStoreFlowLazy = lazy {
        // A missing key gives null and so false; non-numeric text makes toInt throw
        // NumberFormatException.
        val onboardingApplicationType = dataStore.load("current_onboarding_application_type")?.toInt()

        3 == onboardingApplicationType
    }

    private val addNewStorePreDataLazy = lazy {
        isAddNewStoreFlow.takeIf { it }?.run {
            val jsonText = dataStore.load("add_store_pre_data") ?: ""
            GsonUtil.fromJson(jsonText, AddStorePreData::class.java)
        }?.toMerchantInfo()
    }

    val isAddNewStoreFlow: Boolean by isAddNewStoreFlowLazy

    val addNewStorePreData: StoreFlowMerchantInfo? by addNewStorePreDataLazy

}
