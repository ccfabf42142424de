/*
 * Shown when the media SDK could not load a list: a message and a retry button that calls the
 * LoadingFailedCallback.
 */
package com.dalveren.sz.mediasdk.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalveren.sz.mediasdk.R;

public class LoadingFailedView extends LinearLayout {
    private LoadingFailedCallback callback;

    public LoadingFailedView(Context context) {
        this(context, null);
    }

    public LoadingFailedView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoadingFailedView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        TextView title = new TextView(context);
        title.setText(R.string.mediasdk_load_failed_title);
        title.setGravity(Gravity.CENTER);
        addView(title, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        Button retry = new Button(context);
        retry.setText(R.string.mediasdk_retry);
        retry.setOnClickListener(v -> {
            if (callback != null) {
                callback.onRetry();
            }
        });
        addView(retry, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public void setLoadingFailedCallback(LoadingFailedCallback callback) {
        this.callback = callback;
    }

    public interface LoadingFailedCallback {
        void onRetry();
    }
}
