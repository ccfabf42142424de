package com.dalveren.app.network.http.api

/**
 * The log upload calls; the app graph hands it on.
 */
interface LogAPI
