/*
 * Lifecycle observer bound to one scroll container. On pause it clears a tag on that container
 * through ScrollContainerTags, and on destroy it drops the reference, so any later pause becomes a
 * no-op.
 */
package com.dalveren.tracking.api.inject.impression;

import android.view.ViewGroup;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.dalveren.tracking.api.inject.target.ScrollContainerTags;

/*
 * 监听生命周期，pause 时清除滑动容器上的标记，destroy 时释放容器引用
 */
public class CommonImpressionTrigger$ScrollContainerLifecycleObserver implements LifecycleObserver {
  public ViewGroup scrollContainer;

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }

    CommonImpressionTrigger$ScrollContainerLifecycleObserver that =
        (CommonImpressionTrigger$ScrollContainerLifecycleObserver) o;

    // Equality is by identity of the container, not by its contents, so two observers holding the
    // same ViewGroup instance compare equal and hash alike.
    return scrollContainer == that.scrollContainer;
  }

  @Override
  public int hashCode() {
    return scrollContainer != null ? scrollContainer.hashCode() : 0;
  }

  @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
  public void onDestroy() {
    this.scrollContainer = null;
  }

  @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
  public void onPause() {
    ScrollContainerTags.clearTag(scrollContainer);
  }
}
