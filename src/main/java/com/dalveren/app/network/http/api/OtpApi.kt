package com.dalveren.app.network.http.api

/**
 * The one-time password calls; created from the shared Retrofit instance.
 */
interface OtpApi
