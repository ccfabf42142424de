/*
 * Builds launch intents for the photo proxy activity and, once it starts, copies the four resize
 * and size-limit integer extras from the intent into the inherited fields. Callers set the extras
 * through IntentBuilder_ and start it for a result. onCreate then reads the extras before the base
 * class's onCreate runs, and setIntent reads them again when a new intent arrives. Results are
 * forwarded to the two-argument onActivityResult only for request code 77.
 */
package com.dalveren.app.react.util.image;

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

public final class ReactPhotoProxyActivity_ extends ReactPhotoProxyActivity implements HasViews {
  /**
   * Each key constant equals the string literal that injectExtras_ and IntentBuilder_ use, so a
   * rename must change both places together.
   */
  public static final String MAX_FILE_SIZE_EXTRA = "maxFileSize";

  public static final String RESIZE_HEIGHT_EXTRA = "resizeHeight";

  public static final String RESIZE_QUALITY_EXTRA = "resizeQuality";

  public static final String RESIZE_WIDTH_EXTRA = "resizeWidth";

  /**
   * One notifier per instance. onCreate installs it as the current global notifier, and each
   * setContentView fires it once the layout is attached.
   */
  private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

  public static IntentBuilder_ intent(Context context) {
    return new IntentBuilder_(context);
  }

  public static IntentBuilder_ intent(Fragment fragment) {
    return new IntentBuilder_(fragment);
  }

  @Override
  public <T extends View> T internalFindViewById(int id) {
    return findViewById(id);
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // The super call runs for every request code. Results with any other code stop here, so the
    // two-argument handler sees only code 77.
    if (requestCode != 77)
      return;
    onActivityResult(resultCode, data);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // replaceNotifier returns the notifier it displaces. It is put back after super.onCreate, so
    // only view listeners registered during this instance's creation attach to this instance.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.onViewChangedNotifier_);
    // Extras are injected before super.onCreate, so the base class's creation logic already sees
    // the caller's resize and size values.
    init_(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
  }

  @Override
  public void setContentView(int layoutResID) {
    super.setContentView(layoutResID);
    // The notification fires only after super has attached the layout, so listeners can look up
    // views through internalFindViewById.
    onViewChangedNotifier_.notifyViewChanged(this);
  }

  @Override
  public void setContentView(View view, ViewGroup.LayoutParams params) {
    super.setContentView(view, params);
    onViewChangedNotifier_.notifyViewChanged(this);
  }

  @Override
  public void setContentView(View view) {
    super.setContentView(view);
    onViewChangedNotifier_.notifyViewChanged(this);
  }

  @Override
  public void setIntent(Intent newIntent) {
    super.setIntent(newIntent);
    // A new intent runs injection again, so its extras replace the earlier values, while keys it
    // lacks leave the fields unchanged.
    injectExtras_();
  }

  private void init_(Bundle savedInstanceState) {
    injectExtras_();
  }

  private void injectExtras_() {
    Bundle extras_ = getIntent().getExtras();
    // With no extras at all, every field keeps the default the base class gave it.
    if (extras_ == null)
      return;
    // Each field is assigned only when its key is present. For example, an intent carrying only
    // resizeWidth=800 sets resizeWidth and leaves the other three fields as they were.
    if (extras_.containsKey("resizeWidth"))
      this.resizeWidth = extras_.getInt("resizeWidth");
    if (extras_.containsKey("resizeHeight"))
      this.resizeHeight = extras_.getInt("resizeHeight");
    if (extras_.containsKey("resizeQuality"))
      this.resizeQuality = extras_.getInt("resizeQuality");
    if (extras_.containsKey("maxFileSize"))
      this.maxFileSize = extras_.getInt("maxFileSize");
  }

  public static class IntentBuilder_ extends ActivityIntentBuilder<IntentBuilder_> {
    private Fragment fragment_;

    public IntentBuilder_(Context context) {
      super(context, com.dalveren.app.react.util.image.ReactPhotoProxyActivity_.class);
    }

    public IntentBuilder_(Fragment fragment) {
      // The host activity serves as the Context, but the fragment is stored too, so startForResult
      // can route the result back to the fragment.
      super(fragment.getActivity(), com.dalveren.app.react.util.image.ReactPhotoProxyActivity_.class);
      this.fragment_ = fragment;
    }

    public IntentBuilder_ maxFileSize(int maxFileSize) {
      return super.extra("maxFileSize", maxFileSize);
    }

    public IntentBuilder_ resizeHeight(int resizeHeight) {
      return super.extra("resizeHeight", resizeHeight);
    }

    public IntentBuilder_ resizeQuality(int resizeQuality) {
      return super.extra("resizeQuality", resizeQuality);
    }

    public IntentBuilder_ resizeWidth(int resizeWidth) {
      return super.extra("resizeWidth", resizeWidth);
    }

    @Override
    public PostActivityStarter startForResult(int requestCode) {
      // The fragment comes first so its own onActivityResult receives the result. Without one, an
      // Activity context starts the activity for a result with any stored options. A plain Context
      // starts it without a request code, so no result comes back.
      if (this.fragment_ != null) {
        this.fragment_.startActivityForResult(this.intent, requestCode);
      } else if (this.context instanceof Activity) {
        ActivityCompat.startActivityForResult((Activity)this.context, this.intent, requestCode, this.lastOptions);
      } else {
        this.context.startActivity(this.intent);
      }
      return new PostActivityStarter(this.context);
    }
  }
}
