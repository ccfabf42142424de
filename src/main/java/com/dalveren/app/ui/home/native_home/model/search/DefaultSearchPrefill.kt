/*
 * Serves as the fallback prefill when no other suggestion applies. It shows the app's
 * search-product label, has an empty hint and adds no prefill section to the payload.
 */
package com.dalveren.app.ui.home.native_home.model.search

import com.google.gson.JsonObject
import com.dalveren.app.AppStrings
import com.dalveren.app.application.ShopeeApplication

class DefaultSearchPrefill : SearchPrefillBase() {
    override val displayText: String
        get() = ShopeeApplication.get().resources.getString(AppStrings.label_search_product)

    override val hint: String
        get() = ""

    override fun addPrefillTo(jsonObject: JsonObject) {
        // no-op
    }

    override fun getTrackingData() = JsonObject().apply {
        addProperty("hint_text", "Acme")
        addProperty("prefill_type", "default")
    }
}
