/*
 * Stand-in for the media SDK's shared edit player engine: one handle per player tag, shared by
 * the business players that use that tag, only the bound owner drives it (calls from any other
 * owner are ignored and answer null / 0 / false). Playback runs on ExoPlayer with a TextureView
 * in the owner's container. The engine's editing layers (audio tracks, render info, text overlays,
 * engine messages) are only kept as state here, not mixed into the picture or the sound.
 * Play states and events follow VideoPlayer: 3914 prepared, 3912 video size (KEY_WIDTH,
 * KEY_HEIGHT, KEY_ROTATION), 3902 first frame, 2005 and 3913 progress ticks.
 */
package com.dalveren.sz.player.singlton;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.TextureView;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.dalveren.sz.mediasdk.mediautils.bean.media.MediaItem;
import com.dalveren.sz.player.config.BasePlayerConfig;
import com.dalveren.sz.player.render.texture.TextureRenderer;
import com.dalveren.videorecorder.audioprocessor.AudioTrackData;
import com.dalveren.videorecorder.videoengine.renderable.RenderInfo;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.video.VideoSize;

import java.util.ArrayList;
import java.util.List;

public class PlayerHandle {
    private static final long PROGRESS_INTERVAL_MS = 200L;
    /** invoke code: the render info the engine shows now. */
    public static final int INVOKE_RENDER_INFO = 101;

    private final Context context;
    private final String id;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<AudioTrackData> audioProcessors = new ArrayList<>();

    private SimpleExoPlayer player;
    private TextureView textureView;
    /** From the last config that named one; makes the surface setContainer creates. */
    private TextureRenderer renderer;
    private FrameLayout container;
    private Object boundOwner;
    private VideoPlayer eventListener;
    private VideoPlayer stateListener;
    private RenderInfo renderInfo;
    private List<String> mediaPaths = new ArrayList<>();
    private boolean prepared;
    private boolean looping;
    private boolean released;
    private int renderMode;
    private int state;
    private int videoWidth;
    private int videoHeight;

    private final Runnable progressTask = new Runnable() {
        @Override
        public void run() {
            if (player == null) {
                return;
            }
            Bundle params = new Bundle();
            params.putLong("EVT_PLAY_PROGRESS_MS", player.getCurrentPosition());
            params.putLong("EVT_PLAY_DURATION_MS", Math.max(0L, player.getDuration()));
            dispatchEvent(2005, params);
            dispatchEvent(3913, params);
            if (player.isPlaying()) {
                mainHandler.postDelayed(this, PROGRESS_INTERVAL_MS);
            }
        }
    };

    private final Player.Listener exoListener = new Player.Listener() {
        @Override
        public void onPlaybackStateChanged(int playbackState) {
            switch (playbackState) {
                case Player.STATE_BUFFERING:
                    setState(6);
                    break;
                case Player.STATE_READY:
                    if (!prepared) {
                        prepared = true;
                        setState(2);
                        dispatchEvent(3914, new Bundle());
                    }
                    setState(player != null && player.isPlaying() ? 3 : 4);
                    break;
                case Player.STATE_ENDED:
                    setState(5);
                    if (eventListener != null) {
                        eventListener.onPlayEnded();
                    }
                    break;
                default:
                    break;
            }
        }

        @Override
        public void onIsPlayingChanged(boolean isPlaying) {
            if (isPlaying) {
                setState(3);
                mainHandler.removeCallbacks(progressTask);
                mainHandler.post(progressTask);
            } else if (prepared && state == 3) {
                setState(4);
            }
        }

        @Override
        public void onPlayerError(ExoPlaybackException error) {
            setState(7);
        }

        @Override
        public void onVideoSizeChanged(VideoSize videoSize) {
            videoWidth = videoSize.width;
            videoHeight = videoSize.height;
            layoutTexture();
            Bundle params = new Bundle();
            params.putInt("KEY_WIDTH", videoSize.width);
            params.putInt("KEY_HEIGHT", videoSize.height);
            params.putInt("KEY_ROTATION", videoSize.unappliedRotationDegrees);
            dispatchEvent(3912, params);
        }

        @Override
        public void onRenderedFirstFrame() {
            dispatchEvent(3902, new Bundle());
        }
    };

    PlayerHandle(Context context, String id) {
        this.context = context;
        this.id = id;
    }

    public String getId() {
        return id;
    }

    // ---- owner binding

    public void bind(Object owner) {
        boundOwner = owner;
    }

    public boolean isBound(Object owner) {
        return owner != null && owner == boundOwner;
    }

    /** The owner lets go of the handle (its surface and listeners stay until another owner binds). */
    public void detach(Object owner) {
        if (isBound(owner)) {
            boundOwner = null;
        }
    }

    public void setEventListener(Object owner, VideoPlayer listener) {
        if (isBound(owner)) {
            eventListener = listener;
        }
    }

    public void setStateListener(Object owner, VideoPlayer listener) {
        if (isBound(owner)) {
            stateListener = listener;
        }
    }

    // ---- surface

    /** Moves the video surface into the container; null takes it out. */
    public void setContainer(Object owner, FrameLayout frameLayout) {
        if (!isBound(owner)) {
            return;
        }
        if (textureView == null) {
            textureView = renderer != null ? renderer.createView(context) : new TextureView(context);
        }
        if (textureView.getParent() instanceof ViewGroup) {
            ((ViewGroup) textureView.getParent()).removeView(textureView);
        }
        container = frameLayout;
        if (frameLayout != null) {
            frameLayout.addView(textureView, 0, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER));
            layoutTexture();
        }
        if (player != null) {
            player.setVideoTextureView(textureView);
        }
    }

    /** Render mode 0 fits the video into the container, any other mode fills it. */
    public void setRenderMode(Object owner, int renderMode) {
        if (isBound(owner)) {
            this.renderMode = renderMode;
            layoutTexture();
        }
    }

    private void layoutTexture() {
        if (textureView == null || container == null || videoWidth <= 0 || videoHeight <= 0
                || container.getWidth() <= 0 || container.getHeight() <= 0) {
            return;
        }
        float scaleW = (float) container.getWidth() / videoWidth;
        float scaleH = (float) container.getHeight() / videoHeight;
        float scale = renderMode == 0 ? Math.min(scaleW, scaleH) : Math.max(scaleW, scaleH);
        ViewGroup.LayoutParams params = textureView.getLayoutParams();
        params.width = Math.round(videoWidth * scale);
        params.height = Math.round(videoHeight * scale);
        textureView.setLayoutParams(params);
    }

    // ---- config and playback

    /** Plays the config's media (a new list restarts the player) with its position, mute and speed. */
    public void applyConfig(Object owner, BasePlayerConfig config) {
        if (!isBound(owner) || config == null) {
            return;
        }
        if (config.getRenderer() != null) {
            renderer = config.getRenderer();
        }
        List<String> paths = new ArrayList<>();
        for (MediaItem item : config.getMediaList()) {
            if (item != null && !TextUtils.isEmpty(item.getPath())) {
                paths.add(item.getPath());
            }
        }
        if (!paths.isEmpty() && (player == null || !paths.equals(mediaPaths))) {
            mediaPaths = paths;
            preparePlayer();
        }
        if (player == null) {
            return;
        }
        if (config.getPosition() >= 0) {
            player.seekTo(config.getPosition());
        }
        player.setVolume(config.isMuted() ? 0f : 1f);
        if (config.getSpeed() > 0) {
            player.setPlaybackParameters(new PlaybackParameters(config.getSpeed() / 100f));
        }
    }

    private void preparePlayer() {
        releasePlayer();
        player = new SimpleExoPlayer.Builder(context).build();
        player.addListener(exoListener);
        List<com.google.android.exoplayer2.MediaItem> items = new ArrayList<>();
        for (String path : mediaPaths) {
            items.add(com.google.android.exoplayer2.MediaItem.fromUri(path));
        }
        player.setMediaItems(items);
        player.setRepeatMode(looping ? Player.REPEAT_MODE_ALL : Player.REPEAT_MODE_OFF);
        if (textureView != null) {
            player.setVideoTextureView(textureView);
        }
        prepared = false;
        released = false;
        setState(1);
        player.prepare();
    }

    private void releasePlayer() {
        mainHandler.removeCallbacks(progressTask);
        if (player != null) {
            player.removeListener(exoListener);
            player.release();
            player = null;
        }
        prepared = false;
    }

    public void setPlayWhenReady(Object owner, boolean playWhenReady) {
        if (isBound(owner) && player != null) {
            player.setPlayWhenReady(playWhenReady);
        }
    }

    /** Starts playback; a player that ended starts again from the beginning. */
    public void start(Object owner) {
        if (!isBound(owner) || player == null) {
            return;
        }
        if (player.getPlaybackState() == Player.STATE_ENDED) {
            player.seekTo(0, 0);
        }
        player.play();
    }

    /** Null when the owner is not bound; false when there is no player to pause yet. */
    public Boolean pause(Object owner) {
        if (!isBound(owner)) {
            return null;
        }
        if (player == null || !prepared) {
            return false;
        }
        player.pause();
        return true;
    }

    public Boolean resume(Object owner) {
        if (!isBound(owner)) {
            return null;
        }
        if (player == null || !prepared) {
            return false;
        }
        player.play();
        return true;
    }

    public void onResume(Object owner) {
        if (isBound(owner) && textureView != null && player != null) {
            player.setVideoTextureView(textureView);
        }
    }

    public void onPause(Object owner) {
        if (isBound(owner)) {
            mainHandler.removeCallbacks(progressTask);
        }
    }

    public void setLooping(Object owner, boolean looping) {
        if (!isBound(owner)) {
            return;
        }
        this.looping = looping;
        if (player != null) {
            player.setRepeatMode(looping ? Player.REPEAT_MODE_ALL : Player.REPEAT_MODE_OFF);
        }
    }

    public void seekTo(Object owner, long pos, boolean isUserAction) {
        if (isBound(owner) && player != null) {
            player.seekTo(Math.max(0L, pos));
        }
    }

    /** Stops and forgets the media; the next applyConfig with media prepares it again. */
    public void reset(Object owner) {
        if (!isBound(owner)) {
            return;
        }
        releasePlayer();
        mediaPaths = new ArrayList<>();
        setState(0);
    }

    public void setMuted(Object owner, boolean muted) {
        if (isBound(owner) && player != null) {
            player.setVolume(muted ? 0f : 1f);
        }
    }

    /** Speed in percent (100 = normal). */
    public void setSpeed(Object owner, int rate) {
        if (isBound(owner) && player != null && rate > 0) {
            player.setPlaybackParameters(new PlaybackParameters(rate / 100f));
        }
    }

    /** Named float options of the engine; "volume" (0..1) is the one this player applies. */
    public void setFloatOption(Object owner, String name, float value) {
        if (isBound(owner) && player != null && "volume".equals(name)) {
            player.setVolume(value);
        }
    }

    // ---- state

    public boolean isPrepared(Object owner) {
        return isBound(owner) && prepared;
    }

    /** Whether the handle's player is ready, whoever owns it. */
    boolean isReady() {
        return player != null && prepared;
    }

    public boolean isPlaying(Object owner) {
        return isBound(owner) && player != null && player.isPlaying();
    }

    public boolean isBuffering(Object owner) {
        return isBound(owner) && player != null && player.getPlaybackState() == Player.STATE_BUFFERING;
    }

    public boolean isReleased(Object owner) {
        return released;
    }

    public long getDuration(Object owner) {
        return isBound(owner) && player != null ? Math.max(0L, player.getDuration()) : 0L;
    }

    public long getCurrentPosition(Object owner) {
        return isBound(owner) && player != null ? player.getCurrentPosition() : 0L;
    }

    public long getBufferedPosition(Object owner) {
        return isBound(owner) && player != null ? player.getBufferedPosition() : 0L;
    }

    public int[] getVideoSize(Object owner) {
        return new int[]{videoWidth, videoHeight};
    }

    /** The handle's state for PlayerInfo, whoever owns it. */
    public Bundle getInfo() {
        Bundle info = new Bundle();
        info.putLong("position", player != null ? player.getCurrentPosition() : 0L);
        info.putLong("duration", player != null ? Math.max(0L, player.getDuration()) : 0L);
        info.putBoolean("playing", player != null && player.isPlaying());
        info.putBoolean("prepared", prepared);
        info.putString("media_path", mediaPaths.isEmpty() ? "" : mediaPaths.get(0));
        return info;
    }

    /** The current frame, or null without a surface. */
    public Bitmap snapshot(Object owner) {
        return isBound(owner) && textureView != null && textureView.isAvailable() ? textureView.getBitmap() : null;
    }

    // ---- engine layers kept as state

    public void setRenderInfo(Object owner, RenderInfo info) {
        if (isBound(owner)) {
            renderInfo = info;
        }
    }

    public void setAudioProcessors(Object owner, List<AudioTrackData> processors) {
        if (isBound(owner)) {
            audioProcessors.clear();
            if (processors != null) {
                audioProcessors.addAll(processors);
            }
        }
    }

    public void addAudioProcessor(Object owner, AudioTrackData track) {
        if (isBound(owner) && track != null) {
            audioProcessors.add(track);
        }
    }

    public void removeAudioProcessor(Object owner, AudioTrackData track) {
        if (isBound(owner)) {
            audioProcessors.remove(track);
        }
    }

    /**
     * An engine message (104 text overlays changed, 105 one overlay added / removed). The stand-in
     * has no overlay layer, so the message has nothing to update.
     */
    public void sendMessage(Object owner, int what, int arg, Object obj) {
    }

    public void sendEmptyMessage(Object owner, int what) {
        sendMessage(owner, what, 0, null);
    }

    /** Engine calls: 101 answers the current render info; 11 (playback ended) rewinds a non-looping player. */
    public Object invoke(Object owner, int actionCode, Object... args) {
        if (!isBound(owner)) {
            return null;
        }
        if (actionCode == INVOKE_RENDER_INFO) {
            return renderInfo;
        }
        if (actionCode == 11 && player != null && !looping) {
            player.pause();
            player.seekTo(0);
        }
        return null;
    }

    // ---- release

    /** Called by PlayerManager when the last owner let go. */
    void destroy() {
        releasePlayer();
        if (textureView != null && textureView.getParent() instanceof ViewGroup) {
            ((ViewGroup) textureView.getParent()).removeView(textureView);
        }
        textureView = null;
        container = null;
        boundOwner = null;
        eventListener = null;
        stateListener = null;
        audioProcessors.clear();
        released = true;
    }

    private void setState(int newState) {
        if (state == newState) {
            return;
        }
        state = newState;
        if (stateListener != null) {
            stateListener.onPlayState(newState);
        }
    }

    private void dispatchEvent(int code, Bundle params) {
        if (eventListener != null) {
            eventListener.onPlayEvent(code, params);
        }
    }
}
