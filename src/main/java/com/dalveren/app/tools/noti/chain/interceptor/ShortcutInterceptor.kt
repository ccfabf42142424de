/*
 * Acts as one step of the notification-check chain and reports the shortcut detect item. It gets
 * the keep-alive service through ARouter and picks a status flag from whether keep-alive is
 * active. It hands the item to the chain callback right away. It then lets the later steps run and
 * adds the item to the result they return.
 */
package com.dalveren.app.tools.noti.chain.interceptor

import com.alibaba.android.arouter.launcher.ARouter
import com.dalveren.app.tools.noti.chain.NotiChainRequest
import com.dalveren.app.tools.noti.chain.NotiChainResult
import com.dalveren.chain.sync.Chain
import com.dalveren.core.services.IKeepAlive
import com.dalveren.log.LogUtil

class ShortcutInterceptor : Chain.Interceptor<NotiChainRequest, NotiChainResult, NotiChainResult.NotiChainItem> {
    override fun intercept(chain: Chain<NotiChainRequest, NotiChainResult, NotiChainResult.NotiChainItem>): NotiChainResult {
        LogUtil.info("ShortcutInterceptor", "intercept:enter")
        // The flag is 1 when keep-alive is active and 7 otherwise.
        val flag: Byte = ARouter.getInstance().navigation(IKeepAlive::class.java).let {
            if (it.isKeepAliveActive) {
                1
            } else {
                7
            }
        }
        // 17 is the id of the shortcut detect item
        NotiChainResult.NotiChainItem(17, flag).let { item ->
            chain.callback?.onResult(item)
            // The callback sees the item before later interceptors run, but the returned result
            // gets it only after they finish.
            return chain.proceed(chain.request).also {
                it.addItem(item)
            }
        }
    }
}
