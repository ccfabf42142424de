/*
 * Shows one video full screen. On creation it builds a video component from the user component and
 * an activity module for this activity, then lets the component inject into the activity. It then
 * builds a viewer frame for `videoURL`, sets that frame as the content and hides the action bar.
 * The viewer is released when the activity is destroyed.
 */
package com.dalveren.app.ui.video;

import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.dalveren.app.activity.ActivityModule;
import com.dalveren.app.appuser.UserComponent;
import com.dalveren.app.ui.actionbar.ActionBar;
import com.dalveren.app.ui.base.BaseActionActivity;
import com.dalveren.app.util.ComponentProvider;

public class VideoViewerActivity
    extends BaseActionActivity
    implements ComponentProvider<VideoComponent> {

  /**
   * Holds the video address. The subclass fills it from the "videoURL" intent extra before
   * `super.onCreate`, and it stays null if that extra is absent.
   */
  public String videoURL;

  public VideoViewerFrame viewer;
  public VideoComponent component;

  @Override
  public VideoComponent getComponent() {
    return this.component;
  }

  @Override
  public void onCreateComponent(UserComponent userComponent) {
    VideoComponentImpl.Builder builder = VideoComponentImpl.builder();
    builder.userComponent(userComponent);
    builder.activity(new ActivityModule(this));
    // The component must be built before the inject call on the next line, which uses it.
    this.component = builder.build();
    this.component.injectVideoViewerActivity(this);
  }

  @Override
  public void onCreateContent(Bundle savedInstanceState) {
    // The frame is kept in `viewer` so that `onDestroy` can release it.
    viewer = VideoViewerLayout.build(this, this.videoURL);
    setContent(viewer);
    actionBar().setVisibility(View.GONE);
  }

  @Override
  public void onCreateUI(Bundle savedInstanceState) {
    // Android throws if a window feature is requested after content is added, so this runs before
    // `super.onCreateUI`.
    requestWindowFeature(Window.FEATURE_NO_TITLE);

    // Passing the same flag as both value and mask turns fullscreen on without changing other
    // window flags.
    getWindow().setFlags(
        WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

    super.onCreateUI(savedInstanceState);
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Releases the viewer's resources after the superclass teardown.
    viewer.release();
  }

  @Override
  public void setupActionBar(ActionBar.ActionBarController c) {
    c.setType(1);
  }

  @Override
  public void onRequestPermissionsResult(
      int requestCode, @NonNull String permissions[], @NonNull int[] grantResults) {
    // Only request code 64 is handled. A grant currently triggers no action, and other codes
    // return without doing anything.
    switch (requestCode) {
      case 64:
        {
          // If request is cancelled, the result arrays are empty.
          if (grantResults.length > 0
              && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            // Nothing for now
          }
          return;
        }
    }
  }

  // The requested orientation is ignored; the screen always follows the sensor.
  @Override
  public void setRequestedOrientation(int requestedOrientation) {
    super.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
  }
}
