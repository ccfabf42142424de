package com.dalveren.app.ui.webview.simpleweb;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ProgressBar;

import com.dalveren.app.dagger.WebPageComponent;
import com.dalveren.app.data.viewmodel.WebPageModel;
import com.dalveren.app.ui.webview.WebPageErrorView;
import com.dalveren.app.util.ComponentProvider;

import java.io.File;
import java.util.ArrayList;

/**
 * A plain web page screen: a WebView with a progress bar, back and close buttons, and an error
 * view with a refresh button. SimpleWebPageView inflates the children and binds the fields, then
 * calls afterViews; bind gives the page to load.
 */
public abstract class SimpleWebPageLayout extends FrameLayout {

    public static final int REQUEST_PICK_IMAGES = 7301;

    public Activity activity;
    public ImageButton backButton;
    public ImageButton closeButton;
    public WebView webView;
    public WebPageErrorView errorView;
    public ProgressBar progressBar;

    private String url;
    private boolean chromeMode;
    private ValueCallback<Uri[]> filePathCallback;

    public SimpleWebPageLayout(Context context) {
        super(context);
        ((WebPageComponent) ((ComponentProvider<?>) context).getComponent()).injectSimpleWebPageView(this);
    }

    /**
     * Loads the model's page; chromeMode hides the back and close buttons of this layout.
     */
    public void bind(WebPageModel model, boolean chromeMode) {
        this.url = model.getUrl();
        this.chromeMode = chromeMode;
        if (webView != null) {
            applyChromeMode();
            load();
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    public void afterViews() {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String pageUrl, Bitmap favicon) {
                progressBar.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPageFinished(WebView view, String pageUrl) {
                progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                if (request.isForMainFrame()) {
                    showError();
                }
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                progressBar.setProgress(newProgress);
            }

            @Override
            public boolean onShowFileChooser(WebView view, ValueCallback<Uri[]> callback, FileChooserParams params) {
                if (filePathCallback != null) {
                    filePathCallback.onReceiveValue(null);
                }
                filePathCallback = callback;
                try {
                    activity.startActivityForResult(params.createIntent(), REQUEST_PICK_IMAGES);
                    return true;
                } catch (RuntimeException e) {
                    filePathCallback = null;
                    return false;
                }
            }
        });
        errorView.setOnRetryClickListener(v -> onRefreshClick());
        applyChromeMode();
        if (url != null) {
            load();
        }
    }

    private void applyChromeMode() {
        int visibility = chromeMode ? View.GONE : View.VISIBLE;
        if (backButton != null) {
            backButton.setVisibility(visibility);
        }
        if (closeButton != null) {
            closeButton.setVisibility(visibility);
        }
    }

    private void load() {
        errorView.setVisibility(View.GONE);
        webView.setVisibility(View.VISIBLE);
        webView.loadUrl(url);
    }

    private void showError() {
        progressBar.setVisibility(View.GONE);
        webView.setVisibility(View.GONE);
        errorView.refreshErrorState();
        errorView.setVisibility(View.VISIBLE);
    }

    /**
     * Goes back in the page history, or closes the screen on the first page.
     */
    public void onBackClick() {
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else if (activity != null) {
            activity.onBackPressed();
        }
    }

    public void onCloseClick() {
        if (activity != null) {
            activity.finish();
        }
    }

    public void onRefreshClick() {
        if (url != null) {
            load();
        }
    }

    /**
     * Hands the images picked for the page's file input back to it; an empty list cancels.
     */
    public void onImagesPicked(int resultCode, ArrayList<String> imagePaths) {
        if (filePathCallback == null) {
            return;
        }
        Uri[] uris = null;
        if (resultCode == Activity.RESULT_OK && imagePaths != null && !imagePaths.isEmpty()) {
            uris = new Uri[imagePaths.size()];
            for (int i = 0; i < imagePaths.size(); i++) {
                uris[i] = Uri.fromFile(new File(imagePaths.get(i)));
            }
        }
        filePathCallback.onReceiveValue(uris);
        filePathCallback = null;
    }
}
