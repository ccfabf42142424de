/*
 * Gson payload for "view_common" in Info.view; the private fields are only written out under their
 * snake_case keys.
 */
package com.dalveren.app.tracking.trackingv3.model

import com.google.gson.annotations.SerializedName

private const val TAG = "ViewCommon"

class ViewCommon(
    @SerializedName("is_initial")
    private val isInitial: Boolean,
    @SerializedName("is_back")
    private val isBack: Boolean,
    @SerializedName("history_id")
    private val historyId: String,
    @SerializedName("marketing_token")
    private val marketingToken: String)
