/*
 * A React Native module that lets JS show a tip on a home bottom-bar tab. The JSON string is
 * parsed into Data and dropped quietly if it can't be parsed or misses a required field. The tip
 * call then goes through ARouter to the IHomeModule service inside a TaskExecutor task.
 */
package com.dalveren.app.react.modules.ui.tip

import com.alibaba.android.arouter.launcher.ARouter
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.module.annotations.ReactModule
import com.dalveren.app.services.home.IHomeModule
import com.dalveren.log.Logger
import com.dalveren.network.task.TaskExecutor
import com.dalveren.react.sdk.util.GsonUtil

@ReactModule(name = HomeBottomBarTipModule.TAG)
class HomeBottomBarTipModule(context: ReactApplicationContext) : ReactContextBaseJavaModule(context) {

    companion object {
        const val TAG = "GATabBarTip"
    }

    override fun getName(): String = TAG

    @ReactMethod
    fun showTabBarTip(data: String) {
        Logger.info(TAG, "showTabBarTip: data=$data")
        // A null parse result ends the call; nothing is reported back to JS.
        val d = GsonUtil.fromJson(data, Data::class.java) ?: return
        if (!d.isValid()) {
            return
        }
        // The lookup and tip call run inside a TaskExecutor task, so showTabBarTip may return
        // before the tip is shown.
        TaskExecutor.execute {
            ARouter.getInstance().navigation(IHomeModule::class.java)
                .showTabBarTip(d.tabBarPath, d.content, d.bizKey, d.onlyShowOnce)
        }
    }

    data class Data(
        /**
         * 提示文字内容
         */
        val content: String?,

        /**
         * home，tabBarPath业务侧用来区别不同的tab
         */
        val tabBarPath: String?,

        /**
         * 这是一个用来识别提示业务的key，不能为空
         */
        val bizKey: String?,

        /**
         * true表示只提示一次后不再显示
         */
        val onlyShowOnce: Boolean = false,
    ) {
        /**
         * All three strings must be present; onlyShowOnce is never checked.
         */
        fun isValid(): Boolean = content != null && tabBarPath != null && bizKey != null
    }
}
