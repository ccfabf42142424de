/*
 * Wraps one react view and its host handler, both obtained from the SDK's react module. The
 * constructor creates the host first and passes it into the view, along with props parsed from a
 * JSON string. The host interface methods delegate to that handler, while the show, hide and
 * destroy calls forward to the view.
 */
package com.dalveren.app.ui.home.native_home.cell.rn

import android.app.Activity

import com.google.gson.JsonObject
import com.dalveren.app.ui.setting.debugEntrance.DebugEntranceHelper
import com.dalveren.app.web.WebRegister
import com.dalveren.react.sdk.activity.IReactHost
import com.dalveren.react.sdk.bridge.modules.base.ReactBaseModuleHelper
import com.dalveren.sdk.SdkRegistry
import com.dalveren.sdk.modules.ui.react.ReactView
import com.dalveren.sdk.modules.ui.react.ReactViewHandler
import com.dalveren.sdk.modules.ui.react.ReactViewHost

class RNViewHandler(val activity: Activity?, page: String?, props: String?) : IReactHost, ReactViewHost {

    private val mHandler: ReactViewHandler
    val mReactView: ReactView

    init {
        val factory = SdkRegistry.getModules().getReactModule()
        // The host must exist first because createReactView takes it as an argument.
        mHandler = factory.createReactHost(activity)
        // props arrives as a string and is parsed into a JsonObject before the view is built.
        mReactView = factory.createReactView(activity, mHandler, page,
                WebRegister.GSON.fromJson(props, JsonObject::class.java))
    }

    override fun getReactTag(): Int {
        return mHandler.reactTag
    }

    override fun getShopeeHost(): Any {
        return mHandler.shopeeHost
    }

    override fun getContext(): Activity {
        return mHandler.context
    }

    override fun getHelper(key: String): ReactBaseModuleHelper {
        // Casts whatever the handler returns, so a value of another type makes this throw.
        return mHandler.getHelper(key) as ReactBaseModuleHelper
    }

    override fun putHelper(key: String, helper: ReactBaseModuleHelper) {
        mHandler.putHelper(key, helper)
    }

    fun onDestroy() {
        mReactView.onDestroy()
    }

    fun onHideView() {
        mReactView.onHideView()
    }

    fun onShowView() {
        // After the view is shown, the debug entrance is set up for the activity, but only when
        // one was supplied.
        mReactView.onShowView()
        activity?.let {
            DebugEntranceHelper.INSTANCE.setupPage(it)
        }
    }

}
