/*
 * Packs and unpacks the trim timeline's channel messages. Types: 0 timeline changed
 * (SSZEditorData), 4 segment selected (asset id), 6 decor view released (clipped asset id, left
 * edge or not), 8 thumbnail ready (asset id, thumbnail index), 10 seek the timeline to a position.
 * An unpack runs its block only for a message of its type carrying the expected payload.
 */
package com.dalveren.sz.mediasdk.trim.timelinetrim.message

import com.dalveren.sz.mediasdk.trim.timelinetrim.editor.SSZEditorData

object SSZTimeLineMessageHelper {
    const val TIMELINE_CHANGED = 0
    const val SEGMENT_SELECTED = 4
    const val DECOR_VIEW_ACTION_UP = 6
    const val UPDATE_BITMAP = 8
    const val TIMELINE_SEEK_TO = 10

    private fun pack(what: Int, arguments: Any?): SSZMessage {
        return SSZMessage.obtain().also {
            it.what = what
            it.arguments = arguments
        }
    }

    fun packTimelineChangedMessage(editorData: SSZEditorData): SSZMessage = pack(TIMELINE_CHANGED, editorData)

    fun unpackTimelineChangedMessage(msg: SSZMessage, block: (SSZEditorData) -> Unit) {
        val data = msg.arguments
        if (msg.what == TIMELINE_CHANGED && data is SSZEditorData) {
            block(data)
        }
    }

    fun packSegmentSelectedMsg(assetId: Long): SSZMessage = pack(SEGMENT_SELECTED, assetId)

    fun unpackSegmentSelectedMsg(msg: SSZMessage, block: (Long) -> Unit) {
        val id = msg.arguments
        if (msg.what == SEGMENT_SELECTED && id is Long) {
            block(id)
        }
    }

    fun packDecorViewActionUpMsg(clipId: Long, isLeftEdge: Boolean): SSZMessage =
        pack(DECOR_VIEW_ACTION_UP, Pair(clipId, isLeftEdge))

    fun unpackDecorViewActionUpMsg(msg: SSZMessage, block: (Long, Boolean) -> Unit) {
        val args = msg.arguments
        if (msg.what == DECOR_VIEW_ACTION_UP && args is Pair<*, *>) {
            val id = args.first
            val left = args.second
            if (id is Long && left is Boolean) {
                block(id, left)
            }
        }
    }

    fun packUpdateBitmapMsg(assetId: Long, index: Int): SSZMessage = pack(UPDATE_BITMAP, Pair(assetId, index))

    fun unpackUpdateBitmapMsg(msg: SSZMessage, block: (Pair<Long, Int>) -> Unit) {
        val args = msg.arguments
        if (msg.what == UPDATE_BITMAP && args is Pair<*, *>) {
            val id = args.first
            val index = args.second
            if (id is Long && index is Int) {
                block(Pair(id, index))
            }
        }
    }

    /** time: the timeline position in strip pixels. */
    fun packTimelineSeekToMsg(time: Int): SSZMessage = pack(TIMELINE_SEEK_TO, time)

    fun unpackTimelineSeekToMsg(msg: SSZMessage, block: (Int) -> Unit) {
        val time = msg.arguments
        if (msg.what == TIMELINE_SEEK_TO && time is Int) {
            block(time)
        }
    }
}
