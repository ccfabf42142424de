package com.dalveren.sz.livechatcontainer;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

/**
 * WebPageListener
 */
public interface WebPageListener {

    /**
     * Receives the page's web view.
     *
     * @param webView the web view
     */
    void onWebViewReady(WebView webView);

    /**
     * see {@link Activity#onNewIntent(Intent)}<br>
     *
     * @param intent the new intent
     */
    void onNewIntent(Intent intent);

    /**
     * see {@link Activity#onActivityResult(int, int, Intent)}<br>
     *
     * @param activity    the activity
     * @param requestCode the request code
     * @param resultCode  the result code
     * @param data        the result data
     */
    void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data);

    /**
     * WebPage is visible.
     */
    void onShowView();

    /**
     * WebPage is hidden.
     */
    void onHideView();

    /**
     * see {@link Activity#onBackPressed()}.<br>
     *
     * @return if onBackPressed() is consumed, return true, if not return false
     */
    boolean onBackPressed();
}
