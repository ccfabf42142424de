/*
 * Fetches profile details for friend user ids from the friend API, stores them in the contact
 * store and reports each batch's outcome through the global event bus. Callers pass ids and a
 * caller tag to setRequest, which starts doWork asynchronously. Setting filterPending instead
 * makes the next run build its own id list from the contact and chat stores. doWork checks the
 * feature toggles first, then requests the ids in batches of 200 and maps each returned user to a
 * DBContactFriend row. Every batch posts either a loaded event or an error event carrying the tag,
 * so one run can post several events.
 */
package com.dalveren.app.domain.interactor

import com.dalveren.app.data.store.ChatSendHelper
import com.dalveren.app.data.store.ContactStore
import com.dalveren.app.database.orm.bean.DBContactFriend
import com.dalveren.app.network.http.api.FriendApi
import com.dalveren.app.network.http.data.friend.FriendUserInfoRequest
import com.dalveren.app.network.processors.data.ResponseDetailData
import com.dalveren.app.util.EventBusWrapper
import com.dalveren.app.util.FeatureToggleManager

class GetFriendInfoInteractor(
    eventBus: EventBusWrapper,
    val contactFriendApi: FriendApi,
    val featureToggleManager: FeatureToggleManager,
    val contactFriendstore: ContactStore,
    val chatStore: ChatSendHelper,
) : AbstractInteractor(eventBus) {

    /**
     * Ids that a run uses when filterPending is not set; each setRequest call replaces them.
     */
    var userIds: List<Int> = emptyList()
    /**
     * Sent back in every loaded and error event so listeners can match results to their caller;
     * the JVM accessor names keep the property's getter from clashing with the overridden getTag.
     */
    @get:JvmName("getCallerTag") @set:JvmName("setCallerTag")
    var tag: String? = null

    // When set, the next run loads the stored friend ids that the chat store does not hold
    var filterPending = false

    override fun doWork() {
        // When none of the three toggles is on, one error event with code 1 is posted and no
        // request is made.
        if (!featureToggleManager.anyEnabled(
                "8e46f8d5155fc233ac950cacffdc8b881d1a908d4155093797ad4d36577cf089",
                "4b3c5c395f9abb2e7c101a3b5af30a8e8dbef70f1835c45ccee6b55395456026",
                "f6800ad8f2ac6b106286f2f13b48bb1270faa79c355d62fccfd726966ea53c25"
            )
        ) {
            EventBusProvider.getInstance().friendInfoErrorEvent.run {
                setData(ResponseDetailData(1, "Friend Feature is not available", tag))
                post()
            }
            return
        }

        // The flag is cleared before the load, so it applies to one run only. Example: stored
        // friend ids 1, 2, 3 and chat ids 2 give [1, 3].
        val userIds: List<Int> = if (filterPending) {
            filterPending = false
            val pendingChatIds = chatStore.chatUserIds
            contactFriendstore.friendIds.filter { id ->
                !pendingChatIds.contains(id)
            }
        } else {
            this.userIds
        }

        // An empty list ends the run without posting any event, loaded or error.
        if (userIds.isEmpty()) {
            return
        }

        // Each batch holds at most 200 ids, so 450 ids become requests of 200, 200 and 50, made
        // one after another and synchronously on this worker.
        for (ids in userIds.chunked(200)) {
            val request = FriendUserInfoRequest(ids)

            try {
                val result = contactFriendApi.getUserInfo(request).execute()
                val responseStatus = result.body()
                val userList = responseStatus?.data?.userList
                // A missing body or user list skips only this batch; the remaining batches are
                // still requested.
                if (userList == null) {
                    EventBusProvider.getInstance().friendInfoErrorEvent.run {
                        setData(ResponseDetailData(1, responseStatus?.errorMsg, tag))
                        post()
                    }
                    continue
                }
                val contactFriends = arrayListOf<DBContactFriend>()
                userList.forEach { user ->

                    val userInfo = user?.userInfo ?: return@forEach
                    val userId = userInfo.userId ?: return@forEach
                    val shopInfo = user.shopInfo
                    val dbContactFriend = DBContactFriend(
                        userId.toInt(),
                        userInfo.userName,
                        shopInfo?.shopName,
                        userInfo.portrait,
                        user.relationType ?: 0,
                        0,
                        0,
                        userInfo.isSeller ?: false,
                        userInfo.phonePrivacy,
                        userInfo.isMasked == true
                    )
                    contactFriends.add(dbContactFriend)
                }
                // Rows are saved batch by batch, so a failure in a later batch leaves the earlier
                // batches stored.
                contactFriendstore.saveFriends(contactFriends)
                EventBusProvider.getInstance().friendInfoLoadedEvent.run {
                    setData(tag)
                    post()
                }
            } catch (e: Exception) {
                EventBusProvider.getInstance().friendInfoErrorEvent.run {
                    setData(ResponseDetailData(1, e.message, tag))
                    post()
                }
            }
        }
    }

    fun setRequest(tag: String?, userIds: List<Int>) {
        this.userIds = userIds
        this.tag = tag
        executeAsync()
    }

    override fun getTag(): String {
        return "GetFriendInfoInteractor"
    }
}
