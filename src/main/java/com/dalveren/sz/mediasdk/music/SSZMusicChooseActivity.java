/*
 * The camera page's music chooser: the music list of the job (all categories). The music the user
 * picks (once it is downloaded) goes back to the camera page as a MusicResultEvent with the
 * page's source, and the chooser closes.
 */
package com.dalveren.sz.mediasdk.music;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Keep;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.dalveren.sz.mediasdk.config.SSZMediaGlobalConfig;
import com.dalveren.sz.mediasdk.data.MusicInfo;
import com.dalveren.sz.mediasdk.event.MusicDownloadedEvent;
import com.dalveren.sz.mediasdk.event.MusicResultEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SSZMusicChooseActivity extends FragmentActivity {
    private static final String SOURCE = SSZMusicChooseActivity.class.getSimpleName();
    private static final String KEY_CONFIG = "global_config";
    private static final String KEY_LAST_MUSIC = "last_select_music";
    private static final String KEY_RESULT_SOURCE = "result_source";

    private int resultSource;

    /** Opens the chooser for the page of fragment; the choice comes back under resultSource. */
    public static void start(Fragment fragment, SSZMediaGlobalConfig globalConfig, MusicInfo lastMusic,
                             int resultSource) {
        if (fragment.getActivity() == null) {
            return;
        }
        Intent intent = new Intent(fragment.getActivity(), SSZMusicChooseActivity.class);
        intent.putExtra(KEY_CONFIG, globalConfig);
        intent.putExtra(KEY_LAST_MUSIC, (Parcelable) lastMusic);
        intent.putExtra(KEY_RESULT_SOURCE, resultSource);
        fragment.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        resultSource = getIntent().getIntExtra(KEY_RESULT_SOURCE, 0);
        FrameLayout container = new FrameLayout(this);
        container.setId(View.generateViewId());
        setContentView(container);
        if (savedInstanceState == null) {
            SSZMediaGlobalConfig config = getIntent().getParcelableExtra(KEY_CONFIG);
            getSupportFragmentManager().beginTransaction()
                    .replace(container.getId(),
                            SSZMusicListFragment.newInstance("", config, 0, 0, -1, false, SOURCE, SOURCE))
                    .commit();
        }
        EventBus.getDefault().register(this);
    }

    @Keep
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMusicDownloaded(MusicDownloadedEvent event) {
        if (!SOURCE.equals(event.source) || event.musicInfo == null) {
            return;
        }
        EventBus.getDefault().post(new MusicResultEvent(event.musicInfo, resultSource));
        finish();
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
