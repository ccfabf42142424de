/*
 * Routes loading and saving of the crash config held by CcmsDataClass through either the private
 * apm_sg preferences file or a caller-supplied MMKV instance. Loading fills CcmsDataClass
 * statically, while saving writes a given instance keyed by user id.
 */
package com.dalveren.luban.ccms

import android.content.Context
import android.content.SharedPreferences
import com.tencent.mmkv.MMKV

object CcmsApmConfigCache {
  private const val SP_NAME = "apm_sg"

  fun load(context: Context) {
    val sharedPreference = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE)
    if (sharedPreference != null) {
      CcmsDataClass.loadCrashConfig(sharedPreference)
    }
  }

  fun save(context: Context, ccms: CcmsDataClass, userId: String) {
    val sharedPreference = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE)
    if (sharedPreference != null) {
      ccms.saveCrashConfig(sharedPreference, userId)
    }
  }

  fun loadMmkv(mmkv: MMKV?) {
    with(CcmsDataClass) { mmkv.loadMmkvCrashConfig() }
  }

  fun saveMmkv(ccms: CcmsDataClass, userId: String, mmkv: MMKV?) {
    ccms.saveMmkvCrashConfig(userId, mmkv)
  }
}
