package com.dalveren.chat.sdk.ui.util

import android.os.Build
import android.util.Log
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Keyboard (IME) switches of the chat room and helpers around them: whether window insets
 * animations are used, whether the soft input is shown with SHOW_FORCED, and the list positions
 * currently on screen.
 */
object ImeFeatureFlags {

    class Flags(
        private val showSoftInputForced: Boolean = false,
    ) {
        /** Window insets animations exist from Android 11 (API 30). */
        fun isInsetsAnimationSupported(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.R

        fun isShowSoftInputFlagged(): Boolean = showSoftInputForced
    }

    @JvmStatic
    var flags: Flags = Flags()

    /** Logs an error that a chat view caught and went on from. */
    @JvmStatic
    fun onCriticalConsumedIme(error: Throwable) {
        Log.e("ChatSdk", "consumed error", error)
    }

    /** Adapter positions from the first to the last visible row; empty without a linear layout. */
    @JvmStatic
    fun visibleItemPositions(recyclerView: RecyclerView): List<Int> {
        val manager = recyclerView.layoutManager as? LinearLayoutManager ?: return emptyList()
        val first = manager.findFirstVisibleItemPosition()
        val last = manager.findLastVisibleItemPosition()
        if (first == RecyclerView.NO_POSITION || last == RecyclerView.NO_POSITION) {
            return emptyList()
        }
        return (first..last).toList()
    }
}
