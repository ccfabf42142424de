package com.dalveren.app.ui.webview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.core.app.ActivityCompat;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;

/**
 * Adds intent-extra injection to WebPageActivity, and the builder that starts it.
 */
public final class WebPageActivity_ extends WebPageActivity {

  public static IntentBuilder_ intent(Context context) {
    return new IntentBuilder_(context);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // Extras are injected before super.onCreate, which builds the page from them.
    injectExtras_();
    super.onCreate(savedInstanceState);
  }

  public final void injectExtras_() {
    Bundle extras_ = getIntent().getExtras();
    if (extras_ != null) {
      // An absent key leaves the field at its current value.
      if (extras_.containsKey("url")) {
        url = extras_.getString("url");
      }
      if (extras_.containsKey("title")) {
        title = extras_.getString("title");
      }
      if (extras_.containsKey("pageType")) {
        pageType = extras_.getInt("pageType");
      }
      if (extras_.containsKey("source")) {
        source = extras_.getString("source");
      }
      if (extras_.containsKey("fallbackUrl")) {
        fallbackUrl = extras_.getString("fallbackUrl");
      }
      if (extras_.containsKey("fullScreen")) {
        fullScreen = extras_.getBoolean("fullScreen");
      }
      if (extras_.containsKey("authToken")) {
        authToken = extras_.getString("authToken");
      }
      if (extras_.containsKey("tag")) {
        tag = extras_.getString("tag");
      }
      if (extras_.containsKey("subtitle")) {
        subtitle = extras_.getString("subtitle");
      }
      if (extras_.containsKey("payload")) {
        payload = extras_.getString("payload");
      }
      if (extras_.containsKey("resultKey")) {
        resultKey = extras_.getString("resultKey");
      }
      if (extras_.containsKey("hideToolbar")) {
        hideToolbar = extras_.getBoolean("hideToolbar");
      }
      if (extras_.containsKey("pageTypeName")) {
        pageTypeName = extras_.getString("pageTypeName");
      }
      if (extras_.containsKey("tabs")) {
        tabs = extras_.getString("tabs");
      }
      if (extras_.containsKey("tabRightButton")) {
        tabRightButton = extras_.getString("tabRightButton");
      }
      if (extras_.containsKey("popUpForBackButton")) {
        popUpForBackButton = extras_.getString("popUpForBackButton");
      }
      if (extras_.containsKey("presentModal")) {
        presentModal = extras_.getBoolean("presentModal");
      }
      if (extras_.containsKey("preloadKey")) {
        preloadKey = extras_.getString("preloadKey");
      }
      if (extras_.containsKey("payBackRefresh")) {
        payBackRefresh = extras_.getBoolean("payBackRefresh");
      }
      if (extras_.containsKey("sendData")) {
        sendData = extras_.getString("sendData");
      }
      if (extras_.containsKey("payToImgpay")) {
        payToImgpay = extras_.getString("payToImgpay");
      }
      if (extras_.containsKey("payUseNativeWebHeader")) {
        payUseNativeWebHeader = extras_.getInt("payUseNativeWebHeader");
      }
      if (extras_.containsKey("hasShop")) {
        hasShop = extras_.getBoolean("hasShop");
      }
      if (extras_.containsKey("breathStatusUrl")) {
        breathStatusUrl = extras_.getString("breathStatusUrl");
      }
      if (extras_.containsKey("extraSource")) {
        extraSource = extras_.getString("extraSource");
      }
    }
  }

  @Override
  public void setIntent(Intent newIntent) {
    super.setIntent(newIntent);
    injectExtras_();
  }

  /**
   * Puts extras under the keys that injectExtras_ reads.
   */
  public static class IntentBuilder_ extends ActivityIntentBuilder<IntentBuilder_> {

    public IntentBuilder_(Context context) {
      super(context, WebPageActivity_.class);
    }

    public IntentBuilder_ url(String url) {
      return super.extra("url", url);
    }

    public IntentBuilder_ title(String title) {
      return super.extra("title", title);
    }

    public IntentBuilder_ pageType(int pageType) {
      return super.extra("pageType", pageType);
    }

    public IntentBuilder_ source(String source) {
      return super.extra("source", source);
    }

    public IntentBuilder_ fallbackUrl(String fallbackUrl) {
      return super.extra("fallbackUrl", fallbackUrl);
    }

    public IntentBuilder_ fullScreen(boolean fullScreen) {
      return super.extra("fullScreen", fullScreen);
    }

    public IntentBuilder_ authToken(String authToken) {
      return super.extra("authToken", authToken);
    }

    public IntentBuilder_ tag(String tag) {
      return super.extra("tag", tag);
    }

    public IntentBuilder_ subtitle(String subtitle) {
      return super.extra("subtitle", subtitle);
    }

    public IntentBuilder_ payload(String payload) {
      return super.extra("payload", payload);
    }

    @Override
    public PostActivityStarter startForResult(int requestCode) {
      // A non-Activity context starts without a result, and requestCode is dropped.
      if (context instanceof Activity) {
        ActivityCompat.startActivityForResult((Activity) context, intent, requestCode, lastOptions);
      } else {
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
      }
      return new PostActivityStarter(context);
    }
  }
}
