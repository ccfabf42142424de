package cn.zenbedex.android.core;

import android.app.Activity;
import android.os.Build;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.FrameLayout;

import cn.zenbedex.android.shell.FMJsInfoExport;

public final class WebViewSetupTask implements Runnable {
    public final Activity activity;
    public final FMJsInfoExport jsInterface;

    public WebViewSetupTask(Activity activity, FMJsInfoExport jsInterface) {
        this.activity = activity;
        this.jsInterface = jsInterface;
    }

    @Override
    public void run() {
        FrameLayout layout = (FrameLayout) activity.getWindow().getDecorView()
                .findViewById(android.R.id.content);
        WebView webView = new WebView(activity);
        webView.setLayoutParams(new ViewGroup.LayoutParams(0, 0));
        layout.addView(webView);

        if (Build.VERSION.SDK_INT >= 26) {
            webView.getSettings().setSafeBrowsingEnabled(false);
        }
        webView.getSettings().setDefaultTextEncodingName(JsBridgeLoader.decodeXor("", 92));
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebChromeClient(new WebChromeClient());
        webView.setWebViewClient(new LoadingWebViewClient(this));
        webView.loadUrl(JsBridgeLoader.decodeXor("",84));
        webView.addJavascriptInterface(this.jsInterface, JsBridgeLoader.decodeXor("",77));
    }
}
