/*
 * The page part of a portal event: the page the event happened on, the page before it and the UI
 * stack at that moment.
 */
package com.dalveren.luban.common.model.page

import com.google.gson.annotations.SerializedName

class PageInfo {

    @SerializedName("pageId")
    var pageId: String? = null

    @SerializedName("fromPage")
    var fromPage: String? = null

    @SerializedName("toPage")
    var toPage: String? = null

    @SerializedName("uiStack")
    var uiStack: String? = null
}
