package com.dalveren.app.network.http.api

/**
 * The v4 one-time password calls of the logged-in user; the user graph hands it on.
 */
interface OtpV4Api
