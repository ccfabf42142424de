/*
 * Picks the notification's action category from the first priority entry, parsed with
 * intOrMinusOne, whose folder type exists. If none matches, it falls back to the parsed
 * action_cate.
 */
package com.dalveren.app.ext

import com.dalveren.app.domain.data.DataMapper
import com.dalveren.app.ui.actionbox2.notifolder.NotiFolderManager
import com.dalveren.protocol.action.Notification

fun Notification.resolveActionCate(): Int {
    if (!priority_action_cate.isNullOrEmpty()) {
        priority_action_cate!!.forEach { ac ->
            val ch = DataMapper.intOrMinusOne(ac)
            if (NotiFolderManager.hasFolderType(ch)) {
                return ch
            }
        }
    }
    return DataMapper.intOrMinusOne(action_cate)
}
