/*
 * Container for the Instagram sign-in web view. Its context must be both a ComponentProvider of an
 * InstagramComponent and an Activity, or the casts throw ClassCastException. It takes the client
 * from that component, then enables JavaScript and attaches an InstagramWebViewClient once the web
 * view is bound.
 */
package com.dalveren.app.instagram;

import android.app.Activity;
import android.content.Context;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.dalveren.app.util.ComponentProvider;
import com.dalveren.social.instagram.InstagramClient;
import com.dalveren.social.instagram.auth.InstagramWebViewClient;

public class InstagramAuthView extends LinearLayout {

  WebView webView;

  InstagramClient instagramClient;

  public InstagramAuthView(Context context) {
    super(context);
    ((InstagramComponent)((ComponentProvider) context).getComponent()).inject(this);
  }

  void setupWebView() {
    webView.getSettings().setJavaScriptEnabled(true);
    InstagramWebViewClient webViewClient = new InstagramWebViewClient((Activity) getContext(), instagramClient);
    webView.setWebViewClient(webViewClient);
  }


  public void setUrl(String url) {
    // webView is null until the layout is inflated; InstagramAuthView_.build inflates it before
    // returning.
    webView.loadUrl(url);
  }
}
