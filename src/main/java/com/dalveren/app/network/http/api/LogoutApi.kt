package com.dalveren.app.network.http.api

/**
 * The logout calls of the logged-in user; the user graph hands it on.
 */
interface LogoutApi
