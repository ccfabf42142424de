/*
 * The chatting agent's details inside a session's info; read only as part of SessionInfoEntity.
 */
package com.dalveren.livechat.chatcore.entity

import androidx.annotation.Keep
import com.dalveren.sdk.bean.JsonBean

@Keep
class ChatAgentInfo : JsonBean()
