/*
 * Declares injection entry points for the video trim fragment and activity and the video viewer
 * frame and activity, on top of ActivityComponent's members.
 */
package com.dalveren.app.ui.video;

import com.dalveren.app.activity.ActivityComponent;
import com.dalveren.app.ui.video.trim.VideoTrimActivity;
import com.dalveren.app.ui.video.trim.VideoTrimFragment;

public interface VideoComponent extends ActivityComponent {

  void injectVideoTrimFragment(VideoTrimFragment videoTrimFragment);

  void injectVideoFrame(VideoViewerFrame frame);

  void injectVideoViewerActivity(VideoViewerActivity activity);

  void injectTrimActivity(VideoTrimActivity activity);
}
