/*
 * Hosts a video viewer together with a top bar that it shows or hides when the viewer asks. The
 * constructor stores the URL and has the hosting context's component inject the activity.
 * setupVideoViewer then loads that URL and links the viewer's top bar callback to the bar's
 * visibility and animations.
 */
package com.dalveren.app.ui.video;

import android.app.Activity;
import android.content.Context;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import com.dalveren.app.ViewIds;
import com.dalveren.app.util.ComponentProvider;

public class VideoViewerFrame extends FrameLayout {

  public Activity activity;

  public VideoViewerView videoViewer;
  public RelativeLayout topBar;
  public ImageButton backButton;

  public Animation showAnimation;
  public Animation hideAnimation;
  public String videoUrl;


  /**
   * The context must implement ComponentProvider and return a VideoComponent, otherwise the casts
   * throw ClassCastException.
   */
  public VideoViewerFrame(Context context, String videoUrl) {
    super(context);
    this.videoUrl = videoUrl;
    ((VideoComponent) ((ComponentProvider) context).getComponent()).injectVideoFrame(this);
  }

  public void goBack() {
    activity.onBackPressed();
  }

  public void release() {
    videoViewer.release();
  }

  /**
   * The videoViewer, topBar and both animation fields must be assigned before this is called.
   */
  public void setupVideoViewer() {
    videoViewer.setId(ViewIds.video_viewer);
    videoViewer.load(videoUrl, false);
    videoViewer.setTopBarStatusListener(new VideoTopBarStatusListener() {
      @Override
      public void onTopBarVisibilityChanged(boolean show) {
        if (show) {
          topBar.setVisibility(VISIBLE);
          topBar.startAnimation(showAnimation);

        } else {
          topBar.setVisibility(GONE);
          topBar.startAnimation(hideAnimation);
        }
      }
    });
  }
}
