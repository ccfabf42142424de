/*
 * Holds a user ID together with two block values stored as integers.
 */
package com.dalveren.app.data.viewmodel

data class ChatBlockInfo(val userId: Int, val userBlocked: Int, val adsBlocked: Int)

private const val TAG = "ChatBlockInfo"
