package com.dalveren.app.network.http.api

/**
 * The broadcast message calls; the app graph hands it on.
 */
interface BroadcastApi
