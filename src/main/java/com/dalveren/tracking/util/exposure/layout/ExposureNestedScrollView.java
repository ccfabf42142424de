/*
 * A NestedScrollView that, after each scroll change, logs a debug line and rescans its contents
 * for impressions through ExposureChecker.
 */
package com.dalveren.tracking.util.exposure.layout;

import android.content.Context;
import android.util.AttributeSet;

import androidx.core.widget.NestedScrollView;

import com.dalveren.sz.track.base.util.Logger;
import com.dalveren.tracking.util.exposure.ExposureChecker;

public class ExposureNestedScrollView extends NestedScrollView {

    public ExposureNestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        Logger.withTag("data_tracking_tag")
                .debug("%s(replace origin NestedScrollView) begin check impression in scroll view", getClass().getSimpleName());
        // Runs on every scroll callback. checkViewGroupImpressions returns early for unflagged
        // groups, so this view must carry the flag for anything to be scanned.
        ExposureChecker.checkViewGroupImpressions(this, true);
    }
}
