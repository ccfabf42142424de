/*
 * Copies the link of a CopyLinkData to the clipboard on the main dispatcher and returns a
 * ShareResult. isDataValid rejects null or empty links, and doShare returns an invalid-data result
 * only for null.
 */
package com.dalveren.sharing.copylink

import android.app.Activity
import com.dalveren.sharing.Share
import com.dalveren.sharing.ShareHelper
import com.dalveren.sharing.model.ShareResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CopyLinkShare : Share<CopyLinkData>() {

    override fun getDataClass(): Class<CopyLinkData> {
        return CopyLinkData::class.java
    }

    override fun isDataValid(data: CopyLinkData): Boolean {
        return !data.link.isNullOrEmpty()
    }

    override suspend fun doShare(
        activity: Activity,
        data: CopyLinkData
    ): ShareResult = withContext(Dispatchers.Main) {
        val link = data.link
        // The local val lets the compiler smart-cast the nullable property to String.
        return@withContext if (link != null) {
            ShareHelper.copyToClipboard(activity, link)
            ShareResult.createSuccess()
        } else {
            ShareResult.createInvalidData("Param data.link is null.")
        }
    }
}
