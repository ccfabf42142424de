/*
 * Clears one fixed tag on a scroll container by setting it to null; a null container is ignored.
 */
package com.dalveren.tracking.api.inject.target;

import android.view.ViewGroup;

/**
 * 清除滑动容器上的标记
 *
 */
public class ScrollContainerTags {

  public static void clearTag(ViewGroup scrollContainer){
    if(scrollContainer != null){
      scrollContainer.setTag(50331780, null);
    }
  }
}
