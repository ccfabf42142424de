/*
 * A startup task that initialises the picture upload SDK, then registers country, environment and
 * user details with MMSEnvManager. The three values are lazily computed the first time run reads
 * them. The user id falls back to 0 when there is no component or no logged-in user.
 */
package com.dalveren.app.application.task

import com.dalveren.app.application.ShopeeApplication
import com.dalveren.app.react.modules.app.appmanager.AppManagerHelper
import com.dalveren.sz.mmsendpointcommon.env.MMSCountryInfo
import com.dalveren.sz.mmsendpointcommon.env.MMSEnvManager
import com.dalveren.sz.mmsendpointcommon.env.MMSUserInfo
import com.dalveren.sz.picuploadsdk.SdkInitializer

class PicUploaderInitTask : PriorityThreeTask() {

    private val userIdLazy = lazy {
        (ShopeeApplication.get().component?.loggedInUser()?.currentUserId) ?: 0L
    }

    private val countryLazy = lazy {
        // The subject is the fixed string "VN", so this evaluates to COUNTRY_VN.
        when ("VN") {
            "MY" -> MMSCountryInfo.CountryType.COUNTRY_MY
            "TH" -> MMSCountryInfo.CountryType.COUNTRY_TH
            "VN" -> MMSCountryInfo.CountryType.COUNTRY_VN
            "PH" -> MMSCountryInfo.CountryType.COUNTRY_PH
            "SG" -> MMSCountryInfo.CountryType.COUNTRY_SG
            else -> MMSCountryInfo.CountryType.COUNTRY_ID
        }
    }

    private val envTypeLazy = lazy {
        // Any environment string other than staging, test or uat, including an unrecognised one,
        // maps to ENV_LIVE.
        when (AppManagerHelper.getEnvironment()) {
            "staging" -> MMSCountryInfo.EnvType.ENV_STAGING
            "test" -> MMSCountryInfo.EnvType.ENV_TEST
            "uat" -> MMSCountryInfo.EnvType.ENV_UAT
            else -> MMSCountryInfo.EnvType.ENV_LIVE
        }
    }

    private val userId by userIdLazy

    private val country by countryLazy

    private val envType by envTypeLazy

    override fun name(): String {
        return "PicUploaderInitTask"
    }

    override fun run() {
        SdkInitializer.initialize(ShopeeApplication.get())
        MMSCountryInfo.MMSCountryInfoBuilder().let {
            it.setCountry(country)
            it.setEnvType(envType)
            MMSEnvManager.setCountryInfo(it.build())
        }
        MMSUserInfo.MMSUserInfoBuilder().let {
            it.setAppDeviceId(AppManagerHelper.getDeviceId())
            it.setAppVersion(AppManagerHelper.getAppVersion())
            // The user id is resolved on this first read, so it is the user logged in when run
            // executes, not when the task was constructed.
            it.setUid(userId)
            MMSEnvManager.setUserInfo(it.build())
        }
    }
}
