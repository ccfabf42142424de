/*
 * Chooses which prefill feeds the search bar from the configured and personalized lists that bind
 * loads from a cell. selectProvider gives priority to the first configured prefill active now,
 * unless one was already used. Otherwise it rotates through the personalized list and falls back
 * to the default. onPrefillUsed records use and advances the rotation, and getPrefillData builds
 * the payload.
 */
package com.dalveren.app.ui.home.native_home.model.search

import com.google.gson.JsonObject
import com.dalveren.app.data.store.PersonalizedPrefillStore
import com.dalveren.leego.structure.BaseCell

internal class SearchPrefillManager(private val store: PersonalizedPrefillStore) {
    /**
     * Set once a configured prefill has been used and never cleared in this class; after that,
     * personalized prefills win whenever any exist.
     */
    private var useSearchPrefill = false
    private var currentIndex = -1

    private val searchPrefills = ArrayList<SearchPrefill>()
    private val autoPrefills = ArrayList<AutoPrefill>()

    private var currentProvider: SearchPrefillItem = DefaultSearchPrefill()

    fun onPrefillUsed() {
        if (currentProvider is SearchPrefill) {
            useSearchPrefill = true
        }
        selectProvider(true)
    }

    fun getPrefillData(): JsonObject {
        var payload = currentProvider.buildPayload()

        // if output from AutoPrefill and searchPrefills not empty, do ad-hoc merge here
        if (currentProvider is AutoPrefill) {
            if (searchPrefills.isNotEmpty()) {
                // Uses seconds, matching selectProvider, so a personalized payload also carries
                // the first active configured prefill's sections.
                val nowTimestamp = System.currentTimeMillis() / 1000L
                for (ad in searchPrefills) {
                    if (!ad.isActiveAt(nowTimestamp)) {
                        continue
                    }
                    ad.addPrefillTo(payload)
                    break
                }
            }
        }

        return payload
    }

    fun getHintText(): String {
        return currentProvider.hint
    }

    fun getProvider(): SearchPrefillItem {
        return currentProvider
    }

    /**
     * @param isManual if true, then currentIndex will increased manually
     */
    fun selectProvider(isManual: Boolean) {
        val nowTimestamp = System.currentTimeMillis() / 1000L
        var highPriority: SearchPrefillItem? = null
        for (ad in searchPrefills) {
            if (!ad.isActiveAt(nowTimestamp)) {
                continue
            }
            highPriority = ad
            break
        }

        // If useSearchPrefill is set but the personalized list is empty, the active configured
        // prefill found above is still kept.
        if ((useSearchPrefill || highPriority == null) && autoPrefills.isNotEmpty()) {

            if (isManual) {
                currentIndex++

                currentIndex %= autoPrefills.size
            }

            if (currentIndex == -1) {
                currentIndex = 0
            }
            // An index kept from a longer list maps back into the current list.
            highPriority = autoPrefills[currentIndex % autoPrefills.size]
        }

        currentProvider = highPriority ?: DefaultSearchPrefill()
    }

    fun bind(cell: BaseCell<*>) {
        // A key absent from the cell leaves the previous list unchanged; a present key replaces
        // that list completely.
        if (cell.optJsonArrayParam("search_prefills") != null) {
            searchPrefills.clear()
            val jsonArray = cell.optJsonArrayParam("search_prefills")
            searchPrefills.addAll(SearchPrefill.parseList(jsonArray))
        }

        if (cell.optJsonArrayParam("autoPrefill") != null) {
            autoPrefills.clear()
            val jsonArray = cell.optJsonArrayParam("autoPrefill")
            autoPrefills.addAll(AutoPrefill.parseList(jsonArray))
            store.setPersonalizedPrefill(autoPrefills.toString())
        }

        // Passes false so that re-binding does not advance the rotation.
        selectProvider(false)
    }
}
