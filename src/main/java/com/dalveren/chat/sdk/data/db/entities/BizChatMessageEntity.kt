package com.dalveren.chat.sdk.data.db.entities

import com.dalveren.app.database.orm.bean.bizchat.DBBizChatMessage

/**
 * A stored business chat message as the chat SDK sees it: the app's biz chat message row, with
 * the SDK's names for its type (messageType) and option (subStatus) columns.
 */
class BizChatMessageEntity(val row: DBBizChatMessage) {
    var status: Int
        get() = row.status
        set(value) {
            row.status = value
        }

    val messageType: Int
        get() = row.type

    val subStatus: Int
        get() = row.opt
}
