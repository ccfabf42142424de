/*
 * Serves as the SDK's React factory. createReactHost makes one SDKReactHandler per activity.
 * createReactView builds a ReactTabView that uses that handler and binds the view back to it. It
 * then wraps the view so the SDK's ReactView lifecycle calls reach the tab view.
 */
package com.dalveren.app.sdk.modules

import android.app.Activity
import android.content.Context
import com.google.gson.JsonObject
import com.dalveren.app.sdk.SDKReactHandler
import com.dalveren.app.ui.home.react.ReactTabView
import com.dalveren.sdk.modules.ui.react.ReactHost
import com.dalveren.sdk.modules.ui.react.ReactView
import com.dalveren.sdk.modules.ui.react.ReactViewHandler

class ReactModule : com.dalveren.sdk.modules.app.react.ReactFactory {

    override fun createReactView(
        context: Context?,
        host: ReactHost?,
        jsBundle: String?,
        params: JsonObject?
    ): ReactView {
        // A null params becomes the text "null" through Kotlin's nullable toString, and the view
        // receives that string.
        val p = params.toString()
        // The host must be an SDKReactHandler, such as one from createReactHost; any other or null
        // host makes the cast throw before a view is built.
        return ReactViewWrapper((host as SDKReactHandler).sDKReactHandler.let {
            ReactTabView(context, jsBundle, p, it)
        }.also {
            (host as SDKReactHandler).bindView(it)
        })
    }

    override fun createReactHost(activity: Activity?): ReactViewHandler {
        return SDKReactHandler(activity)
    }

    /**
     * Forwards hide, show and destroy to the tab view's onHide, onShow and destroy.
     */
    class ReactViewWrapper(val reactTabView: ReactTabView) : ReactView {
        override fun getView() = reactTabView
        override fun onHideView() {
            reactTabView.onHide()
        }

        override fun onShowView() {
            reactTabView.onShow()
        }

        override fun onDestroy() {
            reactTabView.destroy()
        }
    }
}
