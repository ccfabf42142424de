/*
 * A HorizontalScrollView that, on each horizontal or vertical scroll change, logs a debug line and
 * asks ExposureChecker to rescan its content for impressions.
 */
package com.dalveren.tracking.util.exposure.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

import com.dalveren.sz.track.base.util.Logger;
import com.dalveren.tracking.util.exposure.ExposureChecker;

public class HorizontalExposureScrollView extends HorizontalScrollView {

  public HorizontalExposureScrollView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  @Override
  public void onScrollChanged(int l, int t, int oldl, int oldt) {
    super.onScrollChanged(l, t, oldl, oldt);
      Logger.withTag("data_tracking_tag")
              .debug("%s(replace origin HorizontalScrollView) begin check impression in scroll view", HorizontalExposureScrollView.class.getSimpleName());
    // Nothing is scanned unless this view is flagged. When it is, the walk starts from the content
    // child's children.
    ExposureChecker.checkViewGroupImpressions(this, true);
  }
}
