package com.dalveren.app.network.http.api

/**
 * The logged-in user's session status calls; the user graph hands it on.
 */
interface LoginStatusApi
