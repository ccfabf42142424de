/*
 * The top bar of the trim and effect pages: a close icon, a title, and a save control that is
 * either a text button (edit mode) or a done icon. Close reaches the callback's close, and both
 * save controls its onSave. setTrimParams takes the title, the button text and the close icon from
 * the trim settings when they carry them.
 */
package com.dalveren.sz.mediasdk.trim;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalveren.sz.mediasdk.LayoutRes;
import com.dalveren.sz.mediasdk.ViewIds;
import com.dalveren.sz.mediasdk.trim.data.TrimVideoParams;
import com.dalveren.sz.mediasdk.util.SafeClickListener;

public class MediaTrimTopView extends LinearLayout {

    public interface MediaTopViewCallback {
        void close();

        void onSave();
    }

    private final ImageView ivClose;
    private final TextView tvNext;
    private final ImageView ivDone;
    private final TextView tvTitle;
    private MediaTopViewCallback callback;

    public MediaTrimTopView(Context context) {
        this(context, null);
    }

    public MediaTrimTopView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        LayoutInflater.from(context).inflate(LayoutRes.sticker_duration_top_view, this);
        ivClose = findViewById(ViewIds.close_button);
        tvNext = findViewById(ViewIds.next_button);
        ivDone = findViewById(ViewIds.done_button);
        tvTitle = findViewById(ViewIds.title_text);
        ivClose.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                if (callback != null) {
                    callback.close();
                }
            }
        });
        SafeClickListener save = new SafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                if (callback != null) {
                    callback.onSave();
                }
            }
        };
        tvNext.setOnClickListener(save);
        ivDone.setOnClickListener(save);
    }

    public void setMediaTopViewCallback(MediaTopViewCallback callback) {
        this.callback = callback;
    }

    public TextView getTvTitle() {
        return tvTitle;
    }

    public TextView getTvNext() {
        return tvNext;
    }

    public ImageView getIvDone() {
        return ivDone;
    }

    /** true shows the text save button, false the done icon. */
    public void setEditMode(boolean editMode) {
        tvNext.setVisibility(editMode ? VISIBLE : GONE);
        ivDone.setVisibility(editMode ? GONE : VISIBLE);
    }

    public void show() {
        setVisibility(VISIBLE);
    }

    public void hide() {
        setVisibility(GONE);
    }

    public void setTrimParams(TrimVideoParams params) {
        if (params == null) {
            return;
        }
        if (!TextUtils.isEmpty(params.getTitle())) {
            tvTitle.setText(params.getTitle());
            tvTitle.setVisibility(VISIBLE);
        }
        if (!TextUtils.isEmpty(params.getButtonContent())) {
            tvNext.setText(params.getButtonContent());
        }
        if (params.getLeftResId() != 0) {
            ivClose.setImageResource(params.getLeftResId());
        }
    }
}
