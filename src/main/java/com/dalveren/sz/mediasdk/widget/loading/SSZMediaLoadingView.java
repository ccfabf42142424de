/*
 * The media SDK's loading indicator: a spinner above an optional line of text, centred in the
 * view.
 */
package com.dalveren.sz.mediasdk.widget.loading;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

public class SSZMediaLoadingView extends LinearLayout {
    private final ProgressBar progressBar;
    private final TextView textView;

    public SSZMediaLoadingView(Context context) {
        this(context, null);
    }

    public SSZMediaLoadingView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SSZMediaLoadingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        progressBar = new ProgressBar(context);
        addView(progressBar, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        textView = new TextView(context);
        textView.setGravity(Gravity.CENTER);
        addView(textView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    /** Sets the colour (a colour resource) of the text under the spinner. */
    public void setTvColor(int colorRes) {
        textView.setTextColor(ContextCompat.getColor(getContext(), colorRes));
    }

    /** Sets the spinner's width and height in pixels. */
    public void setLoadingSize(int sizePx) {
        LayoutParams params = (LayoutParams) progressBar.getLayoutParams();
        params.width = sizePx;
        params.height = sizePx;
        progressBar.setLayoutParams(params);
    }
}
