package com.dalveren.app.domain.interactor.noti

import com.dalveren.app.appuser.UserInfo
import com.dalveren.app.data.store.ActionIdListStore
import com.dalveren.app.data.store.ActivityIdStore
import com.dalveren.app.data.viewmodel.ActionRequiredCounter
import com.dalveren.app.data.viewmodel.ActivityCounter
import com.dalveren.app.data.viewmodel.noti.NotiBadgeInfo
import com.dalveren.app.domain.interactor.AbstractInteractor
import com.dalveren.app.ui.actionbox2.notifolder.NotiFolderManager
import com.dalveren.app.util.EventBusWrapper
import com.dalveren.log.LogUtil

/**
 * Builds the full badge info from the current counters without changing them, then publishes it on
 * the unread count event.
 */
class GetNotiUnreadCountInteractor(
    dataEventBus: EventBusWrapper,
    val actionIdListStore: ActionIdListStore,
    val actionRequiredCounter: ActionRequiredCounter,
    val activityIdStore: ActivityIdStore,
    val activityCounter: ActivityCounter,
    val userInfo: UserInfo
) :
    AbstractInteractor(dataEventBus) {

    override fun doWork() {
        LogUtil.debug(tag, "GetNotiUnreadCountInteractor:onExecute")

        // No NotiFolderInfo is passed here, unlike in the arrival interactors, because no counter
        // changed.
        val info: NotiBadgeInfo =
            NotiFolderManager.instance.buildBadgeInfo(
                actionRequiredCounter, activityCounter,
                actionIdListStore, activityIdStore, userInfo
            )
        threadPool.bus.unreadCountEvent.run {
            setData(info)
            send()
        }
    }

    override fun getTag(): String = "GetNotiUnreadCountInteractor"
}
