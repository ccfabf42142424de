/*
 * Integer interval with a left and a right edge. The constructor and set reject a right edge below
 * the left one. offset moves both edges together, so the duration is unchanged.
 */
package com.dalveren.sz.mediasdk.trim.timelinetrim.timeline.utils;

import androidx.annotation.Keep;

/**
 * Describes a base data class,
 * including the start point and end point.
 */
@Keep
public final class SSZTimeRange {

  private int left;

  private int right;

  /**
   * @param left  left position
   * @param right right position
   */
  public SSZTimeRange(int left, int right) {
    this.left = left;
    this.right = right;
    checkRange();
  }

  /**
   * Move both edges by delta
   *
   * @param delta offset duration.
   */
  public final void offset(int delta) {
    this.left += delta;
    this.right += delta;
  }

  /**
   * reset left & right edge
   *
   * @param left  left point
   * @param right right point
   */
  public final void set(int left, int right) {
    this.left = left;
    this.right = right;
    checkRange();
  }

  /**
   * Verification
   */
  private final void checkRange() {
    // Equal edges pass, which allows a zero-length range.
    if (!(left <= right)) {
      throw (new IllegalStateException("right must >= left".toString()));
    }
  }

  public final int getDuration() {
    return this.right - this.left;
  }

  public final int getLeft() {
    return left;
  }

  public final int getRight() {
    return right;
  }

  public final boolean overlap(int l, int r) {
    // Both ranges are treated as half-open, so touching edges do not overlap. With [0,10], l=10
    // and r=20 gives false, while l=9 gives true.
    return r > left && l < right;
  }

  public final void setLeft(int left) {
    this.left = left;
  }

  public final void setRight(int right) {
    this.right = right;
  }

  @Override
  public String toString() {
    return "[" + left + "," + right + "]";
  }
}
