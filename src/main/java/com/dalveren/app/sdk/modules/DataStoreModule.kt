/*
 * Implements the SDK data store module, exposing the addon provider, read once at construction, as
 * a Java field.
 */
package com.dalveren.app.sdk.modules

import com.dalveren.app.application.ShopeeApplication

class DataStoreModule: com.dalveren.sdk.modules.app.datastore.DataStoreModule {
    @JvmField
    val dataStoreProvider = ShopeeApplication.get().component.dataStoreAddon().provider
}
