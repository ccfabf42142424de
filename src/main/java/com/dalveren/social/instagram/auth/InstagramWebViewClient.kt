/*
 * Watches page loads in the login WebView and turns the redirect back to the app into an activity
 * result. On success it carries the authorization code; otherwise it carries the error query
 * parameters with RESULT_ERROR. The extras match the ones InstagramAuthImpl.onActivityResult
 * reads.
 */
package com.dalveren.social.instagram.auth

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.webkit.WebView
import android.webkit.WebViewClient
import com.dalveren.social.instagram.InstagramClient

internal class InstagramWebViewClient(
    private val activity: Activity,
    private val client: InstagramClient
) : WebViewClient() {

    private val redirectUrl: String = client.redirectURL

    override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
        // A prefix match, so the redirect URL with any query string is caught. Returning true
        // keeps the WebView from loading it after the activity finishes.
        if (url.startsWith(redirectUrl)) {
            val result = Intent()
            val uri = Uri.parse(url)
            val authCode = uri.getQueryParameter("code")
            if (authCode != null) {
                result.putExtra("code", authCode)
                activity.setResult(Activity.RESULT_OK, result)
            } else {
                result.putExtra("error", uri.getQueryParameter("error"))
                result.putExtra("error_reason", uri.getQueryParameter("error_reason"))
                result.putExtra("error_description", uri.getQueryParameter("error_description"))
                activity.setResult(InstagramAuth.RESULT_ERROR, result)
            }
            activity.finish()
            return true
        }

        if (Regex("https?://(www.)?instagram.com/?").matches(url)) {
            view.loadUrl(client.authManager().authUrl)
            return true
        }

        // Any other URL is left to the WebView to load.
        return false
    }
}
