package com.dalveren.app.domain.interactor.home

import com.ixtefen.android.appkit.eventbus.EventData
import com.dalveren.app.application.ShopeeApplication
import com.dalveren.app.data.viewmodel.FollowCounter
import com.dalveren.app.domain.interactor.AbstractInteractor
import com.dalveren.app.network.http.api.TabRedDotApi
import com.dalveren.app.network.http.data.reddot.TabRedDot
import com.dalveren.app.network.http.data.reddot.TabReddotStatusRequest
import com.dalveren.app.util.EventBusWrapper
import com.dalveren.log.LogUtil

open class GetHomeRedDotInteractor(
    dataEventBus: EventBusWrapper,
    val followCounter: FollowCounter,
    val tabRedDotApi: TabRedDotApi,
) : AbstractInteractor(dataEventBus) {

    override fun getTag(): String {
        return "GetHomeRedDotInteractor"
    }

    override fun doWork() {
        // Logged-out users return here before any request is made, so nothing is updated or
        // posted.
        if (!ShopeeApplication.get().component.loggedInUser().isLoggedIn) {
            return
        }

        try {
            val creationTime = followCounter.redDotData.lastDismissDotCreationTime
            // 28 is the noti code of the feed tab red dot
            val request = TabReddotStatusRequest(listOf(TabRedDot(28, creationTime)))
            val response = tabRedDotApi.getTabRedDotStatus(request)
                .execute()
            if (response.isSuccessful) {
                // A failed response, a null body or no entry with code 28 leaves the counter
                // unchanged and posts nothing.
                response.body()?.data?.redDots
                    ?.firstOrNull { it.notiCode == 28 }
                    ?.let {
                        // The counter is updated before the event is posted, so listeners see the
                        // new creation time.
                        followCounter.onReceiveNewRedDot(it.creationTime)
                        threadPool.register("FEED_ON_NEW_RED_DOT", EventData())
                    }
            }
        } catch (e: Exception) {
            // Any exception from the call, including from execute(), is logged here and not
            // rethrown.
            LogUtil.logException("GetFeedTabRedDotInteractor", e)
        }
    }
}
