/*
 * Subclass of the logger activity that lets view listeners run once the content view is set. It
 * also supplies an intent builder that launches it. onCreate routes listener registration during
 * creation to this activity's own notifier. Each setContentView overload notifies that notifier
 * after the content is in place. The Builder starts the activity from a fragment, an activity or a
 * plain context.
 */
package com.dalveren.app.ui.setting.ForbiddenZone.fzlogger;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class FZLoggerActivity_ extends FZLoggerActivity implements HasViews {

  public final OnViewChangedNotifier viewInjector = new OnViewChangedNotifier();

  public static FZLoggerActivity_.Builder createBuilder(Context context) {
    return new FZLoggerActivity_.Builder(context);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // Listeners registered during init_ and super.onCreate attach to viewInjector. The previous
    // notifier is restored afterwards so enclosing code is unaffected.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewInjector);
    init_(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
  }

  public final void init_(Bundle savedInstanceState) {

  }

  @Override
  public void setContentView(int layoutResID) {
    super.setContentView(layoutResID);
    // Notifying only after super.setContentView means listeners can already find the new views
    // through internalFindViewById.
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

  public static class Builder extends ActivityIntentBuilder<FZLoggerActivity_.Builder> {

    public Fragment fragment;

    public Builder(Context context) {
      super(context, FZLoggerActivity_.class);
    }

    /**
     * A fragment takes precedence when set. Otherwise an Activity context starts for a result with
     * any stored options.
     */
    @Override
    public PostActivityStarter startForResult(int requestCode) {
      if (fragment != null) {
        fragment.startActivityForResult(intent, requestCode);
      } else {
        if (context instanceof Activity) {
          ActivityCompat.startActivityForResult(
              (Activity) context, intent, requestCode, lastOptions);
        } else {
          // A non-activity context cannot receive a result, so the intent is started plainly and
          // requestCode is ignored.
          context.startActivity(intent);
        }
      }
      return new PostActivityStarter(context);
    }
  }
}
