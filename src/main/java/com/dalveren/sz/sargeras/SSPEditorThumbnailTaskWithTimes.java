package com.dalveren.sz.sargeras;

import com.dalveren.sz.sspeditor.SSPEditorThumbnailGeneratorCallback;
import com.dalveren.sz.sspeditor.SSPEditorTimeRange;
import com.dalveren.sz.sspeditor.SSPEditorTimeline;

/** Thumbnails at given time points (seconds); each reports its point as a range of length 0. */
public class SSPEditorThumbnailTaskWithTimes extends SSPEditorThumbnailTask {
  private double[] timeList;

  public SSPEditorThumbnailTaskWithTimes(SSPEditorThumbnailTaskConfig config, int mode) {
    super(config, mode);
  }

  public void initThumbnailTask(String filePath, SSPEditorTimeline timeline, double[] timeList,
      SSPEditorThumbnailGeneratorCallback callback) {
    this.filePath = filePath;
    this.timeline = timeline;
    this.timeList = timeList.clone();
    this.callback = callback;
  }

  @Override
  protected double[] times() {
    return timeList;
  }

  @Override
  protected SSPEditorTimeRange rangeAt(int index, double time) {
    return new SSPEditorTimeRange(time, 0);
  }
}
