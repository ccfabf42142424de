/*
 * The user session the SDK's events belong to. startSession keeps the session the main process
 * saved last when it is less than SESSION_TIMEOUT_MS old and starts a new one otherwise;
 * startNewSession always starts a new one. The main process saves its session id, so other
 * processes read it through getMainProcessSessionId.
 */
package com.dalveren.luban.common.session

import android.content.Context
import com.dalveren.luban.common.model.common.ProcessInfoUtils
import com.dalveren.luban.common.utils.context.ContextState
import java.util.UUID

object SessionManager {

    private const val PREFS = "luban_session"
    private const val KEY_ID = "main_session_id"
    private const val KEY_TIME = "main_session_time"
    private const val SESSION_TIMEOUT_MS = 30 * 60 * 1000L

    @Volatile
    private var sessionId: String? = null

    private fun prefs() = ContextState.context?.getSharedPreferences(PREFS, Context.MODE_PRIVATE)

    @Synchronized
    fun startNewSession() {
        sessionId = UUID.randomUUID().toString()
        save()
    }

    @Synchronized
    fun startSession() {
        val prefs = prefs()
        val lastId = prefs?.getString(KEY_ID, null)
        val lastTime = prefs?.getLong(KEY_TIME, 0L) ?: 0L
        if (lastId != null && System.currentTimeMillis() - lastTime < SESSION_TIMEOUT_MS) {
            sessionId = lastId
            save()
        } else {
            startNewSession()
        }
    }

    /** The current session id; the first call without a started session starts one. */
    fun getSessionId(): String = sessionId ?: synchronized(this) {
        sessionId ?: run {
            startSession()
            sessionId!!
        }
    }

    fun getMainProcessSessionId(): String? = prefs()?.getString(KEY_ID, null)

    private fun save() {
        if (!ProcessInfoUtils.isMainProcess) return
        prefs()?.edit()
            ?.putString(KEY_ID, sessionId)
            ?.putLong(KEY_TIME, System.currentTimeMillis())
            ?.apply()
    }
}
