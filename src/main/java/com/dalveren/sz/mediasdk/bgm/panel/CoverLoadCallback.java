/*
 * Picasso callback that fades in a music cover once per MusicInfo. The first successful load sets
 * loadCoverSuccessful and runs a 500 ms ValueAnimator toward alpha 255 through
 * CoverAnimationListener. Later successes skip the fade, and an error clears the flag so the next
 * success fades again.
 */
package com.dalveren.sz.mediasdk.bgm.panel;

import android.animation.ValueAnimator;

import com.dalveren.sz.mediasdk.data.MusicInfo;
import com.dalveren.sz.mediasdk.ui.view.roundedimageview.RoundedImageView;
import com.squareup.picasso.Callback;

public class CoverLoadCallback implements Callback {
    public final MusicInfo info;
    public final RoundedImageView view;

    public CoverLoadCallback(MusicPanelAdapter musicPanelAdapter, MusicInfo musicInfo,
                             RoundedImageView coverImage) {
        this.info = musicInfo;
        this.view = coverImage;
    }

    @Override
    public void onError() {
        info.loadCoverSuccessful = false;
    }

    @Override
    public void onSuccess() {
        if (!info.loadCoverSuccessful) {
            info.loadCoverSuccessful = true;
            ValueAnimator animator = ValueAnimator.ofInt(255);
            animator.setDuration(500);
            animator.addUpdateListener(new CoverAnimationListener(this));
            animator.start();
        }
    }
}
