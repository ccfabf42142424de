package com.dalveren.app.ui.video.trim;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.FrameLayout;

import com.dalveren.app.ui.common.LoadingOverlay;
import com.dalveren.app.ui.video.VideoComponent;
import com.dalveren.app.util.ComponentProvider;

import java.io.File;
import java.util.ArrayList;

import life.knowledge4.videotrimmer.K4LVideoTrimmer;
import life.knowledge4.videotrimmer.interfaces.OnTrimVideoListener;

/**
 * Lets the user cut the video at videoUrl. Submitting writes the kept part to a new file and ends
 * the activity with it: its URI in "videoList" and "trimDone" set.
 */
public class VideoTrimFragment extends FrameLayout {

    public Activity activity;
    public LoadingOverlay loadingOverlay;
    public K4LVideoTrimmer videoTrimmer;
    public final String videoUrl;

    public VideoTrimFragment(Context context, String videoUrl) {
        super(context);
        this.videoUrl = videoUrl;
        ((VideoComponent) ((ComponentProvider<?>) context).getComponent()).injectVideoTrimFragment(this);
    }

    /**
     * Runs once videoTrimmer is bound.
     */
    public void setupTrimmer() {
        if (videoTrimmer == null || videoUrl == null) {
            return;
        }
        Uri uri = videoUrl.contains("://") ? Uri.parse(videoUrl) : Uri.fromFile(new File(videoUrl));
        videoTrimmer.setVideoURI(uri);
        videoTrimmer.setOnTrimVideoListener(new OnTrimVideoListener() {
            @Override
            public void getResult(Uri result) {
                loadingOverlay.hide();
                ArrayList<String> videos = new ArrayList<>();
                videos.add(result.toString());
                Intent data = new Intent();
                data.putStringArrayListExtra("videoList", videos);
                data.putExtra("trimDone", true);
                activity.setResult(Activity.RESULT_OK, data);
                activity.finish();
            }

            @Override
            public void cancelAction() {
                loadingOverlay.hide();
                activity.setResult(Activity.RESULT_CANCELED);
                activity.finish();
            }
        });
    }

    public void submit() {
        if (videoTrimmer == null) {
            return;
        }
        loadingOverlay.show();
        videoTrimmer.onSaveClicked();
    }

    public void release() {
        if (videoTrimmer != null) {
            videoTrimmer.destroy();
        }
    }
}
