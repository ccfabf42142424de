/*
 * The music list of one music category on the music list page: it loads the category's music from
 * the job's music library (BgmUtils), and a tapped music is downloaded if needed; once its file is
 * there, a MusicDownloadedEvent (with the page's source name) lets the page open its cut panel.
 */
package com.dalveren.sz.mediasdk.music;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalveren.sz.mediasdk.R;
import com.dalveren.sz.mediasdk.bgm.BgmUtils;
import com.dalveren.sz.mediasdk.config.SSZMediaGlobalConfig;
import com.dalveren.sz.mediasdk.data.MusicInfo;
import com.dalveren.sz.mediasdk.data.SSZMusicResponse;
import com.dalveren.sz.mediasdk.event.MusicDownloadedEvent;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

public class SSZMusicListFragment extends Fragment {
    private static final String KEY_TAB = "tab";
    private static final String KEY_CONFIG = "global_config";
    private static final String KEY_POSITION = "position";
    private static final String KEY_PAGE_INDEX = "page_index";
    private static final String KEY_CATEGORY_ID = "category_id";
    private static final String KEY_LOCAL = "is_local";
    private static final String KEY_SOURCE = "source";
    private static final String KEY_PLAYER_TAG = "player_tag";

    private final List<MusicInfo> musicList = new ArrayList<>();
    private BgmUtils bgmUtils;
    private MusicAdapter adapter;
    private TextView hintView;
    private String source = "";
    /** The music the user waits for, -1 for none. */
    private int waitingPosition = -1;

    /**
     * The list of a category (categoryId, -1 for all music) for the page named source, which
     * plays through the player of playerTag.
     */
    public static Fragment newInstance(String tab, SSZMediaGlobalConfig globalConfig, int position, int pageIndex,
                                       int categoryId, boolean isLocal, String source, String playerTag) {
        SSZMusicListFragment fragment = new SSZMusicListFragment();
        Bundle args = new Bundle();
        args.putString(KEY_TAB, tab);
        args.putParcelable(KEY_CONFIG, globalConfig);
        args.putInt(KEY_POSITION, position);
        args.putInt(KEY_PAGE_INDEX, pageIndex);
        args.putInt(KEY_CATEGORY_ID, categoryId);
        args.putBoolean(KEY_LOCAL, isLocal);
        args.putString(KEY_SOURCE, source);
        args.putString(KEY_PLAYER_TAG, playerTag);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        FrameLayout root = new FrameLayout(inflater.getContext());
        RecyclerView recyclerView = new RecyclerView(inflater.getContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        adapter = new MusicAdapter();
        recyclerView.setAdapter(adapter);
        root.addView(recyclerView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        hintView = new TextView(inflater.getContext());
        hintView.setTextColor(Color.GRAY);
        hintView.setVisibility(View.GONE);
        root.addView(hintView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        return root;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle args = getArguments() != null ? getArguments() : new Bundle();
        source = args.getString(KEY_SOURCE, "");
        SSZMediaGlobalConfig config = args.getParcelable(KEY_CONFIG);
        int categoryId = args.getInt(KEY_CATEGORY_ID, -1);
        bgmUtils = new BgmUtils();
        bgmUtils.setMusicListener(new ListListener());
        bgmUtils.getMusicList(config != null ? config.getJobId() : "",
                categoryId >= 0 ? String.valueOf(categoryId) : "", "");
    }

    @Override
    public void onDestroyView() {
        if (bgmUtils != null) {
            bgmUtils.release();
            bgmUtils = null;
        }
        super.onDestroyView();
    }

    private void onMusicClick(int position) {
        if (bgmUtils == null || position < 0 || position >= musicList.size()) {
            return;
        }
        MusicInfo info = musicList.get(position);
        waitingPosition = position;
        info.state = Math.max(info.state, bgmUtils.getDownloadState(info));
        if (info.state >= 4 || info.isLocalMusic) {
            musicReady(info);
        } else if (info.state != 2) {
            info.state = 2;
            adapter.notifyItemChanged(position);
            bgmUtils.downloadMusic(info, position);
        }
    }

    private void musicReady(MusicInfo info) {
        if (TextUtils.isEmpty(info.musicPath) && bgmUtils != null) {
            info.musicPath = bgmUtils.getMusicPath(info);
        }
        EventBus.getDefault().post(new MusicDownloadedEvent(info, source));
    }

    private class ListListener implements BgmUtils.MusicDownloadListener {
        @Override
        public void onMusicListSuccess(SSZMusicResponse.MusicItem data) {
            musicList.clear();
            if (data != null && data.list != null) {
                for (MusicInfo info : data.list) {
                    info.state = Math.max(info.state, bgmUtils.getDownloadState(info));
                    musicList.add(info);
                }
            }
            adapter.notifyDataSetChanged();
            showHint(musicList.isEmpty() ? R.string.media_sdk_music_list_empty : 0);
        }

        @Override
        public void onMusicListFailed(int code, String hint) {
            showHint(R.string.media_sdk_music_list_failed);
        }

        @Override
        public void onDownloadProgress(long current, long total, int position) {
        }

        @Override
        public void onMusicStateChanged(int state, int position) {
            if (position < 0 || position >= musicList.size()) {
                return;
            }
            MusicInfo info = musicList.get(position);
            info.state = state == 1 ? 2 : state;
            adapter.notifyItemChanged(position);
            if (state == 4 && position == waitingPosition) {
                musicReady(info);
            }
        }

        @Override
        public void onDownloadFailed(int errorCode, int position) {
            if (position >= 0 && position < musicList.size()) {
                musicList.get(position).state = 0;
                adapter.notifyItemChanged(position);
            }
            if (getContext() != null) {
                Toast.makeText(getContext(), R.string.mediasdk_music_download_failed, Toast.LENGTH_SHORT).show();
            }
        }
    }

    private void showHint(int text) {
        if (text == 0) {
            hintView.setVisibility(View.GONE);
        } else {
            hintView.setText(text);
            hintView.setVisibility(View.VISIBLE);
        }
    }

    private class MusicAdapter extends RecyclerView.Adapter<MusicHolder> {
        @NonNull
        @Override
        public MusicHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new MusicHolder(parent);
        }

        @Override
        public void onBindViewHolder(@NonNull MusicHolder holder, int position) {
            MusicInfo info = musicList.get(position);
            holder.title.setText(info.getMusicTitle());
            holder.author.setText(info.authorName);
            holder.state.setText(info.state == 2 ? getString(R.string.media_sdk_music_downloading) : "");
            holder.itemView.setOnClickListener(v -> onMusicClick(holder.getAdapterPosition()));
        }

        @Override
        public int getItemCount() {
            return musicList.size();
        }
    }

    private static class MusicHolder extends RecyclerView.ViewHolder {
        final TextView title;
        final TextView author;
        final TextView state;

        MusicHolder(ViewGroup parent) {
            super(new LinearLayout(parent.getContext()));
            LinearLayout row = (LinearLayout) itemView;
            int pad = Math.round(12 * parent.getResources().getDisplayMetrics().density);
            row.setPadding(pad, pad, pad, pad);
            row.setGravity(Gravity.CENTER_VERTICAL);
            row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            LinearLayout texts = new LinearLayout(parent.getContext());
            texts.setOrientation(LinearLayout.VERTICAL);
            title = new TextView(parent.getContext());
            title.setTextColor(Color.BLACK);
            author = new TextView(parent.getContext());
            author.setTextColor(Color.GRAY);
            texts.addView(title);
            texts.addView(author);
            row.addView(texts, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
            state = new TextView(parent.getContext());
            state.setTextColor(Color.GRAY);
            row.addView(state);
        }
    }
}
