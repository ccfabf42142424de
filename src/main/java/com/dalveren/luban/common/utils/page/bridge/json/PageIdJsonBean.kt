/*
 * The page id a React Native page-id query answers with.
 */
package com.dalveren.luban.common.utils.page.bridge.json

import com.google.gson.annotations.SerializedName

class PageIdJsonBean(
    @SerializedName("pageId")
    val pageId: String,
)
