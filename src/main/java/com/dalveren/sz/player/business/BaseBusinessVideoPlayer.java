/*
 * Wraps a shared player handle from PlayerManager and ties it to a host's lifecycle, its surface
 * container and an optional controller view. Lifecycle callbacks drive the player. ON_RESUME
 * lazily runs setupPlayer when this owner is not bound, ON_PAUSE and ON_STOP pause it, and
 * ON_DESTROY releases it. Player callbacks arrive in onPlayState and onPlayEvent and are passed on
 * to the controller view, the playerListener, the eventDispatcher and the businessListener.
 * Settings are written both to the config object T and to the handle, so a later applyConfig
 * sends the same values again. The paused field records a manual pause, which each resume
 * applies again.
 */
package com.dalveren.sz.player.business;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.dalveren.sz.mediasdk.mediautils.bean.media.MediaItem;
import com.dalveren.sz.mediasdk.mediautils.utils.log.Logger;
import com.dalveren.sz.player.bean.PlayerInfo;
import com.dalveren.sz.player.business.listeners.BusinessPlayerListener;
import com.dalveren.sz.player.config.BasePlayerConfig;
import com.dalveren.sz.player.controller.ComponentController;
import com.dalveren.sz.player.controller.ControllerHost;
import com.dalveren.sz.player.controller.PlaybackControl;
import com.dalveren.sz.player.singlton.PlayerHandle;
import com.dalveren.sz.player.singlton.PlayerManager;
import com.dalveren.sz.player.singlton.VideoPlayer;
import com.dalveren.sz.sszplayer.listeners.PlayerListener;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 基于sszPlayer的业务层播放类，按宿主生命周期管理播放器和其surface。
 **/
public abstract class BaseBusinessVideoPlayer<T extends BasePlayerConfig> implements VideoPlayer, PlaybackControl, LifecycleObserver {

    public String tag;

    // 上下文对象
    public final Context context;

    // 播放实例的句柄
    public final PlayerHandle playerHandle;

    // 播放监听
    public PlayerListener playerListener;

    // 业务监听
    public BusinessPlayerListener businessListener;

    // 播放配置
    public T config = createConfig();

    // 存储记录播放位置
    public long savedPosition = -1;

    /** 播放状态 */
    public int playState = 0;

    // surface的容器view
    public FrameLayout container;

    // 这个控制view
    public ComponentController controllerView;

    // 标识播放播放暂停
    public boolean paused = false;

    // fragment 在 hide情况下的 隐藏状态
    public boolean hidden = false;

    // Fragment 的可见性状态
    public boolean visibleToUser = true;

    // 播放模式
    public PlayMode playMode = PlayMode.DEFAULT;

    // 播放器未就绪时暂存 seek
    public final SeekHandler seekHandler = new SeekHandler(this);

    // 事件分发器
    public final EventDispatcher<?> eventDispatcher = new EventDispatcher<>(this);

    /**
     * Receives onResume on every visible resume, after the handle has been resumed and before the
     * paused flag is applied.
     */
    public final ControlHelper controlHelper = new ControlHelper(this);

    /**
     * Set to true by release; nothing here clears it.
     */
    public volatile AtomicBoolean destroyed =  new AtomicBoolean(false);


    /**
     * Obtains the handle with the application context, keyed by tag. hidden and visibleToUser keep
     * their defaults, so the first ON_RESUME always sets up the player.
     */
    public BaseBusinessVideoPlayer(@NonNull Context context, String tag) {
        this.context = context;
        this.playerHandle = PlayerManager.obtain(context.getApplicationContext(), tag,this);
        Logger.log("BaseBusinessVideoPlayer","tag = " + tag);
    }

    /**
     * Copies the fragment's hidden flag and user-visible hint, so a fragment that starts hidden
     * does not set up the player on its first ON_RESUME. It throws if the fragment has no context
     * yet.
     */
    public BaseBusinessVideoPlayer(@NonNull Fragment fragment, String tag) {
        Context ctx = fragment.getContext();
        if (ctx == null) {
            throw new RuntimeException("SSZBusinessVideoPlayer  context cannot be null!");
        }

        this.context = ctx;
        this.playerHandle = PlayerManager.obtain(context.getApplicationContext(), tag,this);
        this.visibleToUser = fragment.getUserVisibleHint();
        this.hidden = fragment.isHidden();
        Logger.log("BaseBusinessVideoPlayer","tag = " + tag);
    }

    /**
     * Called from the field initializer while this base constructor is still running, before
     * subclass fields are assigned, so implementations must not rely on their own instance state.
     */
    public abstract T createConfig();


    /**
     * Hook for subclasses: returning true keeps only the bind in setupPlayer and skips listeners,
     * container and config.
     */
    public boolean shouldSkipSetup() {
        return false;
    }

    /**
     * The bind comes first so that later handle calls made for this owner apply. Pending seeks are
     * then cleared and listeners registered. The play mode brackets the container attach and the
     * config apply.
     */
    public void setupPlayer() {
        playerHandle.bind(this);
        if (shouldSkipSetup()) return;

        seekHandler.clear();

        playerHandle.setEventListener(this, this);
        playerHandle.setStateListener(this, this);

        // Captured before beforeSetup and applyConfig, so afterSetup gets the player info as it
        // was before this setup changed it.
        PlayerInfo info = getPlayerInfo();

        playMode.beforeSetup(this);

        // Passes the current container again, so the handle attaches its surface for this owner
        // and the controller view is re-added.
        setContainer(container);

        playerHandle.applyConfig(this, config);

        playMode.afterSetup(this, info);
    }

    public final void removeFromParent(View view) {
        if (view != null) {
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup)view.getParent()).removeView(view);
            }
        }
    }

    /**
     * A null frameLayout detaches the surface and leaves the controller unparented. Otherwise the
     * controller moves from its old parent into the new container at MATCH_PARENT size (-1, -1).
     */
    public void setContainer(FrameLayout frameLayout) {
        playerHandle.setContainer(this, frameLayout);
        container = frameLayout;
        removeFromParent(controllerView);
        if (container != null && controllerView != null) {
            container.addView(controllerView, -1, -1);
        }
    }


    @Override
    public void pause() {
        pausePlayback();
        // Runs after the handle is paused, and fires event 3910 so the controller shows the paused
        // look.
        setPausedState(true);
    }

    @Override
    public void play() {
        prepareForPlay();
        setPausedState(false);
    }

    @Override
    public final void seekTo(long pos) {
        // Always marked as a user action. Before the player is ready, the seek is queued instead
        // of being sent.
        seekSafely(pos, true);
    }

    @Override
    public void setPosition(long pos) {
        config.setPosition(pos);
    }

    public void prepareForPlay() {
        playerHandle.setPlayWhenReady(this, true);
        playerHandle.start(this);
    }

    /**
     * A null result returns without any change. False means the pause did not take effect, so
     * play-when-ready is cleared and playback will not start once the player is ready.
     */
    public void pausePlayback() {
        Boolean res = playerHandle.pause(this);
        if (res == null) return;
        if (!res) {
            playerHandle.setPlayWhenReady(this, false);
        }
    }

    /**
     * Mirror of pausePlayback: on a false result, play-when-ready is set so playback starts when
     * the player is ready.
     */
    public void resumePlayback() {
        Boolean res = playerHandle.resume(this);
        if (res == null) return;
        if (!res) {
            playerHandle.setPlayWhenReady(this, true);
        }
    }

    public void setLooping(boolean isLooping) {
        playerHandle.setLooping(this, isLooping);
    }

    public void detach() {
        playerHandle.detach(this);
    }

    /**
     * Must be called for the annotated lifecycle methods below to receive events.
     */
    public void bindLifecycle(Lifecycle lifecycle) {
        lifecycle.addObserver(this);
    }

    // ===================== 生命周期 开始 =====================

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onResume() {
        // Dispatched before the visibility check, so controllers and the eventDispatcher see
        // ON_RESUME even while hidden.
        dispatchLifecycleEvent(Lifecycle.Event.ON_RESUME);

        if (hidden || !visibleToUser) {
            return;
        }
        // Setup runs on the first visible resume, or when the handle is bound to another owner.
        if (!playerHandle.isBound(this)) {
            setupPlayer();
        }

        playerHandle.onResume(this);

        controlHelper.onResume();

        // A manual pause survives going to background: pause() also re-sends event 3910, while an
        // unpaused player is resumed.
        if (paused) {
            pause();
        } else {
            resumePlayback();
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void onPause() {
        dispatchLifecycleEvent(Lifecycle.Event.ON_PAUSE);

        playerHandle.onPause(this);

        // A finishing Activity is released at once and no position is saved.
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            if (activity.isFinishing()) {
                release();
                return;
            }
        }

        // A prepared player only loses play-when-ready. Otherwise it is paused and its position is
        // stored in savedPosition, which only this branch writes.
        if (isPrepared()) {
            playerHandle.setPlayWhenReady(this, false);
        } else {
            pausePlayback();
            savedPosition = playerHandle.getCurrentPosition(this);
        }
    }

    // 可见性变化时转为 onResume 与 onPause
    public void onVisibilityChanged(boolean visible) {
        // Updates hidden and visibleToUser first, so the check in onResume sees the new
        // visibility.
        hidden = !visible;
        visibleToUser = visible;
        if (visible) {
            onResume();
        } else {
            onPause();
        }
    }


    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void onStop() {
        // Leaves the paused flag alone, so the next resume follows the user's last choice.
        pausePlayback();
    }


    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        dispatchLifecycleEvent(Lifecycle.Event.ON_DESTROY);

        // Release runs first. Then the container is cleared, which also takes the controller view
        // out of its parent.
        release();
        setContainer(null);
    }

    /**
     * The controller view is notified before the eventDispatcher.
     */
    public final void dispatchLifecycleEvent(Lifecycle.Event event) {
        if (controllerView != null) {
            controllerView.dispatchLifecycleEvent(event);
        }
        eventDispatcher.onLifecycleEvent(event);
    }

    public void release() {
        // The flag is set first, then the controller is released, playback paused, both listeners
        // unregistered with null, and finally the handle is returned to PlayerManager.
        destroyed.set(true);
        if (controllerView != null) {
            controllerView.release();
        }
        playerHandle.pause(this);
        playerHandle.setStateListener(this, null);
        playerHandle.setEventListener(this, null);
        PlayerManager.release(this, playerHandle);
    }

    // ===================== 生命周期 结束 =====================

    // ===================== player监听 开始 =====================
    @Override
    public void onNetStatus(Bundle status) {
        if (playerListener != null) {
            playerListener.onNetStatus(status);
        }
    }

    @Override
    public void onPlayState(int state) {
        // Stored so setController can seed a new controller with the current state.
        this.playState = state;
        if (controllerView != null) {
            controllerView.setPlayState(state);
        }
        // 状态广播
        if (playerListener != null) {
            playerListener.onPlayStateChanged(state);
        }
    }

    @Override
    public void onPlayEvent(int code, Bundle params) {
        // Fan-out order: controller view, then playerListener, then eventDispatcher. Locally made
        // events such as 3910 take the same path.
        if (controllerView != null) {
            controllerView.dispatchPlayEvent(code, params);
        }
        if (playerListener != null) {
            playerListener.onPlayEvent(code, params);
        }
        eventDispatcher.onPlayEvent(code, params);
        // The business listener hears the end of preparation (3914), the video size (3912) and
        // progress (2005).
        if (businessListener != null) {
            if (code == 3914) {
                businessListener.onPlayerPrepared();
            } else if (code == 3912 && params != null) {
                businessListener.onVideoSizeChanged(params.getInt("KEY_WIDTH"), params.getInt("KEY_HEIGHT"),
                        params.getInt("KEY_ROTATION"));
            } else if (code == 2005) {
                businessListener.onProgressUpdate(getCurrentPosition(), getDuration());
            }
        }
    }

    // ===================== player监听 结束 =====================

    @Override
    public void onPlayEnded() {
        if (controllerView != null) {
            controllerView.onPlayEnded();
        }
        // Runs after the controller has been told that playback ended.
        playerHandle.invoke(this, 11);
    }

    /**
     * The config and reset are applied even for a bad item. For example, a null item or an empty
     * path returns -1 without play(), and a valid path starts playback and returns 0.
     */
    public int setMediaItem(MediaItem mediaItem) {
        applyMediaItem(mediaItem);
        reset();
        if (mediaItem == null || TextUtils.isEmpty(mediaItem.getPath())) {
            return -1;
        } else {
            play();
        }
        return 0;
    }

    /**
     * Same flow as setMediaItem: a null or empty list returns -1 after reset, and any other list
     * calls play() and returns 0.
     */
    public int setMediaList(List<MediaItem> list) {
        applyMediaList(list);
        reset();
        if (list == null || list.size() == 0) {
            return -1;
        } else {
            play();
        }
        return 0;
    }

    public void reset() {
        // Pending seeks are dropped first, so a queued position cannot land on the new media.
        seekHandler.clear();
        playerHandle.reset(this);
    }

    /**
     * 设置控制view，替换旧的控制view并加入容器
     **/
    public void setController(ComponentController cv) {
        // The old controller is always taken out of its parent, even when cv is null. A null cv
        // leaves no controller.
        ComponentController oldView = this.controllerView;
        if (oldView != null) {
            removeFromParent(oldView);
        }
        this.controllerView = cv;
        if (cv == null) {
            return;
        }
        // The new controller gets a host for this player and the last known play state before it
        // is shown.
        cv.setControllerHost(new ControllerHost(this));
        cv.setPlayState(playState);

        ViewGroup parent = container;
        if (parent != null) {
            // Added at MATCH_PARENT size only if a container is set; otherwise setContainer adds
            // it later.
            parent.addView(cv, -1, -1);
        }
    }

    public boolean isPrepared() {
        return playerHandle.isPrepared(this);
    }

    /**
     * 记录手动暂停标记，并以事件通知控制view
     **/
    public void setPausedState(boolean paused) {
        // Event 3910 travels through onPlayEvent to every listener. For example, pause() sends
        // KEY_HANDLE_PAUSE_STATE=true, and MediaControlComponent then clears its selected state.
        this.paused = paused;
        Bundle bundle = new Bundle();
        bundle.putBoolean("KEY_HANDLE_PAUSE_STATE", this.paused);
        onPlayEvent(3910, bundle);
    }

    /**
     * 返回手动标记的暂停状态，这个状态也是LifeCycle管理状态
     **/
    public boolean isPaused() {
        return paused;
    }

    @Override
    public boolean isPlaying() {
        return playerHandle.isPlaying(this);
    }

    public boolean isBuffering() {
        return playerHandle.isBuffering(this);
    }

    @Override
    public long getDuration() {
        return playerHandle.getDuration(this);
    }

    @Override
    public long getCurrentPosition() {
        return playerHandle.getCurrentPosition(this);
    }

    public long getBufferedPosition() {
        return playerHandle.getBufferedPosition(this);
    }

    public int[] getVideoSize() {
        return playerHandle.getVideoSize(this);
    }

    @Override
    public Context getContext() {
        return context;
    }

    public final PlayerInfo getPlayerInfo() {
        // Builds a new PlayerInfo from the handle on each call.
        return new PlayerInfo(playerHandle.getInfo());
    }

    public void setConfig(@NonNull T config) {
        this.config = config;
        // Replaces the config and pushes it to the handle at once.
        playerHandle.applyConfig(this, config);
    }

    public void setFloatOption(String name, float value) {
        // Options, mute and speed are written to the config and to the handle, so the next
        // applyConfig in setupPlayer keeps them.
        config.setFloatOption(name, value);
        playerHandle.setFloatOption(this, name, value);
    }

    public Object invoke(int actionCode, Object... args) {
        return playerHandle.invoke(this, actionCode, args);
    }

    public void setMuted(boolean muted) {
        config.setMuted(muted);
        playerHandle.setMuted(this, muted);
    }

    public void setSpeed(int rate) {
        config.setSpeed(rate);
        playerHandle.setSpeed(this, rate);
    }

    @Override
    public Bitmap snapshot() {
        return playerHandle.snapshot(this);
    }

    public void setDimensions(int width, int height) {
        // Only the config changes; the size reaches the player at the next applyConfig.
        config.setDimensions(width, height);
    }

    public void setPlayerListener(PlayerListener listener) {
        this.playerListener = listener;
    }

    public void setBusinessListener(BusinessPlayerListener businessListener) {
        this.businessListener = businessListener;
    }

    public void seekPlayer(long pos, boolean isUserAction) {
        playerHandle.seekTo(this, pos, isUserAction);
    }

    public final void seekSafely(long pos, boolean isUserAction) {
        // Readiness is checked by player id. If the player is not ready, only the position is
        // stored in seekHandler, and setupPlayer and reset discard it.
        boolean processSafely = PlayerManager.isReady(playerHandle.getId());
        if (processSafely) {
            seekPlayer(pos, isUserAction);
        } else {
            seekHandler.setPendingSeek(pos);
        }
    }

    public void applyMediaItem(MediaItem mediaItem) {
        config.setMediaItem(mediaItem);
    }

    public void applyMediaList(List<MediaItem> list) {
        config.setMediaList(list);
    }

    public final String getPlayerId() {
        return playerHandle.getId();
    }

    public List<MediaItem> getMediaList() {
        return config.getMediaList();
    }

    public void setPlayMode(PlayMode mode) {
        // A null mode is ignored and the current mode is kept.
        if (mode == null) return;
        this.playMode = mode;
    }

    public ControlHelper getControlHelper() {
        return controlHelper;
    }

    public long getSavedPosition() {
        return savedPosition;
    }

    public final boolean isReleased() {
        // Asked of the handle for this owner, separately from the destroyed flag.
        return playerHandle.isReleased(this);
    }

}
