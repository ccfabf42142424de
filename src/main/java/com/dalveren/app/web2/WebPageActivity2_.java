package com.dalveren.app.web2;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.core.app.ActivityCompat;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;

/**
 * Adds intent-extra injection to the activity, and the builder that starts it.
 */
public final class WebPageActivity2_ extends WebPageActivity2 {

  public static IntentBuilder_ intent(Context context) {
    return new IntentBuilder_(context);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // Extras are injected before super.onCreate, which reads url.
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
    }
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // request code of the web file picker (WebViewFilePicker)
    if (requestCode == 8772) {
      handleFilePickerResult(resultCode, data);
    }
  }

  @Override
  public void setIntent(Intent newIntent) {
    super.setIntent(newIntent);
    injectExtras_();
  }

  /**
   * Puts extras under the keys that injectExtras_ reads; referrer and tag ride along for the page.
   */
  public static class IntentBuilder_ extends ActivityIntentBuilder<IntentBuilder_> {

    public IntentBuilder_(Context context) {
      super(context, WebPageActivity2_.class);
    }

    public IntentBuilder_ url(String url) {
      return super.extra("url", url);
    }

    public IntentBuilder_ title(String title) {
      return super.extra("title", title);
    }

    public IntentBuilder_ referrer(String referrer) {
      return super.extra("referrer", referrer);
    }

    public IntentBuilder_ tag(String tag) {
      return super.extra("tag", tag);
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
