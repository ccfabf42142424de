package com.dalveren.app.domain.interactor.noti

import com.dalveren.app.appuser.UserInfo
import com.dalveren.app.data.store.ActionIdListStore
import com.dalveren.app.data.store.ActivityIdStore
import com.dalveren.app.data.viewmodel.ActionRequiredCounter
import com.dalveren.app.data.viewmodel.ActivityCounter
import com.dalveren.app.data.viewmodel.noti.NotiBadgeInfo
import com.dalveren.app.data.viewmodel.noti.NotiFolderInfo
import com.dalveren.app.domain.interactor.AbstractInteractor
import com.dalveren.app.ui.actionbox2.notifolder.NotiFolderManager
import com.dalveren.app.util.EventBusWrapper
import com.dalveren.protocol.action.Notification

class NewActivityArrivalInteractor(
    dataEventBus: EventBusWrapper,
    val actionIdListStore: ActionIdListStore,
    val actionRequiredCounter: ActionRequiredCounter,
    val activityIdStore: ActivityIdStore,
    val activityCounter: ActivityCounter,
    val userInfo: UserInfo
) :
    AbstractInteractor(dataEventBus) {

    /**
     * -1 means no id is set, and doWork then does nothing.
     */
    private var activityId = -1L

    override fun getTag(): String = "NewActivityArrivalInteractor"

    override fun doWork() {
        if (activityId == -1L) return

        activityCounter.incrementCount(activityId)

        // The count is read after the increment, so it includes this activity.
        val info: NotiBadgeInfo = NotiFolderManager.instance.buildBadgeInfo(
            actionRequiredCounter, activityCounter,
            actionIdListStore, activityIdStore, userInfo,
            NotiFolderInfo(
                notiType = 3,
                count = activityCounter.getCount()
            )
        )
        threadPool.bus.activityEvent.run {
            setData(info)
            send()
        }
    }

    fun handleNotification(notification: Notification) {
        // The id passes through Int, so it is limited to the Int range. An id equal to -1 is
        // treated like an unset one and skipped.
        activityId = notification.activity_id.toInt().toLong()
        executeAsync()
    }
}
