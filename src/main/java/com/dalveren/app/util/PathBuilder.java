/*
 * Collects point and cubic path segments in the order they are added.
 */
package com.dalveren.app.util;

import java.util.ArrayList;
import java.util.Collection;

/**
 * PathBuilder provides a simple-to-use path-building abstraction that uses customized path
 * segments.
 */
public class PathBuilder {

  /**
   * getSegments returns this list directly, so callers see later additions and can change it.
   */
  public ArrayList<PathSegment> segments = new ArrayList<PathSegment>();

  public PathBuilder() {}

  public void addCubicTo(float x1, float y1, float c1, float d1, float c2, float d2) {
    segments.add(PathSegment.cubic(x1, y1, c1, d1, c2, d2));
  }

  public Collection<PathSegment> getSegments() {
    return segments;
  }

  public void addPoint(float x1, float y1) {
    segments.add(PathSegment.point(x1, y1));
  }
}
