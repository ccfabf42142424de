/*
 * Routes chat bot navigation requests. push goes through handlePush, which either uses up one
 * pending pop from the option or calls navigateTo. navigateTo starts an activity for a result when
 * the path names an activity class. For a URL path it instead rebuilds a ChatBotSession from the
 * params and passes it, with the URL, to the ChatBotListener. The replace, pop, jump and
 * onActivityResult overrides have empty bodies.
 */
package com.dalveren.sz.library.livechat.view.chatbot

import android.app.Activity
import android.content.Intent
import com.google.gson.JsonObject
import com.dalveren.sdk.modules.ui.navigator.IntentHelper
import com.dalveren.sdk.modules.ui.navigator.NavigationPath
import com.dalveren.sdk.modules.ui.navigator.Navigator
import com.dalveren.sdk.modules.ui.navigator.options.JumpOption
import com.dalveren.sdk.modules.ui.navigator.options.PopOption
import com.dalveren.sdk.modules.ui.navigator.options.PushOption
import com.dalveren.sdk.util.JsonHelper

class ChatBotNavigator(private val router: ChatBotListener) : Navigator {


    override fun push(activity: Activity?, path: NavigationPath?, params: JsonObject?) {
        // A fresh default PushOption is made on each call, so whether a pop is consumed depends on
        // what createDefault returns.
        handlePush(activity, path, params, PushOption.createDefault())
    }

    private fun navigateTo(activity: Activity?, path: NavigationPath?, params: JsonObject?) {
        // An activity class wins over a URL when a path has both. Without an activity, a path with
        // a class falls through to the URL check.
        if (path != null && path.hasActivityClass() && activity != null) {
            activity.startActivityForResult(
                IntentHelper.createIntent(activity, path.activityClass, params),
                1021
            )
        } else if (path != null && path.hasUrl()) {
            // Null params and a null Gson result both give an empty ChatBotSession, so the
            // listener always receives a non-null session.
            val session = if (params == null) ChatBotSession() else JsonHelper.gson.fromJson(
                params,
                ChatBotSession::class.java
            ) ?: ChatBotSession()
            router.onAction(activity, session, path.url)
        } else if (path != null && path.hasAppRL()) {
        }
    }

    override fun replace(activity: Activity?, path: NavigationPath?, params: JsonObject?) {
    }

    override fun pop(activity: Activity?, params: JsonObject?, option: PopOption?) {
    }

    override fun jump(
        activity: Activity?,
        path: NavigationPath?,
        params: JsonObject?,
        option: JumpOption,
    ) {
    }

    override fun onActivityResult(
        activity: Activity?,
        requestCode: Int,
        resultCode: Int,
        data: Intent?,
    ) {
    }

    private fun handlePush(
        activity: Activity?,
        path: NavigationPath?,
        params: JsonObject?,
        option: PushOption?,
    ) {
        // For example, a popCount of 2 becomes 1 and nothing is opened. Navigation runs only when
        // the option is null or its count is below 1.
        if (option != null && option.popCount >= 1) {
            option.popCount--
        } else {
            navigateTo(activity, path, params)
        }
    }

}
