package com.dalveren.sharing.zalo

import android.app.Activity
import com.dalveren.sharing.PackageShare
import com.dalveren.sharing.ShareHelper
import com.dalveren.sharing.model.ShareResult

/**
 * Posts a url to the Zalo timeline (feed) instead of a chat.
 */
class ZaloTimelineShare : PackageShare<ZaloTimelineAppShareData>("com.zing.zalo") {

    override fun getDataClass(): Class<ZaloTimelineAppShareData> = ZaloTimelineAppShareData::class.java

    override fun isDataValid(data: ZaloTimelineAppShareData): Boolean = !data.url.isNullOrEmpty()

    override suspend fun doShare(activity: Activity, data: ZaloTimelineAppShareData): ShareResult =
        ShareHelper.shareTextWithPostFeed(activity, packageName, data.url, true)
}
