/*
 * Maps an SSL pin entry onto two cache keys, each built from the caller's prefix plus a fixed
 * field name. save writes both fields, and load rebuilds a fresh model from them.
 */
package com.dalveren.luban.ccms.caches.CommonConfig.SslPinItem

import com.dalveren.luban.ccms.CacheHelper
import com.dalveren.luban.ccms.CcmsApmConfig

object SslPinItemCache {
  val hostName = "SslPinItem_hostName"
  val sslPin = "SslPinItem_sslPin"

  fun load(prefix: String = ""): CcmsApmConfig.CommonConfig.SslPinItem {
    val model = CcmsApmConfig.CommonConfig.SslPinItem()
    // The model's own default is the fallback when the key is missing, and a null result still
    // becomes an empty string.
    model.hostName = CacheHelper.decodeString(prefix + hostName, model.hostName) ?: ""
    model.sslPin = CacheHelper.decodeString(prefix + sslPin, model.sslPin) ?: ""
    return model
  }

  fun save(sslPinItem: CcmsApmConfig.CommonConfig.SslPinItem, prefix: String = "") {
    CacheHelper.encode(prefix + hostName, sslPinItem.hostName)
    CacheHelper.encode(prefix + sslPin, sslPinItem.sslPin)
  }
}
