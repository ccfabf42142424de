package com.dalveren.sz.sargeras;

import com.dalveren.sz.sspeditor.SSPEditorThumbnailGeneratorCallback;
import com.dalveren.sz.sspeditor.SSPEditorTimeRange;
import com.dalveren.sz.sspeditor.SSPEditorTimeline;

import java.util.ArrayList;
import java.util.List;

/**
 * Thumbnails over a time range, one every config interval seconds from its start (one only when
 * the interval is not positive). Each reports the interval it starts, cut at the range's end.
 */
public class SSPEditorThumbnailTaskWithTimeRange extends SSPEditorThumbnailTask {
  /** Range reported with a request that was refused before any thumbnail. */
  public static final SSPEditorTimeRange SSP_EDITOR_EMPTY_RANGE = new SSPEditorTimeRange(0, 0);

  private SSPEditorTimeRange range;

  public SSPEditorThumbnailTaskWithTimeRange(SSPEditorThumbnailTaskConfig config, int mode) {
    super(config, mode);
  }

  public void initThumbnailTask(String filePath, SSPEditorTimeline timeline, SSPEditorTimeRange range,
      SSPEditorThumbnailGeneratorCallback callback) {
    this.filePath = filePath;
    this.timeline = timeline;
    this.range = range;
    this.callback = callback;
  }

  @Override
  protected double[] times() {
    double interval = config.getInterval();
    if (interval <= 0) {
      return new double[] {range.start};
    }
    List<Double> list = new ArrayList<>();
    for (double t = range.start; t < range.end(); t += interval) {
      list.add(t);
    }
    double[] times = new double[list.size()];
    for (int i = 0; i < times.length; i++) {
      times[i] = list.get(i);
    }
    return times;
  }

  @Override
  protected SSPEditorTimeRange rangeAt(int index, double time) {
    double interval = config.getInterval();
    double end = interval <= 0 ? range.end() : Math.min(time + interval, range.end());
    return new SSPEditorTimeRange(time, end - time);
  }
}
