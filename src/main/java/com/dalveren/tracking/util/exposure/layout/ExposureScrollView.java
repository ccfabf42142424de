/*
 * A ScrollView that logs a debug line and triggers an impression scan of its content after every
 * scroll change.
 */
package com.dalveren.tracking.util.exposure.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

import com.dalveren.sz.track.base.util.Logger;
import com.dalveren.tracking.util.exposure.ExposureChecker;

public class ExposureScrollView extends ScrollView {

  public ExposureScrollView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  @Override
  public void onScrollChanged(int l, int t, int oldl, int oldt) {
    super.onScrollChanged(l, t, oldl, oldt);
      Logger.withTag("data_tracking_tag")
              .debug("%s(replace origin ScrollView) begin check impression in scroll view", ExposureScrollView.class.getSimpleName());
    // The scan returns at once unless this view is flagged. When it runs, it walks the children of
    // the single content child.
    ExposureChecker.checkViewGroupImpressions(this, true);
  }
}
