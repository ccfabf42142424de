/*
 * The camera page's beauty panel: a strength bar (0..100) that slides up from the bottom. The
 * chosen strength is saved (BeautyUtils) and handed to the callback as it changes; the callback
 * also hears the slide start and end both ways. A camera mode without the beauty tool closes it.
 */
package com.dalveren.sz.mediasdk.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.SeekBar;

import androidx.annotation.Nullable;

import com.dalveren.sz.mediasdk.mediautils.utils.DisplayUtils;
import com.dalveren.sz.mediasdk.util.BeautyUtils;

public class SSZBeautyView extends FrameLayout {
    private static final long ANIM_DURATION = 300L;

    public interface OnBeautyAnimCallback {
        void onShowStart();

        void onShowEnd();

        void onHideStart();

        void onHideEnd();

        /** The strength, 0..1. */
        void onBeautyChanged(float beautyPct);
    }

    public final SeekBar seekBar;
    public OnBeautyAnimCallback callback;
    public ObjectAnimator animator;
    public boolean showing;

    public SSZBeautyView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        seekBar = new SeekBar(context);
        seekBar.setMax(100);
        seekBar.setProgress(BeautyUtils.getBeautyPct(context));
        int padding = DisplayUtils.dpToPx(context, 24);
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
        params.setMargins(padding, padding, padding, padding);
        addView(seekBar, params);
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
                if (!fromUser) {
                    return;
                }
                BeautyUtils.saveBeautyPct(getContext(), progress);
                if (callback != null) {
                    callback.onBeautyChanged(progress / 100f);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar bar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar bar) {
            }
        });
    }

    public void setOnBeautyAnimCallback(OnBeautyAnimCallback callback) {
        this.callback = callback;
    }

    /** The camera mode changed; without the beauty tool in it the panel closes. */
    public void setMode(int mode, boolean hasBeautyTool) {
        if (!hasBeautyTool && showing) {
            hide();
        }
    }

    public void show() {
        showing = true;
        slide(getHeight(), 0f, true);
    }

    public void hide() {
        showing = false;
        slide(0f, getHeight(), false);
    }

    private void slide(float from, float to, boolean show) {
        if (animator != null) {
            animator.cancel();
        }
        ObjectAnimator slide = ObjectAnimator.ofFloat(this, "translationY", from, to);
        slide.setDuration(ANIM_DURATION);
        slide.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                if (callback != null) {
                    if (show) {
                        callback.onShowStart();
                    } else {
                        callback.onHideStart();
                    }
                }
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (callback != null) {
                    if (show) {
                        callback.onShowEnd();
                    } else {
                        callback.onHideEnd();
                    }
                }
            }
        });
        animator = slide;
        slide.start();
    }
}
