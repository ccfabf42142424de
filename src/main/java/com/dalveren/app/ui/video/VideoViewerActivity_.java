/*
 * Extends the video activity with intent handling and view notification from the
 * AndroidAnnotations API. It copies the "videoURL" extra into the inherited field on create and
 * again on every `setIntent`. It tells registered view listeners after each `setContentView`
 * variant. It also offers a fluent intent builder for starting the activity.
 */
package com.dalveren.app.ui.video;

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

public final class VideoViewerActivity_
    extends VideoViewerActivity
    implements HasViews {

  public final OnViewChangedNotifier viewNotifier = new OnViewChangedNotifier();

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // `replaceNotifier` swaps the process-wide current notifier, so any listener registered during
    // `init_` or `super.onCreate` attaches to this activity's notifier. The previous one is
    // restored afterwards to keep nesting intact.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.viewNotifier);
    // This runs before `super.onCreate`, so `videoURL` is already set when the superclass creation
    // path builds the viewer.
    init_(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
  }

  public final void init_(Bundle savedInstanceState) {
    injectExtras_();
  }

  public final void injectExtras_() {
    Bundle extras_ = getIntent().getExtras();
    // If there are no extras, or no "videoURL" key, the field keeps its current value.
    if (extras_!= null) {
      if (extras_.containsKey("videoURL")) {
        videoURL = extras_.getString("videoURL");
      }
    }
  }

  @Override
  public void setIntent(Intent intent) {
    super.setIntent(intent);
    // Re-reads extras, so a replacement intent's URL overwrites `videoURL`.
    injectExtras_();
  }

  @Override
  public void setContentView(int layoutResID) {
    super.setContentView(layoutResID);
    // Each content change notifies listeners, letting them look up their child views through
    // `internalFindViewById`.
    viewNotifier.notifyViewChanged(((HasViews) this));
  }

  @Override
  public void setContentView(View view) {
    super.setContentView(view);
    viewNotifier.notifyViewChanged(((HasViews) this));
  }

  @Override
  public void setContentView(View view, ViewGroup.LayoutParams params) {
    super.setContentView(view, params);
    viewNotifier.notifyViewChanged(((HasViews) this));
  }

  @Override
  public<T extends View> T internalFindViewById(int id) {
    return findViewById(id);
  }

  public static VideoViewerActivity_.IntentBuilder intent(Context context) {
    return new VideoViewerActivity_.IntentBuilder(context);
  }

  public static class IntentBuilder
      extends ActivityIntentBuilder<VideoViewerActivity_.IntentBuilder>
  {

    public Fragment fragment;

    public IntentBuilder(Context context) {
      super(context, VideoViewerActivity_.class);
    }

    public VideoViewerActivity_.IntentBuilder videoURL(String videoURL) {
      // The key must match the one read in `injectExtras_`.
      return super.extra("videoURL", videoURL);
    }

    @Override
    public PostActivityStarter startForResult(int requestCode) {
      // A set fragment takes priority, so the result goes to that fragment. Otherwise an
      // `Activity` context gets the result, with `lastOptions` passed along. A non-Activity
      // context cannot receive a result, so it plainly starts the activity and drops
      // `requestCode`.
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
