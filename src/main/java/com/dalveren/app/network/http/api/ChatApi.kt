package com.dalveren.app.network.http.api

/**
 * The chat calls; the app graph hands it on.
 */
interface ChatApi
