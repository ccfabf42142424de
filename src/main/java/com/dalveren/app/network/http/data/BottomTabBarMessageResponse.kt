/*
 * Reply envelope whose data is a list of bottom tab bar messages.
 */
package com.dalveren.app.network.http.data

import com.dalveren.app.data.store.bottomtabbar.BottomTabBarMessage

private const val TAG = "BottomTabBarMessageResponse"

data class BottomTabBarMessageResponse(val data: List<BottomTabBarMessage>) : BaseResponse()
