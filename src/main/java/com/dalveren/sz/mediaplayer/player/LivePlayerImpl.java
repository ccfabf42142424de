/*
 * Wraps one ExoPlayer at a time, gives it a start/stop lifecycle and sends periodic reports to a
 * PlayerCallback. startPlay checks and encodes the URL and tears down any earlier player. It then
 * rebuilds the PlayerPipeline of listeners, picks a PlayerBase (DefaultPlayer for play types 0 and
 * 1, ProgressivePlayer otherwise) and builds the ExoPlayer from that core's renderers, load
 * control, bandwidth meter and media source. A config, a video view and a context must be set
 * first. Two weakly referenced runnables on a main-looper handler repost themselves to send stats
 * and progress until cancelTasks removes them.
 */
package com.dalveren.sz.mediaplayer.player;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.dalveren.sz.mediaplayer.contracts.BufferConfig;
import com.dalveren.sz.mediaplayer.contracts.ConfigProvider;
import com.dalveren.sz.mediaplayer.contracts.PlayerCallback;
import com.dalveren.sz.mediaplayer.player.errorhandler.SszLoadErrorPolicy;
import com.dalveren.sz.mediaplayer.player.listeners.MediaSourceErrorListener;
import com.dalveren.sz.mediaplayer.player.listeners.MediaStatsTracker;
import com.dalveren.sz.mediaplayer.player.listeners.PlayerAnalyticsListener;
import com.dalveren.sz.mediaplayer.player.listeners.TransferBytesListener;
import com.dalveren.sz.mediaplayer.player.listeners.VideoSizeListener;
import com.dalveren.sz.mediaplayer.renders.audio.BgmAudioProcessor;
import com.dalveren.sz.mediaplayer.utils.NetworkUtils;
import com.dalveren.sz.mediaplayer.view.SSZMediaVideoPlayerView;

import java.lang.ref.WeakReference;

public class LivePlayerImpl {
    private static final String TAG = "SSZLivePlayerImpl";
    /**
     * Kept so the mode can be applied again to the view each time startPlay attaches a new player.
     */
    public int renderMode;
    public int renderRotation;
    public PlayerCallback listener;
    public String url;
    public SimpleExoPlayer exoPlayer;
    public BufferConfig config;
    public SSZMediaVideoPlayerView videoView;
    public PlayerPipeline pipeline;
    /**
     * Gain from 0 to 1 that outlives each player; mute writes 0 to the player without touching
     * this value, so unmuting restores it.
     */
    public float volume = 1.0F;
    public int playType;
    public boolean playWhenReady = true;
    /**
     * elapsedRealtime taken when a playing player was paused; 0 means play has no catch-up seek to
     * do.
     */
    public long pauseTime;
    public BgmAudioProcessor audioProcessor;
    public PlayerBase playerCore;
    /**
     * Each task is created once per instance so that the same object can later be removed from the
     * handler.
     */
    public LivePlayerImpl.StatsRunnable statsTask = new LivePlayerImpl.StatsRunnable(this);
    public LivePlayerImpl.ProgressRunnable progressTask = new LivePlayerImpl.ProgressRunnable(this);
    public Context context;
    /**
     * Bound to the main looper, which is also passed to the ExoPlayer builder, so player callbacks
     * and the report loops run on one thread.
     */
    public Handler handler;

    public LivePlayerImpl(Context context) {
        this.context = context;
        this.pipeline = new PlayerPipeline();
        this.handler = new Handler(Looper.getMainLooper());
    }

    /**
     * Example: after setVolumePercent(40), mute(true) sets 0 and mute(false) sets 0.4. Only the
     * current player is affected; startPlay applies volume again, so mute does not carry over to a
     * new player.
     */
    public void setMute(boolean mute) {
        if (this.exoPlayer != null) {
            this.exoPlayer.setVolume(mute ? 0.0F : this.volume);
        }

    }

    /**
     * A null listener is also cleared from the pipeline; a non-null one only reaches the listener
     * objects built at the next setupPipeline.
     */
    public void setListener(PlayerCallback l) {
        this.listener = l;
        if (this.pipeline != null && l == null) {
            this.pipeline.clearListener();
        }

    }

    public void setVideoView(SSZMediaVideoPlayerView videoView) {
        this.videoView = videoView;
    }

    public void setRenderMode(int mode) {
        this.renderMode = mode;
        if (this.videoView != null) {
            this.videoView.setRenderMode(mode);
        }

    }

    /**
     * No clamping: 75 gives 0.75, and values outside 0 to 100 pass straight through.
     */
    public void setVolumePercent(int percent) {
        this.volume = percent / 100.0F;
        if (this.exoPlayer != null) {
            this.exoPlayer.setVolume(this.volume);
        }

    }

    /**
     * Returns -1 for an empty URL or one equal, ignoring case, to the stored URL, -2 when view,
     * context or config is missing, and 0 once the player is built. The stored URL is in encoded
     * form, so the raw argument is compared with the encoded value.
     */
    public int startPlay(String url, int playType) {
        Log.d(TAG, "video-mPlayer startPlay " + this);
        if (TextUtils.isEmpty(url)) {
            Log.e(TAG, "start play error when url is empty " + this);
            return -1;
        }

        // Read before teardown, because stop and release set exoPlayer to null.
        boolean isPlaying = isPlaying();
        if (!TextUtils
                .isEmpty(this.url) && this.url.equalsIgnoreCase(url)) {
            Log.e("SSZLivePlayer", "start play error when new url is the same with old url  " + this);
            return -1;
        }

        // Only the playing branch resets the view and clears the URL. An idle player is released
        // and its report loops are cancelled.
        if (isPlaying) {
            this.stop(false);
        } else if (this.exoPlayer != null) {
            this.exoPlayer.release();
            this.cancelTasks();
            this.exoPlayer = null;
        }

        Log.d(TAG ,"===========================================================================================================================================================");
        Log.d(TAG ,"===========================================================================================================================================================");
        Log.d(TAG ,"=====  StartPlay url = " + url + " playType = " + playType + " SDKVersion =  ,     ======");
        Log.d(TAG ,"===========================================================================================================================================================");
        Log.d(TAG ,"===========================================================================================================================================================");

        // Stored before the view, context and config check, so a call that then returns -2 still
        // leaves this URL as the current one.
        this.url = encodeUrl(url);
        this.playType = playType;
        if (this.videoView != null && this.context != null && this.config != null) {

            // Must run before the builder, because it creates playerCore, which supplies every
            // component below.
            this.setupPipeline();
            this.exoPlayer = new SimpleExoPlayer.Builder(this.context, this.playerCore.createRenderersFactory())
                    .setTrackSelector(new DefaultTrackSelector(this.context)).setLoadControl(this.playerCore.createLoadControl())
                    .setBandwidthMeter(this.playerCore.getBandwidthMeter()).setLooper(this.handler.getLooper()).build();
            this.exoPlayer.addAnalyticsListener(this.playerCore.getAnalyticsListener());
            this.exoPlayer.prepare(this.playerCore.createMediaSource());
            this.exoPlayer.setPlayWhenReady(this.playWhenReady);
            if (this.config.isLoop()) {
                // Repeat mode 1 is ExoPlayer's repeat-one mode, which loops the single media
                // source.
                this.exoPlayer.setRepeatMode(1);
            }

            this.exoPlayer.setVolume(this.volume);
            this.videoView.setVisibility(View.VISIBLE);
            this.videoView.setPlayer(this.exoPlayer);
            this.videoView.setRenderMode(this.renderMode);
            this.videoView.setRenderRotation(this.renderRotation);
            return 0;
        } else {
            return -2;
        }
    }

    /**
     * Bitrates are divided by 1000, so 1,500,000 becomes 1500. VIDEO_DROP, AUDIO_CACHE and
     * SERVER_IP are always sent as constants. The method posts itself again after 2000 ms, so once
     * started it repeats until cancelTasks runs.
     */
    public final void reportStats() {
        Bundle bundle = new Bundle();
        bundle.putInt("NET_SPEED", (int) NetworkUtils.getNetSpeed(this.context));
        bundle.putInt("VIDEO_FPS", this.playerCore.getVideoFps());
        bundle.putInt("VIDEO_GOP", this.playerCore.getVideoGop());
        bundle.putInt("VIDEO_BITRATE", (int) (this.playerCore.getVideoBitrate() / 1000.0F));
        bundle.putInt("AUDIO_BITRATE", (int) (this.playerCore.getAudioBitrate() / 1000.0F));
        bundle.putInt("VIDEO_DROP", 0);
        bundle.putInt("AUDIO_CACHE", 0);
        bundle.putCharSequence("SERVER_IP", "");
        bundle.putCharSequence("CPU_USAGE", NetworkUtils.getCpuUsage() + "%");
        bundle.putInt("VIDEO_WIDTH", this.playerCore.getVideoWidth());
        bundle.putInt("VIDEO_HEIGHT", this.playerCore.getVideoHeight());
        bundle.putString("AUDIO_PLAY_INFO", this.playerCore.getAudioPlayInfo());
        bundle.putString("VIDEO_PLAY_INFO", this.playerCore.getVideoPlayInfo());
        bundle.putInt("NET_JITTER", this.playerCore.getNetJitter());
        if (this.listener != null) {
            this.listener.onData(bundle);
        }

        if (this.handler != null) {
            this.handler.postDelayed(this.statsTask, 2000L);
        }

    }

    /**
     * Returns -1 without touching the view when there is no player. Clearing url lets the same
     * address be started again, and clearLastImage is passed on to the view reset.
     */
    public int stop(boolean clearLastImage) {
        if (this.exoPlayer != null) {
            this.exoPlayer.release();
            this.cancelTasks();
            if (this.videoView != null) {
                this.videoView.reset(clearLastImage);
            }

            this.exoPlayer = null;
            this.url = null;
            return 0;
        } else {
            return -1;
        }
    }

    /**
     * Does not repost once exoPlayer is null, so the loop ends on its own after stop.
     */
    public final void reportProgress() {
        if (this.exoPlayer != null) {
            long playable = this.exoPlayer.getBufferedPosition();
            long progress = this.exoPlayer.getCurrentPosition();
            long duration = this.exoPlayer.getDuration();
            // The long constant is ExoPlayer's C.TIME_UNSET, so nothing is sent until the duration
            // is known. Example: position 65,432 ms gives EVT_PLAY_PROGRESS 65 and
            // EVT_PLAY_PROGRESS_MS 65432.
            if (this.listener != null && duration != -9223372036854775807L) {
                Bundle param = new Bundle();
                param.putInt("EVT_PLAY_PROGRESS", (int) (progress / 1000L));
                param.putInt("EVT_PLAY_DURATION", (int) (duration / 1000L));
                param.putInt("EVT_PLAY_PROGRESS_MS", (int) progress);
                param.putInt("EVT_PLAY_DURATION_MS", (int) duration);
                param.putInt("EVT_PLAYABLE_DURATION_MS", (int) playable);
                this.listener.onEvent(2005, param);
            }

            if (this.handler != null) {
                // Reposts even when no listener is set; the interval is the configured one, or 500
                // ms with no config.
                this.handler
                        .postDelayed(this.progressTask,
                                this.config != null ? this.config.getProgressInterval() : 500L);
            }

        }
    }

    // Percent-encodes characters not allowed in a URL; a URL that already contains '%' is returned unchanged.
    public final String encodeUrl(String url) {
        // Only strings starting with "http" are encoded; any other string is only trimmed.
        if (url.startsWith("http")) {
            try {
                byte[] ex = url.getBytes("UTF-8");
                StringBuilder sb = new StringBuilder(ex.length);
                int i = 0;

                while (true) {
                    if (i >= ex.length) {
                        url = sb.toString();
                        break;
                    }

                    // Maps the signed byte onto 0 to 255, e.g. -28 becomes 228.
                    int b = ex[i] < 0 ? ex[i] + 256 : ex[i];
                    // Escapes control bytes and space (32 or less), every byte of 127 or more
                    // including UTF-8 multibyte sequences, and the characters " % < > [ \ ] ^ ` {
                    // |.
                    if (b <= 32 || b >= 127 || b == 34 || b == 37 || b == 60 || b == 62 || b == 91 || b == 125 ||
                            b == 92 ||
                            b == 93 ||
                            b == 94 ||
                            b == 96 ||
                            b == 123 ||
                            b == 124) {
                        // The first '%' returns the untouched, untrimmed input, discarding any
                        // partial encoding.
                        if (b == 37) {
                            Log.w("SSZLivePlayer", "\u4f20\u5165URL\u5df2\u8f6c\u7801");
                            return url;
                        }

                        // Two uppercase hex digits, so a space becomes "%20" and byte 228 becomes
                        // "%E4".
                        sb.append(String.format("%%%02X", b));
                    } else {
                        // Only bytes from 33 to 126 reach here, so each maps to one ASCII
                        // character.
                        sb.append((char) b);
                    }

                    ++i;
                }
            } catch (Exception e) {
                // On failure, control falls through to return the original string trimmed.
                e.printStackTrace();
            }
        }

        // For http input every byte of 32 or less was already escaped, so trimming only changes
        // non-http strings.
        return url.trim();
    }

    /**
     * Needed because both report tasks repost themselves; removing pending posts is what ends
     * their loops.
     */
    public void cancelTasks() {
        if (this.handler != null) {
            this.handler.removeCallbacks(this.statsTask);
            this.handler.removeCallbacks(this.progressTask);
        }

    }

    /**
     * Removing before posting keeps repeated calls from starting a second copy of a loop. Stats
     * first run after 2500 ms and then every 2000 ms. Progress runs only for play types 2, 3, 5
     * and 6.
     */
    public final void scheduleTasks() {
        if (this.handler != null) {
            this.handler.removeCallbacks(this.statsTask);
            this.handler.postDelayed(this.statsTask, 2500L);
            if (this.isLiveStream()) {
                this.handler.removeCallbacks(this.progressTask);
                this.handler.postDelayed(this.progressTask,
                        this.config != null ? this.config.getProgressInterval() : 500L);
            }
        }

    }

    /**
     * Position in milliseconds as a float; 0 when no player exists.
     */
    public float getCurrentPosition() {
        return this.exoPlayer != null ? this.exoPlayer.getCurrentPosition() : 0.0F;
    }

    public int getRendererType(int index) {
        return this.exoPlayer != null ? this.exoPlayer.getRendererType(index) : -1;
    }

    /**
     * The pipeline object is reused across starts, but each call gives it new listener objects
     * bound to the current listener and handler, plus a new audio processor. Types 0 and 1 get a
     * DefaultPlayer and force playWhenReady to true. Every other type gets a ProgressivePlayer and
     * keeps the current playWhenReady.
     */
    public final void setupPipeline() {
        this.pipeline.setContext(this.context);
        this.pipeline.setConfig(this.config);
        this.pipeline.setPlayer(this);
        this.pipeline.setTransferListener(new TransferBytesListener(this.handler, this.listener));
        this.pipeline.setMediaSourceListener(new MediaSourceErrorListener(this.listener, this));
        this.pipeline.setHandler(this.handler);
        this.pipeline.setStatsTracker(new MediaStatsTracker(this.handler, this.listener));
        this.pipeline.setLoadErrorPolicy(new SszLoadErrorPolicy(this.config));
        this.pipeline.setAnalyticsListener(new PlayerAnalyticsListener(this.listener, this));
        this.pipeline.setSource(this.url, this.playType);
        this.pipeline.setVideoSizeListener(new VideoSizeListener(this.handler, this.listener));
        this.audioProcessor = new BgmAudioProcessor();
        this.pipeline.setAudioProcessor(this.audioProcessor);
        if (this.playType == 0 || this.playType == 1) {
            this.playerCore = new DefaultPlayer(this.pipeline);
            this.playWhenReady = true;
        } else {
            this.playerCore = new ProgressivePlayer(this.pipeline);
        }

    }

    /**
     * True only for this exact manufacturer and model pair.
     */
    public final boolean isHuaweiDevice() {
        return Build.MANUFACTURER.equalsIgnoreCase("HUAWEI") && Build.MODEL.equalsIgnoreCase("Che2-TL00");
    }

    public boolean isReady() {
        return this.playerCore != null ? this.playerCore.isReady() : false;
    }

    /**
     * Type 3 counts as both live and a live stream; types 0 and 1 are VOD; type 4 matches none of
     * these checks.
     */
    public boolean isLive() {
        return this.playType == 3;
    }

    public boolean isVod() {
        return this.playType == 1 || this.playType == 0;
    }

    public boolean isPlaying() {
        return this.exoPlayer != null ? this.exoPlayer.isPlaying() : false;
    }

    public boolean isLiveStream() {
        return this.playType == 2 || this.playType == 3 || this.playType == 5 || this.playType == 6;
    }

    /**
     * Needs playerCore, which exists only after a startPlay that reached setupPipeline.
     */
    public void resumePlayback() {
        this.scheduleTasks();
        this.playerCore.resume();
    }

    /**
     * Both branches stop playback, but pauseTime is recorded only when the player was playing, so
     * only that case triggers play's catch-up seek.
     */
    public void pause() {
        if (this.exoPlayer != null) {
            if (this.isPlaying()) {
                this.exoPlayer.setPlayWhenReady(false);
                this.pauseTime = SystemClock.elapsedRealtime();
            } else {
                this.exoPlayer.setPlayWhenReady(false);
            }
        }

    }

    /**
     * Targets the processor made by the latest setupPipeline.
     */
    public void flushAudio() {
        if (this.audioProcessor != null) {
            this.audioProcessor.requestRewind();
        }

    }

    /**
     * URL and type are saved because stop clears url. The stored URL is already encoded, and
     * passing it through startPlay again leaves it unchanged: with a '%' it is returned as is, and
     * otherwise it has no bytes left to escape. The seek lands 1 ms later, so 10,000 becomes
     * 10,001.
     */
    public void restartAndSeek(long seekPosition) {
        String currentUrl = this.url;
        int currentPlayType = this.playType;
        this.stop(true);
        this.startPlay(currentUrl, currentPlayType);
        seekPosition = seekPosition + 1L;
        this.seekTo(seekPosition, false);
    }

    /**
     * Switches only the named track type to software decoding, and reloads only if it was not
     * already in software, so a second call for the same type does nothing. The change stays on
     * the shared config, which the new PlayerBase built during startPlay reads. Event 3901 follows
     * the reload.
     */
    public void toggleAndReload(boolean isVideo, int seekPosition) {
        boolean doReload = false;
        if (isVideo) {
            if (!this.config.isVideoSoftwareDecode()) {
                this.config.setVideoSoftwareDecode(true);
                doReload = true;
            }
        } else if (!this.config.isAudioSoftwareDecode()) {
            this.config.setAudioSoftwareDecode(true);
            doReload = true;
        }

        if (doReload) {
            String currentUrl = this.url;
            int currentPlayType = this.playType;
            this.stop(true);
            this.startPlay(currentUrl, currentPlayType);
            if (seekPosition > 0) {
                this.seekTo(seekPosition, false);
            }

            if (this.listener != null) {
                this.listener.onEvent(3901, null);
            }
        }

    }

    /**
     * For VOD after a pause taken while playing, seeks forward by the wall-clock time spent
     * paused. Example: paused at 30,000 ms for 5,000 ms, the seek goes to 35,000. It then posts
     * event 2009 with the video size, and resetting pauseTime keeps this to one time per pause.
     */
    public void play() {
        if (this.exoPlayer != null) {
            this.exoPlayer.setPlayWhenReady(true);
            if (this.isVod() && this.pauseTime > 0L) {
                long resumeTime = SystemClock.elapsedRealtime();
                this.exoPlayer
                        .seekTo(this.exoPlayer.getCurrentPosition() + (resumeTime - this.pauseTime));
                if (this.handler != null) {
                    this.handler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (LivePlayerImpl.this.playerCore != null &&
                                    LivePlayerImpl.this.listener
                                            != null) {
                                Bundle bundle = new Bundle();
                                bundle.putInt("EVT_PARAM1", LivePlayerImpl.this.playerCore.getVideoWidth());
                                bundle.putInt("EVT_PARAM2", LivePlayerImpl.this.playerCore.getVideoHeight());
                                LivePlayerImpl.this.listener.onEvent(2009, bundle);
                            }

                        }
                    });
                }

                this.pauseTime = 0L;
            }
        }

    }

    /**
     * Time is in milliseconds; the audio flush is optional and skipped with no player.
     */
    public void seekTo(long time, boolean flushAudio) {
        if (this.exoPlayer != null) {
            this.exoPlayer.seekTo(time);
            if (flushAudio) {
                this.flushAudio();
            }
        }

    }

    public void applyOptions(ConfigProvider options) {
        this.setConfig(BufferConfig.from(options));
    }

    /**
     * A null config is replaced by a default BufferConfig, so config is never null after this
     * call. It must run before startPlay, which returns -2 without it.
     */
    public void setConfig(BufferConfig mConfig) {
        this.config = mConfig;
        if (this.config == null) {
            this.config = new BufferConfig();
        }

        // Device-specific workaround for this Huawei model
        if (this.isHuaweiDevice()) {
            this.config.setVideoSoftwareDecode(true);
        }

    }

    /**
     * 1 loops the current item and 0 stops looping; only the current player is changed, since
     * startPlay sets repeat from config.isLoop.
     */
    public void setRepeat(boolean repeat) {
        if (this.exoPlayer != null) {
            this.exoPlayer.setRepeatMode(repeat ? 1 : 0);
        }
    }

    /**
     * A weak reference keeps pending handler posts from holding the player alive; once it is
     * collected, run does nothing and the loop does not repost.
     */
    public static class ProgressRunnable implements Runnable {
        public WeakReference<LivePlayerImpl> ref;

        public ProgressRunnable(LivePlayerImpl player) {
            this.ref = new WeakReference<>(player);
        }

        @Override
        public void run() {
            if (this.ref != null) {
                LivePlayerImpl player = this.ref.get();
                if (player != null) {
                    player.reportProgress();
                }
            }

        }
    }

    /**
     * Same weak-reference pattern as ProgressRunnable, driving reportStats.
     */
    public static class StatsRunnable implements Runnable {
        public WeakReference<LivePlayerImpl> ref;

        public StatsRunnable(LivePlayerImpl player) {
            this.ref = new WeakReference<>(player);
        }

        @Override
        public void run() {
            if (this.ref != null) {
                LivePlayerImpl player = this.ref.get();
                if (player != null) {
                    player.reportStats();
                }
            }

        }
    }
}
