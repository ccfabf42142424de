/*
 * Copies the text of a CopyInfoData to the clipboard and reports the outcome as a ShareResult.
 * isDataValid returns false for null or empty content, while doShare itself rejects only null, so
 * an empty string passed straight to doShare is still copied.
 */
package com.dalveren.sharing.copyinfo

import android.app.Activity
import com.dalveren.sharing.Share
import com.dalveren.sharing.ShareHelper
import com.dalveren.sharing.model.ShareResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CopyInfoShare : Share<CopyInfoData>() {

    override fun getDataClass(): Class<CopyInfoData> {
        return CopyInfoData::class.java
    }

    override fun isDataValid(data: CopyInfoData): Boolean {
        return !data.content.isNullOrEmpty()
    }

    override suspend fun doShare(
        activity: Activity,
        data: CopyInfoData
    ): ShareResult = withContext(Dispatchers.Main) {
        val content = data.content
        return@withContext if (content != null) {
            ShareHelper
                .copyToClipboard(activity, content)
            ShareResult.createSuccess()
        } else {
            ShareResult.createInvalidData("Param data.content is null.")
        }
    }
}
