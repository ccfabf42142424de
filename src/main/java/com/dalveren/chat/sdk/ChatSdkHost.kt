package com.dalveren.chat.sdk

/**
 * The host app as a chat row may hold it; the row keeps the reference for content that needs the
 * host.
 */
interface ChatSdkHost
