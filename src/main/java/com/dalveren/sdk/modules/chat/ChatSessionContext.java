/*
 * Context passed to message encoders, built from a user session that may be null.
 */
package com.dalveren.sdk.modules.chat;

import androidx.annotation.Nullable;

import com.dalveren.sdk.modules.app.userinfo.UserSession;

public class ChatSessionContext {

    public ChatSessionContext(@Nullable UserSession userSession) {
    }
}
