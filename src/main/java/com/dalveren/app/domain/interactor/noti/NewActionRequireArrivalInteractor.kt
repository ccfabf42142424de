package com.dalveren.app.domain.interactor.noti

import android.util.Pair
import com.dalveren.app.appuser.UserInfo
import com.dalveren.app.data.store.ActionIdListStore
import com.dalveren.app.data.store.ActivityIdStore
import com.dalveren.app.data.viewmodel.ActionRequiredCounter
import com.dalveren.app.data.viewmodel.ActivityCounter
import com.dalveren.app.data.viewmodel.noti.NotiFolderInfo
import com.dalveren.app.domain.data.DataMapper
import com.dalveren.app.domain.interactor.AbstractInteractor
import com.dalveren.app.ext.resolveActionCate
import com.dalveren.app.ui.actionbox2.notifolder.NotiFolderManager
import com.dalveren.app.util.EventBusWrapper
import com.dalveren.log.LogUtil
import com.dalveren.protocol.action.Notification

class NewActionRequireArrivalInteractor(
    dataEventBus: EventBusWrapper,
    val actionIdListStore: ActionIdListStore,
    val actionRequiredCounter: ActionRequiredCounter,
    val activityIdStore: ActivityIdStore,
    val activityCounter: ActivityCounter,
    val userInfo: UserInfo,
) :
    AbstractInteractor(dataEventBus) {

    /**
     * These fields are filled by handleNotification and read later by doWork, so doWork uses the
     * values from the last call.
     */
    private var actionType = 0
    private var actionId: Long = 0
    private var groupId: Long = 0
    private var unreadId: Long = 0

    override fun getTag(): String = "NewActionRequireArrivalInteractor"

    override fun doWork() {
        LogUtil.info(tag, "onExecute")
        // The id is stored and the count raised before the badge is built below, so the badge
        // includes this action.
        actionIdListStore.addActionId(actionType, actionId)
        actionRequiredCounter.incrementCount(unreadId, actionType)

        threadPool.bus.actionRequiredEvent.run {
            // The pair holds the groupId, which may be -1 or 0 when the notification has no group.
            setData(Pair(groupId, actionType))
            send()
        }

        val info = NotiFolderManager.instance.buildBadgeInfo(
            actionRequiredCounter, activityCounter,
            actionIdListStore, activityIdStore, userInfo,
            NotiFolderInfo(actionType, actionRequiredCounter.getCount(actionType))
        )
        threadPool.bus.badgeInfoEvent.run {
            setData(info)
            send()
        }
    }

    fun handleNotification(notification: Notification) {
        actionType = notification.resolveActionCate()
        // Types without a folder stop here, so the other fields keep their old values and no work
        // is queued.
        if (!NotiFolderManager.instance.hasFolderType(actionType)) return

        actionId = DataMapper.longOrMinusOne(notification.action_id)

        groupId = DataMapper.longOrMinusOne(notification.groupid)

        // Grouped notifications are counted by group. For example, groupId 42 gives unreadId 42
        // whatever the actionId is, while a groupId of 0 or -1 falls back to actionId.
        unreadId = if (groupId > 0) groupId else actionId

        LogUtil.info(
            tag,
            "execute: actionType=$actionType, ationId=$actionId, groupId=$groupId, unreadId=$unreadId"
        )

        executeAsync()
    }
}
