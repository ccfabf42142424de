/*
 * Activity subclass that copies the instagramUrl intent extra into url and offers a typed intent
 * builder for starting the page. The extra is read in onCreate before the superclass runs, and
 * again whenever setIntent replaces the intent. Each setContentView overload reports the new
 * content to listeners on this instance's own notifier.
 */
package com.dalveren.app.instagram;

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

public final class InstagramAuthPage_
    extends InstagramAuthPage
    implements HasViews {

  private final OnViewChangedNotifier onViewChangedNotifier =
      new OnViewChangedNotifier();

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // While init and super.onCreate run, this instance's notifier is installed globally, so
    // listener registrations made then attach to it; the previous notifier is restored afterwards.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier);
    // Extras are read before super.onCreate, so url is already set for anything the superclass
    // runs from there.
    init_(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
  }

  private void init_(Bundle savedInstanceState) {
    injectExtras_();
  }

  @Override
  public void setContentView(int layoutResID) {
    super.setContentView(layoutResID);
    onViewChangedNotifier.notifyViewChanged(this);
  }

  @Override
  public void setContentView(View view, ViewGroup.LayoutParams params) {
    super.setContentView(view, params);
    onViewChangedNotifier.notifyViewChanged(this);
  }

  @Override
  public void setContentView(View view) {
    super.setContentView(view);
    onViewChangedNotifier.notifyViewChanged(this);
  }

  public static InstagramAuthPage_.IntentBuilder_ builder(Context context) {
    return new InstagramAuthPage_.IntentBuilder_(context);
  }

  @Override
  public <T extends View> T internalFindViewById(int id) {
    return findViewById(id);
  }

  @Override
  public void setIntent(Intent newIntent) {
    super.setIntent(newIntent);
    // Only the url field is refreshed here; this method does not pass the new url to an existing
    // view.
    injectExtras_();
  }

  private void injectExtras_() {
    Bundle extras_ = this.getIntent().getExtras();
    // With no extras, or without the key, url keeps its previous value, which is null on first
    // creation.
    if (extras_!= null) {
      if (extras_.containsKey("instagramUrl")) {
        url = extras_.getString("instagramUrl");
      }
    }
  }

  public static class IntentBuilder_
      extends ActivityIntentBuilder<InstagramAuthPage_.IntentBuilder_> {

    private Fragment fragment;

    public IntentBuilder_(Context context) {
      super(context, InstagramAuthPage_.class);
    }

    public InstagramAuthPage_.IntentBuilder_ instagramUrl(String instagramUrl) {
      return super.extra("instagramUrl", instagramUrl);
    }

    @Override
    public PostActivityStarter startForResult(int requestCode) {
      // A fragment, when set, starts the page so the result returns to it. Otherwise an Activity
      // context starts it for a result with any stored options. Any other context starts it
      // plainly, and the request code is not used.
      if (fragment!= null) {
        fragment.startActivityForResult(intent, requestCode);
      } else {
        if (context instanceof Activity) {
          Activity activity = ((Activity) context);
          ActivityCompat.startActivityForResult(activity, intent, requestCode, lastOptions);
        } else {
          context.startActivity(intent);
        }
      }
      return new PostActivityStarter(context);
    }

  }

}
