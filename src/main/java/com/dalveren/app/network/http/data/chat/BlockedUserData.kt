/*
 * Wraps the blocked_users JSON array as a nullable list of BlockedUser.
 */
package com.dalveren.app.network.http.data.chat

import com.google.gson.annotations.SerializedName

data class BlockedUserData(@SerializedName("blocked_users") val blockedUsers: List<BlockedUser>?)
