/*
 * Turns the "ANDROID_SYSTEM_SETTINGS" route into an intent for a system settings screen. The
 * optional "type" param picks the screen, and any failure while parsing or building is logged and
 * yields null.
 */
package com.dalveren.app.apprl.routes

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.provider.Settings
import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName
import com.dalveren.app.apprl.routes.base.HijackRoute
import com.dalveren.log.LogUtil
import com.dalveren.navigator.NavigationJson
import com.dalveren.navigator.routing.UrlRoute
import com.dalveren.navigator.routing.path.ExactPathMatcher

class AndroidSystemSettingsRoute : HijackRoute() {

  override fun getLaunchIntent(
    activity: Activity?, route: UrlRoute?, params: JsonObject?, logged: Boolean
  ): Intent? {
    return try {
      // Without params there is no type, so the general settings screen is used.
      val param = if (params != null) {
        NavigationJson.gson.fromJson(params, SystemSettingsParam::class.java)
      } else {
        null
      }

      val action = when (param?.type) {
        "biometric" -> {
          // Fingerprint enrollment is asked for only on Android P (API 28) and later; older
          // devices get the security screen instead.
          if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P)
            Settings.ACTION_FINGERPRINT_ENROLL else Settings.ACTION_SECURITY_SETTINGS
        }
        "security" -> Settings.ACTION_SECURITY_SETTINGS
        else -> Settings.ACTION_SETTINGS
      }

      Intent(action).apply {
        // The system screen is opened in its own task.
        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
      }
    } catch (e: Exception) {
      LogUtil.logException("AndroidSystemSettingsRoute", e)
      null
    }
  }

  override fun getPath(): ExactPathMatcher = ExactPathMatcher("ANDROID_SYSTEM_SETTINGS")

  override fun getActivity(): Nothing? = null

  data class SystemSettingsParam(
    @SerializedName("type") val type: String? = null
  ) {
    override fun toString(): String = "Message(type=$type)"
  }
}
