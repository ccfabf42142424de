package com.dalveren.chat.sdk.ui.util

import com.dalveren.chat.sdk.domain.model.ChatMessage

object MessageDiffUtils {
    /**
     * With [selectLast], the newest message (index 0) of the target list is swapped for a copy
     * when both lists share that object, so the list handed on never shares its newest row object
     * with the previous snapshot.
     */
    @JvmStatic
    fun prepareSelection(selectLast: Boolean, old: MutableList<ChatMessage>, target: MutableList<ChatMessage>) {
        if (!selectLast || target.isEmpty() || old.isEmpty()) return
        if (old[0] === target[0]) {
            target[0] = target[0].clone()
        }
    }
}
