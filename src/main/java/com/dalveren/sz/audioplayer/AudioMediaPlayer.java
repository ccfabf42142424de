/*
 * Plays one audio source on its own HandlerThread: public calls post Runnables there, and all
 * player work runs on that thread. startPlay posts prepareTask. dispatchState then tries
 * FfmpegAudioPlayer, falls back to MediaCodecPlayer, and starts playTask, which pumps the chosen
 * player every 5 ms until it reports the end.
 */
package com.dalveren.sz.audioplayer;

import android.content.Context;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;
import android.util.Log;

import com.dalveren.videorecorder.utils.TimeUnit;

public class AudioMediaPlayer {
    private static final int CONST_MEDIA_PLAYER_STATE_INIT = 1;
    private static final int CONST_MEDIA_PLAYER_STATE_PREPARE = 2;
    private static final int CONST_MEDIA_PLAYER_STATE_PLAYING = 3;
    private static final int CONST_MEDIA_PLAYER_STATE_STOP = 4;

    public Handler handler;
    public boolean looping;
    public PlayerListener callback;
    public int state = CONST_MEDIA_PLAYER_STATE_INIT;

    public AudioPlayer player;

    public String dataSource;

    /**
     * stopPlayback posts this at the front of the queue. It removes every pending task, including
     * the next playTask, so pumping stops while the player stays allocated for play to resume.
     */
    public final Runnable stopTask = new Runnable() {
        @Override public void run() {
            handler.removeCallbacksAndMessages(null);
            state = CONST_MEDIA_PLAYER_STATE_STOP;
        }
    };

    // 音频Player状态机逻辑
    public final Runnable playTask = new Runnable() {
        // Each run pumps once and reposts itself 5 ms later. When the player reports the end, the
        // chain stops but state stays PLAYING. While looping is on, neither player reports the
        // end, so the chain runs until stopped.
        @Override public void run() {
            state = CONST_MEDIA_PLAYER_STATE_PLAYING;
            if (player != null) {
                player.pump();
                if (!player.isEnded()) {
                    handler.postDelayed(playTask, 5);
                }
            }
        }
    };

    public final Runnable replayTask = new Runnable() {
        // play posts this to rerun playTask, restarting the pump chain after stopPlayback or after
        // the end.
        @Override
        public void run() {
            playTask.run();
        }
    };

    public final Runnable prepareTask = new Runnable() {
        @Override public void run() {
            state = CONST_MEDIA_PLAYER_STATE_INIT;
            dispatchState();
        }
    };

    public AudioMediaPlayer(Context context) {
        initThread();
    }

    public final void initThread() {
        HandlerThread handlerThread = new HandlerThread("ShopeeAudioMediaPlayer");
        handlerThread.start();
        handler = new Handler(handlerThread.getLooper());
    }

    /**
     * Any existing player is released first. The listener and looping flag are passed in at
     * construction, so a later setListener does not reach a player that already exists.
     */
    public final boolean setUpFfmpeg() {
        if (player != null) {
            player.release();
            player = null;
        }
        AudioPlayer audioPlayer = new FfmpegAudioPlayer(dataSource,callback,looping);
        if(audioPlayer.setUp()){
            Log.d("VIVIEN","ffmpegPlayer setUp Ok");
            player = audioPlayer;
            return true;
        }else {
            Log.d("VIVIEN","ffmpegPlayer setUp failed");
            return false;
        }
    }

    public final boolean setUpMediaCodec() {
        if (player != null) {
            player.release();
            player = null;
        }
        AudioPlayer audioPlayer = new MediaCodecPlayer(dataSource,callback,looping);
        if(audioPlayer.setUp()){
            Log.d("VIVIEN","mediaCodecPlayer setUp Ok");
            player = audioPlayer;
            return true;
        }else {
            Log.d("VIVIEN","mediaCodecPlayer setUp failed");
            return false;
        }
    }

    /**
     * Reads the player's position as microseconds; for example, 1500000 becomes 1500 ms.
     */
    public int getPosition(){
        if(player != null){
            return (int)(TimeUnit.MICROSECONDS.toMillis(player.getCurrentPosition()));
        }else {
            return -1;
        }
    }

    /**
     * Opens a separate MediaExtractor on the caller's thread each time, so it works before
     * playback starts. The last audio track that carries a duration wins, and 0 is returned when
     * none does or opening fails.
     */
    public long getDuration() {
        long duration = 0;
        MediaExtractor extractor = new MediaExtractor();
        try {
            extractor.setDataSource(dataSource);
            for (int i = 0; i < extractor.getTrackCount(); i++) {
                MediaFormat format = extractor.getTrackFormat(i);
                String mime = format.getString(MediaFormat.KEY_MIME);
                if (mime != null && mime.startsWith("audio/")) {
                    if (format.containsKey(MediaFormat.KEY_DURATION)) {
                        duration = format.getLong(MediaFormat.KEY_DURATION);
                    }
                }
            }
            duration = TimeUnit.MICROSECONDS.toMillis(duration);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            extractor.release();
        }
        return duration;
    }

    /**
     * A failed FFmpeg setup has already sent onError before the MediaCodec attempt. If both fail,
     * player stays null and nothing is scheduled.
     */
    public final void dispatchState(){
        if(state == CONST_MEDIA_PLAYER_STATE_PREPARE){
            playTask.run();
        }else if(state == CONST_MEDIA_PLAYER_STATE_INIT){
            boolean usePlayer = setUpFfmpeg();

            if(!usePlayer){
                setUpMediaCodec();
            }
            if(player != null){
                playTask.run();
            }
        }

    }

    public boolean isLooping() {
        return looping;
    }

    /**
     * Stays true after a non-looping stream ends, since the end does not change state.
     */
    public boolean isPlaying() {
        if(player == null){
            return false;
        }
        return state == CONST_MEDIA_PLAYER_STATE_PLAYING;
    }

    public void stopPlayback() {
        if (handler != null) {
            // jump to stop
            handler.postAtFrontOfQueue(stopTask);
        }
    }

    public void release() {
        if (handler != null) {
            // Jumps the queue so the player is released before pending pumps run.
            handler.postAtFrontOfQueue(new Runnable() {
                @Override
                public void run() {
                    if (player != null) {
                        player.release();
                        player = null;
                    }
                    dataSource = null;
                    state = CONST_MEDIA_PLAYER_STATE_INIT;
                    handler.removeCallbacksAndMessages(null);
                    Log.d("SSZAudioMediaPlayer", "Quitting audio thread.");
                    handler.getLooper().quit();
                }
            });
        }
    }

    public void play(){
        if(handler != null){
            handler.post(replayTask);
        }
    }

    public void seekTo(final long msec) {
        // If the player had already ended, its pump chain has stopped, so it is restarted after
        // the seek; otherwise the running chain carries on from the new position.
        if (handler != null) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if(player != null){
                        boolean playEnd = player.isEnded();
                        if(player != null){
                            player.seekTo(msec);
                        }
                        if(playEnd){
                            playTask.run();
                        }
                    }
                }
            });
        }
    }

    public void setListener(PlayerListener callback) {
        this.callback = callback;
    }

    public void setLooping(final boolean looping) {
        // Stored for players built later and applied to the current one. Like volume, this is
        // posted to the handler thread.
        this.looping = looping;
        if (handler != null) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (player != null) {
                        player.setLooping(looping);
                    }
                }
            });
        }
    }

    public void setVolume(final float volume) {
        if (handler != null) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if(player != null){
                        player.setVolume(volume);
                    }
                }
            });
        }
    }

    public int startPlay(String url) {
        // Returns 0 as soon as preparation is queued, so setup failures arrive only through
        // onError. Clearing the queue first stops any running pump chain.
        if (TextUtils.isEmpty(url)) {
            Log.e("SSZAudioMediaPlayer", "start play error when url is empty ");
            return -1;
        }
        Log.d("VIVIEN","Audio Start Play with Url:"  + url);
        dataSource = url;
        if (handler == null) {
            initThread();
        }
        handler.removeCallbacksAndMessages(null);
        handler.post(prepareTask);
        return 0;
    }

    /**
     * The players call these from setUp, pump and seekTo, so callbacks arrive on the handler
     * thread.
     */
    public interface PlayerListener {

        /**
         * 已准备好
         */
        void onPrepared();

        /**
         * 播放结束
         */
        void onCompleted();

        /**
         * seek 完成
         */
        void onSeeked();

        /**
         * 播放出错
         */
        void onError();
    }

}
