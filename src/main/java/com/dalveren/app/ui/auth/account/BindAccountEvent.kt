/*
 * Event-bus event that pairs a request id with the bound account's UserInfo.
 */
package com.dalveren.app.ui.auth.account

import com.ixtefen.android.appkit.eventbus.BaseEvent
import com.dalveren.app.appuser.UserInfo

data class BindAccountEvent(val requestId: String, val userInfo: UserInfo) : BaseEvent()
