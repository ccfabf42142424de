package com.dalveren.widget.calendar;

/**
 * Numeric wheel adapter whose bounds can change after creation; setRange stores the new start and
 * end and rebuilds the items.
 */
public class RangeWheelAdapter extends NumericWheelAdapter {

  public RangeWheelAdapter(int startNumber, int endNumber) {
    super(startNumber, endNumber);
  }

  public void setRange(int start, int end) {
    this.startNum = start;
    this.endNum = end;
    buildItems();
  }
}
