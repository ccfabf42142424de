package com.dalveren.app.network.http.api

/**
 * The business chat calls; the app graph hands it on.
 */
interface BizChatApi
