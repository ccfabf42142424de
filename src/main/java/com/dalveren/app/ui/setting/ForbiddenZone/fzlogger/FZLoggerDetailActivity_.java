/*
 * Subclass of the logger detail activity that reads its "tag" string from intent extras and lets
 * view listeners run once the content view is set. Extras are read in init_ before the parent's
 * onCreate, and again whenever setIntent replaces the intent. The Builder's setTag writes the same
 * "tag" key, so a caller that sets it hands the value to the new activity. Launching follows the
 * same fragment, activity or plain-context rules as the list activity.
 */
package com.dalveren.app.ui.setting.ForbiddenZone.fzlogger;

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

public final class FZLoggerDetailActivity_ extends FZLoggerDetailActivity implements HasViews {

  public final OnViewChangedNotifier viewInjector = new OnViewChangedNotifier();

  public static FZLoggerDetailActivity_.Builder createBuilder(Context context) {
    return new FZLoggerDetailActivity_.Builder(context);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewInjector);
    // Running init_ before super.onCreate makes tag available to the parent's creation code.
    init_(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
  }

  public final void init_(Bundle savedInstanceState) {
    injectExtras_();
  }

  /**
   * With no extras or no "tag" key, tag keeps whatever value it already had. It is not cleared.
   */
  public final void injectExtras_() {
    Bundle extras_ = getIntent().getExtras();
    if (extras_ != null) {
      if (extras_.containsKey("tag")) {
        tag = extras_.getString("tag");
      }
    }
  }

  @Override
  public void setIntent(Intent newIntent) {
    super.setIntent(newIntent);
    injectExtras_();
  }

  @Override
  public void setContentView(int layoutResID) {
    super.setContentView(layoutResID);
    viewInjector.notifyViewChanged(this);
  }

  @Override
  public void setContentView(View view, ViewGroup.LayoutParams params) {
    super.setContentView(view, params);
    viewInjector.notifyViewChanged(this);
  }

  @Override
  public void setContentView(View view) {
    super.setContentView(view);
    viewInjector.notifyViewChanged(this);
  }

  @Override
  public <T extends View> T internalFindViewById(int id) {
    return findViewById(id);
  }

  public static class Builder extends ActivityIntentBuilder<FZLoggerDetailActivity_.Builder> {

    public Fragment fragment;

    public Builder(Context context) {
      super(context, FZLoggerDetailActivity_.class);
    }

    /**
     * Uses the key that injectExtras_ reads, so the string set here becomes the activity's tag.
     */
    public FZLoggerDetailActivity_.Builder setTag(String tag) {
      return super.extra("tag", tag);
    }

    @Override
    public PostActivityStarter startForResult(int requestCode) {
      if (fragment != null) {
        fragment.startActivityForResult(intent, requestCode);
      } else {
        // Only an Activity context can deliver a result. Other contexts fall through to a plain
        // start without requestCode.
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
