/*
 * Two volume rows, each a label and a 0-100 seek bar: the first for the original sound, the
 * second for the added sound (music or stitch). Volumes are rates from 0 to 1. Dragging reports
 * each step with onXxxVolumeSeek and the final value with onXxxVolumeChanged; setSeekEnable and
 * setSeekDisable switch the second row on and off.
 */
package com.dalveren.sz.mediasdk.bgm.panel;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.dalveren.sz.mediasdk.data.MusicInfo;
import com.dalveren.sz.mediasdk.widget.IndicatorSeekBar;

public class MusicVolumePanelView extends LinearLayout {
    private static final int MAX = 100;

    private final TextView firstLineText;
    private final TextView secondLineText;
    private final IndicatorSeekBar originalSeekBar;
    private final IndicatorSeekBar musicSeekBar;
    private MusicVolumePanelListener listener;
    /** The job and one-based panel index the volume events belong to. */
    private String jobId;
    private int pageIndexNumber;

    public MusicVolumePanelView(Context context) {
        this(context, null);
    }

    public MusicVolumePanelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MusicVolumePanelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        firstLineText = new TextView(context);
        originalSeekBar = new IndicatorSeekBar(context);
        secondLineText = new TextView(context);
        musicSeekBar = new IndicatorSeekBar(context);
        addRow(firstLineText, originalSeekBar, false);
        addRow(secondLineText, musicSeekBar, true);
    }

    private void addRow(TextView label, IndicatorSeekBar seekBar, final boolean isMusic) {
        LinearLayout row = new LinearLayout(getContext());
        row.setOrientation(HORIZONTAL);
        row.addView(label, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        seekBar.setRange(0, MAX);
        seekBar.setShowProgressText(true);
        row.addView(seekBar, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
                if (listener == null) {
                    return;
                }
                float rate = progress / (float) MAX;
                if (isMusic) {
                    listener.onMusicVolumeSeek(rate, fromUser);
                } else {
                    listener.onOriginalVolumeSeek(rate, fromUser);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar bar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar bar) {
                if (listener == null) {
                    return;
                }
                float rate = bar.getProgress() / (float) MAX;
                if (isMusic) {
                    listener.onMusicVolumeChanged(rate);
                } else {
                    listener.onOriginalVolumeChanged(rate);
                }
            }
        });
    }

    public void setMusicVolumePanelCallback(MusicVolumePanelListener listener) {
        this.listener = listener;
    }

    public void setJobId(String jobId) {
        this.jobId = jobId;
    }

    public void setPageIndexNumber(int pageIndexNumber) {
        this.pageIndexNumber = pageIndexNumber;
    }

    /** Names the selected music on the second row (cleared when none is selected). */
    public void setMusicSelect(MusicInfo musicInfo) {
        setSecondLineText(musicInfo == null ? "" : musicInfo.getMusicTitle());
    }

    public void setFirstLineText(String text) {
        firstLineText.setText(text);
    }

    public void setSecondLineText(String text) {
        secondLineText.setText(text);
    }

    /** Whether the second row can be dragged. */
    public void setSeekEnable(boolean enable) {
        musicSeekBar.setEnabled(enable);
        musicSeekBar.setAlpha(enable ? 1f : 0.4f);
    }

    /** Whether the second row is shown disabled. */
    public void setSeekDisable(boolean disable) {
        setSeekEnable(!disable);
    }

    public void setOriginalVolume(float rate) {
        originalSeekBar.setProgress(Math.round(rate * MAX));
    }

    public void setMusicVolume(float rate) {
        musicSeekBar.setProgress(Math.round(rate * MAX));
    }

    /** Sets the second row (isMusic) or the first row to the rate. */
    public void setVolumeRate(boolean isMusic, float rate) {
        if (isMusic) {
            setMusicVolume(rate);
        } else {
            setOriginalVolume(rate);
        }
    }

    public interface MusicVolumePanelListener {
        void onOriginalVolumeChanged(float rate);

        void onMusicVolumeChanged(float rate);

        /** Each drag step of the first row; listeners that only need the final value skip it. */
        default void onOriginalVolumeSeek(float rate, boolean isFromUser) {
        }

        /** Each drag step of the second row; listeners that only need the final value skip it. */
        default void onMusicVolumeSeek(float rate, boolean isFromUser) {
        }
    }
}
