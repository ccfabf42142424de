/*
 * Builds the privacy state shown for one user and shop by combining locally stored shop flags with
 * phone and activity privacy fetched from the friend API. setIds stores both ids and starts doWork
 * asynchronously. doWork reads the user and the shop from the settings store, then posts either a
 * loaded event with a PrivacySettingState or an error event with -1. The remote part is optional:
 * when the toggles are off or the call fails, it yields null, and both remote flags then read as
 * false.
 */
package com.dalveren.app.domain.interactor

import com.ixtefen.devalert.library.CrashlyticsDevAlert
import com.dalveren.app.data.store.SettingConfigStore
import com.dalveren.app.data.store.SettingsStore
import com.dalveren.app.data.viewmodel.ShopDetail
import com.dalveren.app.data.viewmodel.UserData
import com.dalveren.app.domain.data.DataMapper
import com.dalveren.app.network.http.api.FriendApi
import com.dalveren.app.network.http.data.friend.ContactFriendPrivacySetting
import com.dalveren.app.util.EventBusWrapper
import com.dalveren.app.util.FeatureToggleManager
import com.dalveren.app.ui.setting.privacy.PrivacySettingState

class GetFriendPrivacyInteractor(
    eventBus: EventBusWrapper,
    val userStore: SettingsStore,
    val featureToggleManager: FeatureToggleManager,
    val settingConfigStore: SettingConfigStore,
    val contactFriendApi: FriendApi
) :
    AbstractInteractor(eventBus) {

    var userId: Long = 0
    var shopId: Long = 0

    override fun doWork() {
        val user = userStore.getUserInfo(userId)
        val shop = userStore.getShopInfo(shopId)

        // If either record is missing locally, the run ends with the error event and no remote
        // call is made.
        if (user != null && shop != null) {
            val shopDetail = ShopDetail()
            DataMapper.fillUserDataFromInfo(user, UserData())
            DataMapper.fillShopDetail(shop, user, shopDetail, settingConfigStore)

            val privacySetting = fetchPrivacySetting()

            // Only the exact string "ON" counts as private, so "OFF", any other value or a null
            // setting gives false.
            val contactFriendPrivacySetting =
                PrivacySettingState(
                    shopDetail.isFeedsPrivate,
                    shopDetail.isLikesPrivate,
                    shopDetail.isInvisibleToContact,
                    privacySetting?.phonePrivacy == "ON",
                    privacySetting?.activityPrivacy == "ON"
                )

            EventBusProvider.getInstance().friendPrivacyLoadedEvent.run {
                setData(contactFriendPrivacySetting)
                post()
            }
        } else {
            EventBusProvider.getInstance().friendPrivacyErrorEvent.run {
                setData(-1)
                post()
            }
        }

    }

    fun setIds(userId: Long, shopId: Long) {
        this.userId = userId
        this.shopId = shopId
        executeAsync()
    }

    /**
     * Runs the request synchronously on the calling thread. Returns null when neither toggle is
     * on, when the body or its data is absent, or when the call throws; a thrown exception is
     * reported before null is returned.
     */
    fun fetchPrivacySetting(): ContactFriendPrivacySetting? {
        return try {
            if (featureToggleManager.anyEnabled(
                    "f6800ad8f2ac6b106286f2f13b48bb1270faa79c355d62fccfd726966ea53c25",
                    "8e4e80d607fbe22b1996aa606a0608c851d6dd5f014dfd540d1f39c5f61ee38b"
                )
            ) {
                val privacySetting =
                    contactFriendApi.getPrivacySetting(userId).execute()?.body()?.data
                privacySetting
            } else {
                null
            }
        } catch (e: Exception) {
            CrashlyticsDevAlert.reportException("GetFriendPrivacy", e)
            null
        }
    }

    override fun getTag(): String {
        return "GetFriendInfoInteractor"
    }
}
