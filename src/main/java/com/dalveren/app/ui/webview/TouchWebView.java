package com.dalveren.app.ui.webview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.webkit.WebView;

/**
 * The WebView of WebPageView. It remembers whether the user is touching the page, so the page's
 * pull-to-refresh only starts when the user pulls from the top of a page at rest.
 */
public class TouchWebView extends WebView {

    private boolean touching;

    public TouchWebView(Context context) {
        super(context);
    }

    public TouchWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        touching = action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE;
        return super.onTouchEvent(event);
    }

    public boolean isTouching() {
        return touching;
    }
}
