package com.dalveren.app.ui.home.handler

import com.dalveren.app.tracking.trackingv3.PageTracker
import com.dalveren.app.ui.home.HomeActivity
import com.dalveren.app.ui.home.HomeView
import com.dalveren.app.util.FeatureToggleManager

class FabMenuHandler(
    private val homeActivity: HomeActivity,
    private val biTrackerV3: PageTracker,
    private val featureToggleManager: FeatureToggleManager,
) {

    /**
     * True only when both feature toggles are on; either one off disables the FAB menu.
     */
    val isFabMenuEnabled: Boolean
        get() = featureToggleManager.isEnabled("52b49ef856f71594d322c5d5f8ca4bb8076759ea7fc17e93d7ed35f773e229ff") &&
                featureToggleManager.isEnabled("de81100b94fbcc17aec66d87ac7afe110eb77d68f0b277a799b083bff70d133d")

    /**
     * Tracks impressions of the create options for the current tab
     */
    fun updateMenuItems() {
        // Without a view there is no current tab, so nothing is tracked.
        val homeView: HomeView = homeActivity.view ?: return

        val currentTabId = homeView.currentTabId
        // Only the feed and me tabs have create options; any other tab id tracks nothing.
        when (currentTabId) {
            "feed" -> {
                // Feed impressions carry no item data, so one EMPTY_DATA list serves both calls.
                // The me tab sends tab data 1 instead.
                val list = listOf(PageTracker.EMPTY_DATA)
                // Tracking impression for the create post option
                biTrackerV3.trackImpressions(
                    PageTracker.createInfoBuilder("feed", "create_post", "create_new"),
                    list
                )
                // Tracking impression for the add story option
                biTrackerV3.trackImpressions(
                    PageTracker.createInfoBuilder("feed", "add_story", "create_new"),
                    list
                )
            }
            "me" -> {
                // Tracking impression for the create post option
                biTrackerV3.trackImpressions(
                    PageTracker.createInfoBuilder("me", "create_post", "create_new"),
                    listOf(PageTracker.createTabData(1))
                )
                // Tracking impression for the add story option
                biTrackerV3.trackImpressions(
                    PageTracker.createInfoBuilder("me", "add_story", "create_new"),
                    listOf(PageTracker.createTabData(1))
                )
            }
        }
    }
}
