package com.dalveren.app.domain.interactor.noti

import com.dalveren.app.data.store.ActionIdListStore
import com.dalveren.app.data.store.ActivityIdStore
import com.dalveren.app.data.viewmodel.ActionRequiredCounter
import com.dalveren.app.data.viewmodel.ActivityCounter
import com.dalveren.app.data.viewmodel.noti.FolderNotiBadgeInfo
import com.dalveren.app.domain.interactor.AbstractInteractor
import com.dalveren.app.ui.actionbox2.notifolder.NotiFolderManager
import com.dalveren.app.util.EventBusWrapper

/**
 * Recomputes the per-folder badge counts from the counters and id stores and publishes them as one
 * folder badge event.
 */
class GetNotiFoldersUnreadCountInteractor(
    dataEventBus: EventBusWrapper,
    val actionIdListStore: ActionIdListStore,
    val actionRequiredCounter: ActionRequiredCounter,
    val activityIdStore: ActivityIdStore,
    val activityCounter: ActivityCounter
) :
    AbstractInteractor(dataEventBus) {

    /**
     * Only reads the counters and stores and changes none of them, so it can be run any number of
     * times.
     */
    override fun doWork() {
        val info = FolderNotiBadgeInfo(
            NotiFolderManager.instance.getBadgeCounts(
                actionRequiredCounter, activityCounter,
                actionIdListStore, activityIdStore
            )
        )

        threadPool.bus.folderBadgeEvent.run {
            setData(info)
            send()
        }
    }

    override fun getTag(): String = "GetNotiFoldersUnreadCountInteractor"
}
