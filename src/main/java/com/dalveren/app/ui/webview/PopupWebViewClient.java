/*
 * WebViewClient for a WebView shown inside a dialog: it diverts selected navigations out of the
 * popup and logs load failures. shouldOverrideUrlLoading tries, in order, universal-link URLs on
 * the configured cookie domain (opened in a WebPageActivity), URLs that DeepLinkUtils.openUrl
 * accepts, and PDF URLs (handed to an ACTION_VIEW intent); each diversion dismisses the dialog and
 * returns true so the WebView does not load the URL. Anything else falls back to default loading.
 * Each error callback forwards a URL, a code and a description to
 * SPLoggerHelper.logPageLoadingFailed.
 */
package com.dalveren.app.ui.webview;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.dalveren.app.data.viewmodel.WebPageModel;
import com.dalveren.app.tracking.splogger.helper.SPLoggerHelper;
import com.dalveren.app.util.AppConstants;
import com.dalveren.app.util.deeplink.DeepLinkUtils;
import com.dalveren.log.LogUtil;

import java.util.Locale;

public class PopupWebViewClient extends WebViewClient {
    /**
     * Taken from the WebView at construction and used to start the activities for diverted URLs.
     */
    public final Context context;

    /**
     * May be null, in which case dismissDialog does nothing.
     */
    public final DialogInterface dialog;

    public PopupWebViewClient(WebView webview, DialogInterface dialog) {
        this.context = webview.getContext();
        this.dialog = dialog;
    }

    /**
     * Case and one leading dot are ignored, and subdomains match only on a label boundary: with
     * cookieDomain .example.com, hosts example.com and m.EXAMPLE.com match but myexample.com does
     * not. A null or bare-dot domain matches nothing. host must be non-null; the only caller
     * checks it first.
     */
    private static boolean isCookieDomainHost(String host) {
        String domain = AppConstants.cookieDomain;
        if (domain == null) {
            return false;
        }
        domain = domain.toLowerCase(Locale.ROOT);
        if (domain.startsWith(".")) {
            domain = domain.substring(1);
        }
        if (domain.isEmpty()) {
            return false;
        }
        String normalizedHost = host.toLowerCase(Locale.ROOT);
        return normalizedHost.equals(domain) || normalizedHost.endsWith("." + domain);
    }

    public final void dismissDialog() {
        if (dialog != null) {
            try {
                dialog.dismiss();
            } catch (Throwable e) {
                LogUtil.logException("PopupWebViewClient", e);
            }
        }
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failedUrl) {
        super.onReceivedError(view, errorCode, description, failedUrl);
        SPLoggerHelper.INSTANCE.logPageLoadingFailed(failedUrl, errorCode, description);
    }

    @Override
    public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
        super.onReceivedHttpError(view, request, errorResponse);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            SPLoggerHelper.INSTANCE.logPageLoadingFailed(
                    request.getUrl().toString(),
                    errorResponse.getStatusCode(),
                    errorResponse.getReasonPhrase()
            );
        }
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        // The default WebViewClient handling cancels the load, so the page is not shown; the
        // primary SSL error code is logged where other callbacks log an HTTP or load error code.
        super.onReceivedSslError(view, handler, error);
        SPLoggerHelper.INSTANCE.logPageLoadingFailed(error.getUrl(), error.getPrimaryError(),
                "SSL Error in PopupWebViewClient");
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView webview, String urlStr) {

        if (urlStr != null) {

            Uri url = Uri.parse(urlStr);
            // Checked first, so a universal link on the cookie domain opens in a full
            // WebPageActivity even when DeepLinkUtils would also accept it.
            if (url != null
                    && url.getHost() != null
                    && isCookieDomainHost(url.getHost())
                    && url.getPath() != null
                    && url.getPath().startsWith("/universal-link")) {
                // Intercept universal link
                WebPageActivity_.intent(context).url(urlStr).start();
                dismissDialog();
                return true;
            } else if (DeepLinkUtils.openUrl(webview, true, urlStr)) {
                dismissDialog();
                return true;
            } else if (WebPageModel.isPdfUrl(urlStr)) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(urlStr));
                try {
                    context.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    LogUtil.logException("PopupWebViewClient", e);
                }
                dismissDialog();
                return true;
            }
        }

        return super.shouldOverrideUrlLoading(webview, urlStr);
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        super.onReceivedError(view, request, error);
        // The request-based overload logs only on API 23 and higher, taking the code and
        // description from the WebResourceError.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            String description = String.valueOf(error.getDescription());
            SPLoggerHelper.INSTANCE.logPageLoadingFailed(
                    request.getUrl().toString(),
                    error.getErrorCode(),
                    description
            );
        }
    }
}
