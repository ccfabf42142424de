package com.dalveren.sz.mediasdk.ui.view.bottombar;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalveren.sz.mediasdk.StringRes;
import com.dalveren.sz.mediasdk.config.SSZMediaGlobalConfig;
import com.dalveren.sz.mediasdk.media.SSZLocalMedia;
import com.dalveren.sz.szwidget.roboto.RobotoTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * The album page's selection bar: the picked media as a strip of thumbnails (tap to preview, the
 * cross to remove) and the Next button with the pick count, enabled once something is picked.
 */
public class MediaPickMediaBottomBarView extends LinearLayout {

    public interface OnBottomEventCallBack {
        void onNextClick();

        void onItemClick(MediaEditBottomBarEntity media, int position);

        void onItemRemove(MediaEditBottomBarEntity media, int position);
    }

    public SSZMediaGlobalConfig globalConfig;
    public OnBottomEventCallBack callBack;
    public RecyclerView mediaList;
    public RobotoTextView nextButton;
    public SelectMediaPreviewAdapter adapter;
    public final ArrayList<MediaEditBottomBarEntity> entities = new ArrayList<>();

    public MediaPickMediaBottomBarView(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        int padding = dp(12);
        setPadding(padding, dp(8), padding, dp(8));
        setBackgroundColor(Color.WHITE);

        mediaList = new RecyclerView(context);
        mediaList.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        addView(mediaList, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));

        nextButton = new RobotoTextView(context);
        nextButton.setGravity(Gravity.CENTER);
        nextButton.setTextColor(Color.WHITE);
        nextButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        nextButton.setPadding(dp(16), dp(8), dp(16), dp(8));
        LayoutParams buttonParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        buttonParams.leftMargin = dp(8);
        addView(nextButton, buttonParams);
    }

    public void setGlobalConfig(SSZMediaGlobalConfig globalConfig) {
        this.globalConfig = globalConfig;
    }

    public void setOnBottomEventCallBack(OnBottomEventCallBack callBack) {
        this.callBack = callBack;
    }

    /** Builds the thumbnail strip and wires the taps; call once, after the callback is set. */
    public void init() {
        adapter = new SelectMediaPreviewAdapter(getContext());
        adapter.setData(entities);
        adapter.setOnItemActionListener(new SelectMediaPreviewAdapter.OnItemActionListener() {
            @Override
            public void onItemClick(int position, Object object, View view) {
                if (callBack != null) {
                    callBack.onItemClick((MediaEditBottomBarEntity) object, position);
                }
            }

            @Override
            public void onItemLongClick(int position, Object object, View view) {
            }

            @Override
            public void onRemoveClick(int position, Object object, View view) {
                if (callBack != null) {
                    callBack.onItemRemove((MediaEditBottomBarEntity) object, position);
                }
            }
        });
        mediaList.setAdapter(adapter);
        nextButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callBack != null && !entities.isEmpty()) {
                    callBack.onNextClick();
                }
            }
        });
        refreshState();
    }

    /** "Next", followed by the pick count when there is one. */
    public void setNextText(int count) {
        String next = getContext().getString(StringRes.nextButtonText);
        nextButton.setText(count > 0 ? next + " (" + count + ")" : next);
    }

    public int indexOf(String path) {
        for (int i = 0; i < entities.size(); i++) {
            if (entities.get(i).getPath().equals(path)) {
                return i;
            }
        }
        return -1;
    }

    public void addMedia(SSZLocalMedia media, SSZMediaGlobalConfig config) {
        entities.add(toEntity(media, config));
        refreshState();
        mediaList.scrollToPosition(entities.size() - 1);
    }

    public void removeMedia(SSZLocalMedia media) {
        int index = indexOf(media.getPath());
        if (index >= 0) {
            entities.remove(index);
        }
        refreshState();
    }

    public void setSelectedMedia(List<SSZLocalMedia> media, SSZMediaGlobalConfig config) {
        entities.clear();
        if (media != null) {
            for (SSZLocalMedia item : media) {
                entities.add(toEntity(item, config));
            }
        }
        refreshState();
    }

    /** Redraws the strip and the Next button from the picked media. */
    public void refreshState() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        mediaList.setVisibility(entities.isEmpty() ? GONE : VISIBLE);
        nextButton.setEnabled(!entities.isEmpty());
        nextButton.setBackgroundColor(entities.isEmpty() ? Color.parseColor("#FFBBAA") : Color.parseColor("#EE4D2D"));
        setNextText(entities.size());
    }

    public final MediaEditBottomBarEntity toEntity(SSZLocalMedia media, SSZMediaGlobalConfig config) {
        MediaEditBottomBarEntity entity = new MediaEditBottomBarEntity();
        entity.setId(media.getId());
        entity.setPath(media.getPath());
        entity.setPictureType(media.getMimeType());
        entity.setDuration(media.getDuration());
        entity.setVideoWidth(media.getWidth());
        entity.setVideoHeight(media.getHeight());
        entity.setRotation(media.getRotation());
        if (config != null) {
            entity.setJobId(config.getJobId());
            entity.setVideoMinDuration(config.getAlbumConfig().getMinDuration());
            entity.setVideoMaxDuration(config.getAlbumConfig().getMaxDuration());
        }
        return entity;
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics());
    }
}
