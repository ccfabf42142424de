/*
 * Music cut panel wrapper of the music choose / music list pages (music_cut_view). show() opens it
 * for a downloaded music: the user slides where the used part starts (as long as the video, or
 * the whole music without a video length) and hears that part looped; "Use" confirms the cut and
 * chooses the music, the close button stops the preview. The page plays the music through the
 * callback, which also gives the player's position.
 */
package com.dalveren.sz.mediasdk.bgm;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.dalveren.sz.mediasdk.R;
import com.dalveren.sz.mediasdk.bgm.trim.TrimAudioParams;
import com.dalveren.sz.mediasdk.data.MusicInfo;

import java.util.Locale;

public class SSZMusicCutViewWrapper extends FrameLayout {

    /** What the panel needs from its page and tells it. */
    public interface CutViewWrapperCallback {
        /** The music was confirmed and is chosen. */
        void onMusicSelected(MusicInfo musicInfo);

        /** The panel opened a music: its file should play. */
        void onMusicPathChanged(String musicPath);

        /** The panel shows this music. */
        void onMusicReady(MusicInfo musicInfo);

        /** The preview should move to newPosition (ms in the music). */
        void onSeekRequested(long newPosition, boolean seekFromUser);

        /** The cut was confirmed (posted for the other music pages). */
        void postMusicConfirm(MusicInfo musicInfo);

        /** The cut was confirmed with these trim params. */
        void onTrimRequested(MusicInfo musicInfo, TrimAudioParams trimData);

        void onStopRequested();

        void onResumeRequested();

        long getPlayerPosition();

        /** The video's length (ms), -1 when unknown. */
        long getDuration();

        boolean isPlayerReady();

        /** Where a new cut starts by default (ms in the music). */
        long getCutOffset();
    }

    private static final long TICK_MS = 200L;

    private CutViewWrapperCallback callback;
    private MusicInfo musicInfo;
    /** 0 hidden, 1 shown. */
    private int state;
    private long musicDuration;
    private long window;
    private long selectionStart;
    private boolean playing;

    private TextView titleView;
    private TextView startView;
    private SeekBar seekBar;

    private final Runnable loopTick = new Runnable() {
        @Override
        public void run() {
            if (state == 0 || callback == null) {
                return;
            }
            // the chosen part plays in a loop
            if (playing && callback.isPlayerReady() && callback.getPlayerPosition() >= selectionStart + window) {
                callback.onSeekRequested(selectionStart, false);
            }
            postDelayed(this, TICK_MS);
        }
    };

    public SSZMusicCutViewWrapper(Context context) {
        super(context);
        initViews(context);
    }

    public SSZMusicCutViewWrapper(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    private void initViews(Context context) {
        setVisibility(GONE);
        setBackgroundColor(Color.parseColor("#E6000000"));
        int pad = dp(16);
        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        column.setPadding(pad, pad, pad, pad);

        LinearLayout header = new LinearLayout(context);
        header.setGravity(Gravity.CENTER_VERTICAL);
        ImageView close = new ImageView(context);
        close.setImageResource(android.R.drawable.ic_menu_close_clear_cancel);
        close.setOnClickListener(v -> {
            if (callback != null) {
                callback.onStopRequested();
            }
            hide();
        });
        header.addView(close, new LinearLayout.LayoutParams(dp(32), dp(32)));
        titleView = new TextView(context);
        titleView.setTextColor(Color.WHITE);
        titleView.setSingleLine(true);
        titleView.setPadding(pad / 2, 0, pad / 2, 0);
        // a tap on the title pauses or resumes the preview
        titleView.setOnClickListener(v -> togglePlay());
        header.addView(titleView, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        TextView use = new TextView(context);
        use.setText(R.string.media_sdk_music_cut_use);
        use.setTextColor(Color.parseColor("#FFEE4D2D"));
        use.setPadding(pad / 2, pad / 4, 0, pad / 4);
        use.setOnClickListener(v -> confirm());
        header.addView(use);
        column.addView(header);

        startView = new TextView(context);
        startView.setTextColor(Color.LTGRAY);
        startView.setPadding(0, pad / 2, 0, 0);
        column.addView(startView);

        seekBar = new SeekBar(context);
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
                if (fromUser) {
                    selectionStart = progress;
                    updateStartText();
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar bar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar bar) {
                if (callback != null) {
                    callback.onSeekRequested(selectionStart, true);
                    if (!playing) {
                        togglePlay();
                    }
                }
            }
        });
        column.addView(seekBar);
        addView(column, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
    }

    public void setMusicCutViewCallback(CutViewWrapperCallback callback) {
        this.callback = callback;
    }

    public MusicInfo getMusicInfo() {
        return musicInfo;
    }

    public int getState() {
        return state;
    }

    /** Opens the panel for the music, the used part as long as the video (videoDuration ms). */
    public void showWithVideoDuration(MusicInfo musicInfo, long musicDuration, int position, boolean autoPlay,
                                      long videoDuration, long cutOffset) {
        open(musicInfo, musicDuration, videoDuration, cutOffset, autoPlay);
    }

    /** Opens the panel for the music; without a video length the whole music is used. */
    public void show(MusicInfo musicInfo, long musicDuration, int position, boolean autoPlay, long cutOffset) {
        long videoDuration = callback != null ? callback.getDuration() : -1;
        open(musicInfo, musicDuration, videoDuration, cutOffset, autoPlay);
    }

    /** The shown music was trimmed elsewhere: the panel takes its cut. */
    public void updateMusicInfo(MusicInfo musicInfo) {
        if (musicInfo == null) {
            return;
        }
        this.musicInfo = musicInfo;
        if (musicInfo.trimAudioParams != null) {
            selectionStart = clampStart(musicInfo.trimAudioParams.getSelectionStart());
            seekBar.setProgress((int) selectionStart);
            updateStartText();
        }
    }

    public void hide() {
        state = 0;
        playing = false;
        removeCallbacks(loopTick);
        setVisibility(GONE);
    }

    public void release() {
        hide();
        callback = null;
    }

    private void open(MusicInfo info, long musicDuration, long videoDuration, long cutOffset, boolean autoPlay) {
        if (info == null) {
            return;
        }
        musicInfo = info;
        this.musicDuration = Math.max(0L, musicDuration);
        info.durationMs = this.musicDuration;
        window = videoDuration > 0 ? Math.min(videoDuration, this.musicDuration) : this.musicDuration;
        long start = info.trimAudioParams != null ? info.trimAudioParams.getSelectionStart() : cutOffset;
        selectionStart = clampStart(start);
        info.trimAudioParams = buildTrim();
        titleView.setText(info.getMusicTitle());
        seekBar.setMax((int) Math.max(0L, this.musicDuration - window));
        seekBar.setProgress((int) selectionStart);
        updateStartText();
        state = 1;
        setVisibility(VISIBLE);
        if (callback != null) {
            callback.onMusicReady(info);
            if (autoPlay) {
                callback.onMusicPathChanged(info.musicPath);
                playing = true;
            }
        }
        removeCallbacks(loopTick);
        post(loopTick);
    }

    private void togglePlay() {
        if (callback == null || state == 0) {
            return;
        }
        if (playing) {
            callback.onStopRequested();
        } else if (callback.isPlayerReady()) {
            callback.onResumeRequested();
        }
        playing = !playing;
    }

    /** Confirms the cut: the music gets its trim and is ready to be used. */
    private void confirm() {
        if (musicInfo == null || callback == null) {
            return;
        }
        TrimAudioParams trim = buildTrim();
        musicInfo.trimAudioParams = trim;
        // 6: analyzed, the music can be used
        musicInfo.state = 6;
        MusicInfo chosen = musicInfo;
        CutViewWrapperCallback cb = callback;
        cb.onTrimRequested(chosen, trim);
        cb.postMusicConfirm(chosen);
        cb.onMusicSelected(chosen);
    }

    private TrimAudioParams buildTrim() {
        return new TrimAudioParams.Builder()
                .setPath(musicInfo.musicPath)
                .setMusicId(musicInfo.musicId)
                .setDurationMs(musicDuration)
                .setSelectionStart(selectionStart)
                .setTrimDuration(window)
                .build();
    }

    private long clampStart(long start) {
        return Math.max(0L, Math.min(start, musicDuration - window));
    }

    private void updateStartText() {
        long seconds = selectionStart / 1000;
        startView.setText(getResources().getString(R.string.media_sdk_music_cut_start,
                String.format(Locale.US, "%d:%02d", seconds / 60, seconds % 60)));
    }

    private int dp(int value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }
}
