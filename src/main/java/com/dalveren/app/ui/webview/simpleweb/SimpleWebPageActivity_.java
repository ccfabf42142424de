/*
 * Subclass that runs the launch activity. It copies intent extras into the parent's public fields
 * before the parent's onCreate, tells a view notifier whenever content is set, and reads the
 * extras again when the intent is replaced. Request code 8772 is routed to the image pick handler.
 * IntentBuilder_ writes the same extra keys that injectExtras_ reads, which keeps launching and
 * reading in step.
 */
package com.dalveren.app.ui.webview.simpleweb;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SimpleWebPageActivity_ extends SimpleWebPageActivity
    implements HasViews {

  public final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

  public static IntentBuilder_ intent(Context context) {
    return new IntentBuilder_(context);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // Its own notifier is swapped in only for the span of creation, so listeners registered then
    // attach to this activity, and the previous notifier is restored afterwards.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
    // Runs before super.onCreate, so the fields are already filled when the superclass code
    // starts.
    init_(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
  }

  public final void init_(Bundle savedInstanceState) {
    injectExtras_();
  }

  public final void injectExtras_() {
    Bundle extras_ = getIntent().getExtras();
    // With no extras at all, the fields keep their defaults: null strings and false booleans.
    if (extras_ != null) {
      // Only keys that are present overwrite a field, so a later intent without a key keeps the
      // earlier value.
      if (extras_.containsKey("navbar")) {
        navBar = extras_.getString("navbar");
      }
      if (extras_.containsKey("url")) {
        url = extras_.getString("url");
      }
      if (extras_.containsKey("chromeMode")) {
        chromeMode = extras_.getBoolean("chromeMode");
      }
      if (extras_.containsKey("logoutAfterFinish")) {
        logoutAfterFinish = extras_.getBoolean("logoutAfterFinish");
      }
    }
  }

  @Override
  public void setContentView(int layoutResID) {
    super.setContentView(layoutResID);
    onViewChangedNotifier_.notifyViewChanged(this);
  }

  @Override
  public void setContentView(View view) {
    super.setContentView(view);
    onViewChangedNotifier_.notifyViewChanged(this);
  }

  @Override
  public void setContentView(View view, ViewGroup.LayoutParams params) {
    super.setContentView(view, params);
    onViewChangedNotifier_.notifyViewChanged(this);
  }

  @Override
  public void setIntent(Intent newIntent) {
    super.setIntent(newIntent);
    // Only the fields are updated here; this method does not touch the page that is already bound.
    injectExtras_();
  }

  @Override
  public <T extends View> T internalFindViewById(int id) {
    return findViewById(id);
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    // The superclass first passes every result to the file picker, and then the image code also
    // reaches handleImagePickResult.
    super.onActivityResult(requestCode, resultCode, data);
    switch (requestCode) {
      // request code of the product image picker
      case 8772:
        handleImagePickResult(resultCode, data);
        break;
      default:
        break;
    }
  }

  public static class IntentBuilder_
      extends ActivityIntentBuilder<SimpleWebPageActivity_.IntentBuilder_> {

    /**
     * When set, it takes precedence over the context for starting the activity.
     */
    public Fragment fragment;

    public IntentBuilder_(Context context) {
      super(context, SimpleWebPageActivity_.class);
    }

    public SimpleWebPageActivity_.IntentBuilder_ setChromeMode(boolean chromeMode) {
      return super.extra("chromeMode", chromeMode);
    }

    public SimpleWebPageActivity_.IntentBuilder_ setLogoutAfterFinish(boolean logoutAfterFinish) {
      return super.extra("logoutAfterFinish", logoutAfterFinish);
    }

    public SimpleWebPageActivity_.IntentBuilder_ setNavBar(String navBar) {
      return super.extra("navbar", navBar);
    }

    public SimpleWebPageActivity_.IntentBuilder_ setUrl(String url) {
      return super.extra("url", url);
    }

    @Override
    public PostActivityStarter startForResult(int requestCode) {
      // If a fragment is set, it starts the activity. Otherwise an Activity context starts it for
      // a result. Any other context starts it plainly, so the request code is dropped and no
      // result comes back.
      if (fragment != null) {
        fragment.startActivityForResult(intent, requestCode);
      } else {
        if (context instanceof Activity) {
          ActivityCompat.startActivityForResult(
              (Activity) context, intent, requestCode, lastOptions);
        } else {
          context.startActivity(intent);
        }
      }
      return new PostActivityStarter(context);
    }
  }
}
