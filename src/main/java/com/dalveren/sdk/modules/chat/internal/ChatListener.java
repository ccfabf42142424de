/*
 * Empty callback interface; ChatManager stores one through its setListener method.
 */
package com.dalveren.sdk.modules.chat.internal;

public interface ChatListener {
}
