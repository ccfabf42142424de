/*
 * Hosts a music-picking screen for one category. start() packs the category, config, trim params,
 * video length, last pick and title into an Intent; onCreate reads them back, then builds the
 * views, a MusicPlayer keyed by FRAGMENT_TAG, and the list fragment. The fragment and the cut view
 * report back in two ways: through EventBus events, which are filtered by this class's simple
 * name, and through ActivityCutViewCallback, which holds the activity weakly and routes to the
 * static forward* helpers and on to the playback methods. A chosen track is returned to the caller
 * by finishWithResult. onDestroy unregisters from EventBus and releases the cut view and the keyed
 * player.
 */
package com.dalveren.sz.mediasdk.music;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.Keep;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.dalveren.sz.mediasdk.LayoutRes;
import com.dalveren.sz.mediasdk.ViewIds;
import com.dalveren.sz.mediasdk.bgm.BgmUtils;
import com.dalveren.sz.mediasdk.bgm.MusicPlayer;
import com.dalveren.sz.mediasdk.bgm.SSZMusicCutViewWrapper;
import com.dalveren.sz.mediasdk.bgm.trim.TrimAudioParams;
import com.dalveren.sz.mediasdk.config.SSZMediaGlobalConfig;
import com.dalveren.sz.mediasdk.data.MusicInfo;
import com.dalveren.sz.mediasdk.event.MusicCutConfirmEvent;
import com.dalveren.sz.mediasdk.event.MusicChosenEvent;
import com.dalveren.sz.mediasdk.event.MusicDownloadedEvent;
import com.dalveren.sz.mediasdk.event.MusicListClosedEvent;
import com.dalveren.sz.mediasdk.event.MusicPlayStateEvent;
import com.dalveren.sz.mediasdk.event.MusicTrimEvent;
import com.dalveren.sz.mediasdk.mediautils.utils.media.MediaDurationUtils;
import com.dalveren.sz.mediasdk.trim.data.TrimVideoParams;
import com.dalveren.sz.mediasdk.ui.activity.BaseActivity;
import com.dalveren.sz.mediasdk.util.MusicPlayerManager;
import com.dalveren.sz.szwidget.roboto.RobotoTextView;

import java.lang.ref.WeakReference;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 音乐选择界面
 */
public class SSZMusicListActivity extends BaseActivity implements View.OnClickListener {

    /**
     * All three constants equal the simple class name. FRAGMENT_TAG also keys the player inside
     * MusicPlayerManager, and EVENT_TAG is stamped into each MusicPlayStateEvent posted here.
     */
    public static final String LOG_TAG = SSZMusicListActivity.class.getSimpleName();
    public static final String FRAGMENT_TAG = SSZMusicListActivity.class.getSimpleName();
    public static final String EVENT_TAG = SSZMusicListActivity.class.getSimpleName();

    /**
     * The extra keys written here must match the ones read in onCreate and initData. category_id
     * goes straight onto the Intent and the rest travel in a Bundle merged by putExtras. The
     * caller receives the result under request code 112.
     */
    public static void start(Activity activity,
                             int category_id,
                             SSZMediaGlobalConfig globalConfig,
                             TrimVideoParams trimVideoParams,
                             long videoDuration,
                             MusicInfo lastSelectMusic,
                             String categoryName) {

        Intent intent = new Intent(activity, SSZMusicListActivity.class);
        intent.putExtra("category_id", category_id);

        Bundle bundle = new Bundle();
        bundle.putParcelable("global_config", globalConfig);
        bundle.putSerializable("trim_video_params", trimVideoParams);
        bundle.putLong("video_duration", videoDuration);
        bundle.putParcelable("last_select_music", lastSelectMusic);
        bundle.putString("category_name", categoryName);
        intent.putExtras(bundle);

        activity.startActivityForResult(intent, 112);
    }

    public ImageView closeButton;

    public FrameLayout fragmentContainer;
    public RobotoTextView titleView;

    public int categoryId;
    public SSZMediaGlobalConfig globalConfig;

    public TrimVideoParams trimVideoParams;
    /**
     * -1 marks an unknown length; getVideoDuration passes it on, and onDownloadMusicResultEvent
     * then uses the show variant that takes no video duration.
     */
    public long videoDuration = -1;


    public MusicInfo lastSelectMusic;

    public SSZMusicCutViewWrapper cutViewWrapper;
    public SSZMusicListFragment musicListFragment;
    public MusicPlayer musicPlayer;

    /**
     * globalConfig is read before initFragment, which passes it to the fragment. initView must run
     * before initData because initData writes into titleView. initPlayer runs before initFragment
     * so the player under FRAGMENT_TAG exists before the fragment, which gets the same tag, is
     * created.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.activityMusicList);

        globalConfig = getIntent().getParcelableExtra("global_config");
        initView();
        initData();
        initPlayer();
        initFragment();
    }

    /**
     * Creates the player and then looks it up under the same tag. The lookup can yield null, so
     * every later use of musicPlayer in this class is null-checked.
     */
    public final void initPlayer() {
        MusicPlayerManager.getInstance().createPlayer(this, FRAGMENT_TAG);
        musicPlayer = MusicPlayerManager.getInstance().getPlayer(FRAGMENT_TAG);
        if (null != musicPlayer) {
            musicPlayer.setListener(new MusicPlayer.MusicPlayerListener() {
                @Override
                public void onPrepared() {
                }

                @Override
                public void onStarted() {

                }

                @Override
                public void onPaused() {

                }

                // When a track plays to its end, a MusicListClosedEvent carrying this class's
                // simple name is posted.
                @Override
                public void onCompletion() {
                    EventBus.getDefault().post(new MusicListClosedEvent(SSZMusicListActivity.class.getSimpleName()));
                }

                @Override
                public void onStopped() {

                }

                @Override
                public void onError() {

                }
            });
        }
    }

    /**
     * Missing extras fall back to -1 for the id and the duration and to null for the parcelables.
     * A null trimVideoParams makes getVideoDuration fall back to videoDuration.
     */
    public final void initData() {
        categoryId = getIntent().getIntExtra("category_id", -1);
        Log.d(LOG_TAG, "initData: category id = " + categoryId);

        trimVideoParams = (TrimVideoParams) getIntent().getSerializableExtra("trim_video_params");
        videoDuration = getIntent().getLongExtra("video_duration", -1);
        lastSelectMusic = getIntent().getParcelableExtra("last_select_music");

        String category_name = getIntent().getStringExtra("category_name");
        titleView.setText(category_name);
    }

    public final void initFragment() {
        // The source argument is the same simple class name that onChooseMusicEvent and
        // onMusicTrimEventEvent compare against event.source.
        musicListFragment = (SSZMusicListFragment) SSZMusicListFragment.newInstance("hot", globalConfig, 0, 0, categoryId, false, SSZMusicListActivity.class.getSimpleName(), FRAGMENT_TAG);
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(ViewIds.music_frame_layout, musicListFragment);
        // commit() is asynchronous, so the fragment is attached only after this method returns.
        fragmentTransaction.commit();
    }

    /**
     * 发出正在播放事件通知
     *
     * @param postPlaying True表示正在播放音乐， false表示暂停播放
     */
    public final void postPlayEvent(boolean postPlaying) {
        // The flag is written in place into the MusicInfo currently held by the cut view, and that
        // same object is posted. The third event argument is false here; postPauseEvent sends
        // true.
        MusicInfo musicInfo = cutViewWrapper.getMusicInfo();
        musicInfo.isPlaying = postPlaying;
        EventBus.getDefault().post(
                new MusicPlayStateEvent(musicInfo, EVENT_TAG, false, SSZMusicListActivity.class.getSimpleName()));
    }

    /**
     * 发出暂停播放的事件通知
     *
     * @param postPause 写入音乐信息的播放状态
     */
    public final void postPauseEvent(boolean postPause) {
        // Same as postPlayEvent but posts with the third event argument true. Its only caller,
        // releasePlayback, passes false.
        MusicInfo musicInfo = cutViewWrapper.getMusicInfo();
        musicInfo.isPlaying = postPause;
        EventBus.getDefault().post(
                new MusicPlayStateEvent(musicInfo, EVENT_TAG, true, SSZMusicListActivity.class.getSimpleName()));
    }

    public final void initView() {
        closeButton = findViewById(ViewIds.image_view);
        closeButton.setOnClickListener(this);

        fragmentContainer = findViewById(ViewIds.music_frame_layout); // 容器

        cutViewWrapper = findViewById(ViewIds.music_cut_view); // 音乐裁剪View
        titleView = findViewById(ViewIds.roboto_text_view);

        // The callback holds this activity through a WeakReference, so the view's reference to it
        // does not keep a finished activity alive.
        cutViewWrapper.setMusicCutViewCallback(new ActivityCutViewCallback(this));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @Keep
    public void onChooseMusicEvent(MusicChosenEvent event) {
        // Events are broadcast, so only those whose source matches this class are acted on. This
        // path finishes with the music whatever its state, unlike selectMusicIfReady.
        if (event.source.equals(SSZMusicListActivity.class.getSimpleName())) {
            finishWithResult(event.musicInfo);
        }
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == ViewIds.image_view) {
            closeActivity();
        }
    }

    @Override
    public void onDestroy() {
        // Unregisters first so that no event handler runs against views and a player that are
        // being released.
        EventBus.getDefault().unregister(this);

        if (null != cutViewWrapper) {
            cutViewWrapper.release();
        }

        // 解除
        MusicPlayerManager.getInstance().releasePlayer(FRAGMENT_TAG);

        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onPause() {
        if (null != musicPlayer) {
            // Lets the player react to the host pausing before the activity's own pause handling
            // runs.
            musicPlayer.onHostPause();
        }
        super.onPause();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @Keep
    public void onMusicTrimEventEvent(MusicTrimEvent event) {
        // Trim events from other sources are ignored.
        if (!event.source.equals(SSZMusicListActivity.class.getSimpleName())) {
            return;
        }

        applyTrim(event.musicInfo);
    }

    /**
     * 下载音乐结果
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @Keep
    public void onDownloadMusicResultEvent(MusicDownloadedEvent event) {
        if (cutViewWrapper.getState() != 0) {
            return;
        }

        if (null == musicPlayer) {
            return;
        }

        // 初始化播放的裁剪View信息数据
        long duration = getVideoDuration();
        if (-1 != duration) {
            cutViewWrapper.showWithVideoDuration(event.musicInfo, MediaDurationUtils.getDuration(event.musicInfo.musicPath), 0, true, duration, getAudioCutOffset());
        } else {
            cutViewWrapper.show(event.musicInfo, MediaDurationUtils.getDuration(event.musicInfo.musicPath), 0, true, getAudioCutOffset());
        }
    }

    /*******************************Helpers*******************************************/

    public final void closeActivity() {
        onBackPressed();
    }

    /**
     * 选择音乐
     */
    public final void selectMusicIfReady(MusicInfo musicInfo) {
        if (musicInfo.state != 6) {
            return;
        }

        finishWithResult(musicInfo);
    }

    /**
     * 结束界面
     */
    public final void finishWithResult(MusicInfo musicInfo) {
        // Returns the music under the key "music_info" with RESULT_OK, answering the
        // startActivityForResult call made in start().
        Intent intent = new Intent();
        Bundle bundle = new Bundle();

        bundle.putParcelable("music_info", musicInfo);
        intent.putExtras(bundle);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    /**
     * 确认音乐裁剪
     *
     * @param musicInfo 音乐信息
     * @param trimInfo  裁剪参数信息
     */
    public final void onTrimFinished(MusicInfo musicInfo, TrimAudioParams trimInfo) {
        // Both arguments go unused. The call pauses the player, posts a pause event and hides the
        // cut view.
        releasePlayback();
    }

    public final void applyTrim(MusicInfo musicInfo) {
        cutViewWrapper.updateMusicInfo(musicInfo);
    }

    public final long getAudioCutOffset() {
        // The offset is looked up by the job id from getJobId, which reads globalConfig when it is
        // present.
        return BgmUtils.getCutOffset(getSessionId());
    }

    @Override
    public String getSessionId() {
        return null != globalConfig ? globalConfig.getJobId() : "";
    }

    @Override
    public boolean shouldRefreshOnResume() {
        return false;
    }

    /**
     * trimVideoParams takes precedence: its duration wins even when videoDuration was also
     * supplied. With neither present, the result is -1.
     */
    public final long getVideoDuration() {
        if (null != trimVideoParams) {
            return trimVideoParams.getDuration();
        }

        if (-1 != videoDuration) {
            return videoDuration;
        }

        return -1;
    }

    /**
     * The play event is posted even when there is no player.
     */
    public final void resumePlayback() {
        if (null != musicPlayer) {
            musicPlayer.resume();
        }
        // postPlayEvent reads the cut view's MusicInfo, so this must only run while the cut view
        // holds one.
        postPlayEvent(true);
    }

    public final void pausePlayback() {
        if (null != musicPlayer) {
            musicPlayer.pause();
        }
        postPlayEvent(false);
    }

    public final void releasePlayback() {
        if (null != musicPlayer) {
            musicPlayer.pause();
        }
        postPauseEvent(false);
        cutViewWrapper.hide();
    }

    /**
     * Starts the new path and then seeks to the selection start of the cut view's current trim
     * params, so playback resumes at a previously chosen range. The long start is narrowed to int
     * for seekTo.
     */
    public final void playMusic(final String musicPath) {
        if (null != musicPlayer) {
            musicPlayer.play(musicPath);

            MusicInfo selectInfo = cutViewWrapper.getMusicInfo();
            if (null != selectInfo && null != selectInfo.trimAudioParams) {
                musicPlayer.seekTo((int) selectInfo.trimAudioParams.getSelectionStart());
            }
        }

        postPlayEvent(true);
    }

    /**
     * Every method that touches the activity first checks the weak reference; the getters return 0
     * once the activity has been collected. postMusicConfirm needs no activity and posts directly.
     */
    public static class ActivityCutViewCallback implements SSZMusicCutViewWrapper.CutViewWrapperCallback {
        public final WeakReference<SSZMusicListActivity> activityRef;

        /**
         * 构造方法
         *
         * @param activity 音乐列表界面
         */
        public ActivityCutViewCallback(SSZMusicListActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        public final boolean isActivityAlive() {
            return null != activityRef.get();
        }

        @Override
        public void onMusicSelected(MusicInfo musicInfo) {
            if (!isActivityAlive()) {
                return;
            }

            forwardSelectedMusic(activityRef.get(), musicInfo);
        }

        @Override
        public void onMusicPathChanged(String musicPath) {
            if (!isActivityAlive()) {
                return;
            }

            forwardMusicPath(activityRef.get(), musicPath);
        }

        @Override
        public void onMusicReady(MusicInfo musicInfo) {
            isActivityAlive();
        }

        @Override
        public void onSeekRequested(long newPosition, boolean seekFromUser) {//指定播放某个点之后
            if (!isActivityAlive()) {
                return;
            }

            // The player is fetched on each call and may be null, in which case the seek request
            // is dropped.
            if (null != getMusicPlayer(activityRef.get())) {
                getMusicPlayer(activityRef.get()).seekTo((int) newPosition);
            }
        }

        @Override
        public void postMusicConfirm(MusicInfo musicInfo) {//裁剪后对于音乐的选择确认
            // Posts a MusicCutConfirmEvent carrying the confirmed music, without touching the
            // activity.
            EventBus.getDefault().post(new MusicCutConfirmEvent(musicInfo));
        }

        @Override
        public void onTrimRequested(MusicInfo musicInfo, TrimAudioParams trimData) {
            if (!isActivityAlive()) {
                return;
            }

            forwardTrimParams(activityRef.get(), musicInfo, trimData);
        }

        @Override
        public void onStopRequested() {
            if (!isActivityAlive()) {
                return;
            }

            forwardPause(activityRef.get());
        }

        @Override
        public long getPlayerPosition() {
            // Reports 0 when either the activity or the player is gone.
            return isActivityAlive() && null != getMusicPlayer(activityRef.get()) ?
                    getMusicPlayer(activityRef.get()).getCurrentPosition() : 0;
        }

        @Override
        public long getDuration() {
            // Passes through getVideoDuration, so it can report -1 when the length is unknown; 0
            // only means the activity is gone.
            return isActivityAlive() ? readVideoDuration(activityRef.get()) : 0;
        }

        @Override
        public boolean isPlayerReady() {
            return isActivityAlive() && null != getMusicPlayer(activityRef.get());
        }

        @Override
        public void onResumeRequested() {
            if (!isActivityAlive()) {
                return;
            }

            forwardResume(activityRef.get());
        }

        @Override
        public long getCutOffset() {
            return isActivityAlive() ? readAudioCutOffset(activityRef.get()) : 0;
        }
    }

    /**
     * These static helpers let the nested callback reach the activity's members. They expect a
     * non-null activity, which the callback ensures by checking isActivityAlive first.
     */
    public static MusicPlayer getMusicPlayer(SSZMusicListActivity activity) {
        return activity.musicPlayer;
    }

    public static long readVideoDuration(SSZMusicListActivity activity) {
        return activity.getVideoDuration();
    }

    public static long readAudioCutOffset(SSZMusicListActivity activity) {
        return activity.getAudioCutOffset();
    }

    public static void forwardSelectedMusic(SSZMusicListActivity activity, MusicInfo musicInfo) {
        activity.selectMusicIfReady(musicInfo);
    }

    public static void forwardTrimParams(SSZMusicListActivity activity, MusicInfo musicInfo, TrimAudioParams trimInfo) {
        activity.onTrimFinished(musicInfo, trimInfo);
    }

    public static void forwardMusicPath(SSZMusicListActivity activity, String musicPath) {
        activity.playMusic(musicPath);
    }

    public static void forwardPause(SSZMusicListActivity activity) {
        activity.pausePlayback();
    }

    public static void forwardResume(SSZMusicListActivity activity) {
        activity.resumePlayback();
    }
}
