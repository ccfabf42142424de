/*
 * Opens an authorization page URL from an activity, awaiting a request-code result.
 */
package com.dalveren.social.instagram.auth

import android.app.Activity

interface AuthRedirector {
    fun redirectToAuthPage(activity: Activity, requestCode: Int, url: String)
}
