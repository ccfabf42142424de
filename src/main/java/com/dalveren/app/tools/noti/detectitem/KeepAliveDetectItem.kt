/*
 * A notification detect item whose guide action turns on keep-alive for the given activity through
 * the ARouter-provided IKeepAlive service. A null activity does nothing.
 */
package com.dalveren.app.tools.noti.detectitem

import androidx.fragment.app.FragmentActivity
import com.alibaba.android.arouter.launcher.ARouter
import com.dalveren.core.services.IKeepAlive

class KeepAliveDetectItem(id: Byte, title: String?, subTitle: String?, status: Byte) : NotiDetectItem(id, title, subTitle, status) {
    override fun startGuideActivity(activity: FragmentActivity?) {
        activity?.let {
            ARouter.getInstance().navigation(IKeepAlive::class.java).let { keepAlive ->
                keepAlive.setActivityKeepAlive(it, true)
            }
        }
    }
}
