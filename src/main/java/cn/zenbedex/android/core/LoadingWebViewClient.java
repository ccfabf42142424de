package cn.zenbedex.android.core;

import android.webkit.WebView;
import android.webkit.WebViewClient;

public class LoadingWebViewClient extends WebViewClient {
    public final WebViewSetupTask task;

    public LoadingWebViewClient(WebViewSetupTask task) {
        this.task = task;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        view.loadUrl(url);
        return true;
    }
}
