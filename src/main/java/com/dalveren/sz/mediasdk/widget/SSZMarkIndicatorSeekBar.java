/*
 * A FrameLayout that wraps an IndicatorSeekBar and places a floating progress label and a mark
 * icon over it by setting their left margins. Each margin is a progress ratio multiplied by the
 * measured track width, plus the seek bar's left padding. The seek bar's callbacks pass through a
 * weakly held listener: it refreshes the label first and then forwards the event to the client
 * listener, with progress shifted by the seek bar's custom minimum. The track width is measured
 * only after layout, so margins computed before the first layout pass use a width of 0.
 */
package com.dalveren.sz.mediasdk.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalveren.sz.mediasdk.DrawableRes;
import com.dalveren.sz.mediasdk.LayoutRes;
import com.dalveren.sz.mediasdk.ViewIds;
import com.dalveren.sz.szwidget.roboto.RobotoTextView;

import java.lang.ref.WeakReference;

public class SSZMarkIndicatorSeekBar extends FrameLayout {
    public IndicatorSeekBar seekBar;
    public ImageView markIcon;
    public RobotoTextView progressText;
    public View progressLabelView;
    public View markContainer;
    public ImageView thumbView;
    public int markPosition;
    /**
     * Track width without the horizontal padding; 0 means it has not been measured yet.
     */
    public int seekBarWidth;
    public OnIndicatorSeekBarChangeListener indicatorListener;


    public SSZMarkIndicatorSeekBar(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SSZMarkIndicatorSeekBar(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * The layout must be inflated before the lookups, and the listener and drawable need the seek
     * bar found. The final call only queues the width measurement for after layout.
     */
    public final void initView() {
        inflate(getContext(), LayoutRes.markIndicatorSeekBar, this);
        markContainer = findViewById(ViewIds.markContainer);
        thumbView = findViewById(ViewIds.thumbView);
        markIcon = findViewById(ViewIds.markIcon);
        seekBar = findViewById(ViewIds.seekBar);
        progressLabelView = findViewById(ViewIds.progressLabel);
        progressText = findViewById(ViewIds.progressText);
        seekBar.setOnSeekBarChangeListener(new WeakSeekBarChangeListener(this));
        Drawable progressDrawable = getContext().getResources().getDrawable(DrawableRes.seekBarProgressDrawable);
        seekBar.setProgressDrawable(progressDrawable);
        getSeekBarWidth();
    }

    public void setSeekBarPaddingHor(int px) {
        seekBar.setSeekBarPaddingHor(px);
    }

    public void setRange(int min, int max) {
        seekBar.setRange(min, max);
    }

    public void setProgress(int progress) {
        seekBar.setProgress(progress);
    }

    public int getMax() {
        return seekBar.getMax();
    }

    public void setShowPercent(boolean showPercent) {
        seekBar.setShowPercent(showPercent);
    }

    public float getProgressRatio() {
        return seekBar.getProgressRatio();
    }

    public int getProgress() {
        return seekBar.getProgress();
    }

    public void setMarkVisible(boolean isShowMark) {
        if (isShowMark) {
            markContainer.setVisibility(View.VISIBLE);
        } else {
            markContainer.setVisibility(View.GONE);
        }
    }

    public void setMarkIconVisible(boolean isShowMarkIcon) {
        markIcon.setVisibility(isShowMarkIcon ? View.VISIBLE : View.GONE);
    }

    public void setShowProgressText(boolean showProgressText) {
        seekBar.setShowProgressText(showProgressText);
    }

    public void setTextPaddingThumb(int paddingHorPx) {
        seekBar.setTextPaddingThumb(paddingHorPx);
    }

    public void setIndicatorSeekBarChangeListener(OnIndicatorSeekBarChangeListener listener) {
        this.indicatorListener = listener;
    }

    // Holds the owning view weakly so the seek bar does not keep it alive.
    public static class WeakSeekBarChangeListener implements SeekBar.OnSeekBarChangeListener {

        public WeakReference<SSZMarkIndicatorSeekBar> barRef;

        public WeakSeekBarChangeListener(SSZMarkIndicatorSeekBar slMarkIndicatorSeekBar) {
            barRef = new WeakReference<>(slMarkIndicatorSeekBar);
        }

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            if (barRef != null) {
                barRef.get().refreshLabel();
                barRef.get().dispatchProgressChanged(seekBar, progress, fromUser);
            }
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
            if (barRef != null) {
                barRef.get().dispatchStartTracking(seekBar);
            }
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            if (barRef != null) {
                barRef.get().dispatchStopTracking(seekBar);
            }
        }
    }


    public interface OnIndicatorSeekBarChangeListener {
        void onStopTrackingTouch2(SeekBar seekBar);

        void onStartTrackingTouch2(SeekBar seekBar);

        void onProgressChanged2(SeekBar seekBar, int progress, boolean fromUser);
    }

    // Reports progress shifted by the seek bar's custom minimum.
    public final void dispatchProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (indicatorListener != null) {
            // The raw SeekBar progress starts at 0, so the custom minimum is added to it: with a
            // minimum of -50 and raw progress 30, the listener receives -20.
            progress += this.seekBar.getCustomMin();
            indicatorListener.onProgressChanged2(seekBar, progress, fromUser);
        }
    }

    public final void dispatchStartTracking(SeekBar seekBar) {
        if (indicatorListener != null) {
            indicatorListener.onStartTrackingTouch2(seekBar);
        }
    }

    public final void dispatchStopTracking(SeekBar seekBar) {
        if (indicatorListener != null) {
            indicatorListener.onStopTrackingTouch2(seekBar);
        }
    }

    /**
     * Places the label over the thumb: with a track width of 400, a ratio of 0.25 and a left
     * padding of 20, the left margin is 400 × 0.25 + 20 = 120. Unlike the dispatched value, the
     * text shows getProgress() with no added minimum.
     */
    public void refreshLabel() {
        getSeekBarWidth();
        float ratio = seekBar.getProgressRatio();
        float labelOffset = seekBarWidth * ratio;
        MarginLayoutParams labelParams = (MarginLayoutParams) progressLabelView.getLayoutParams();
        labelParams.leftMargin = (int) (labelOffset + seekBar.getPaddingLeft());
        progressText.setText("" + seekBar.getProgress());
    }

    public void setMarkPosition(int position) {
        this.markPosition = position;
        getSeekBarWidth();
        // Measures the mark from the low end of a range that may start below zero: with a minimum
        // of -50, a max of 100 and position 0, the ratio is (50 + 0) / 100 = 0.5. A width of 400
        // then puts the mark at 200 plus the left padding.
        float ratio = (position - seekBar.getCustomMin()) * 1.0f / seekBar.getMax();
        float markOffset = seekBarWidth * ratio;
        MarginLayoutParams layoutParams = (MarginLayoutParams) markIcon.getLayoutParams();
        layoutParams.leftMargin = (int) (markOffset + seekBar.getPaddingLeft());
        markIcon.setLayoutParams(layoutParams);
        if (seekBarWidth == 0) {
            seekBar.post(new Runnable() {
                @Override
                public void run() {
                    if (seekBarWidth > 0) {
                        setMarkPosition(markPosition);
                    }
                }
            });
        }
    }

    public IndicatorSeekBar getSeekBar() {
        return seekBar;
    }


    // The track width is only known once the seek bar has been laid out.
    private void getSeekBarWidth() {
        // The posted task runs only after the current call returns, so a caller that invokes this
        // and then reads seekBarWidth still sees the old value, which is 0 on first use. While the
        // measured width stays 0, every call posts another measurement.
        if (seekBarWidth == 0) {
            seekBar.post(new Runnable() {
                @Override
                public void run() {
                    seekBarWidth = seekBar.getWidth() - seekBar.getPaddingLeft() - seekBar.getPaddingRight();
                }
            });
        }
    }

    public void setSeekBarProgressDrawable(int resId) {
        Drawable progressDrawable = getContext().getResources().getDrawable(resId);
        seekBar.setProgressDrawable(progressDrawable);
    }

    /**
     * The seek bar thumb and the separate thumbView are given the same resource so the two stay
     * matched.
     */
    public void setSeekBarThumb(int resId) {
        Drawable thumbDrawable = getContext().getResources().getDrawable(resId);
        seekBar.setThumb(thumbDrawable);
        thumbView.setImageResource(resId);
    }
}
