/*
 * Maps integer animation ids to PageAnimation objects and applies the one found for an id to an
 * activity's pending transition; an unregistered id shows a short toast instead. A Builder
 * collects the entries, and build hands that same SparseArray to the registry without copying it,
 * so entries added to the builder afterwards also appear in the registry.
 */
package com.dalveren.navigator.animation;

import android.app.Activity;
import android.content.Context;
import android.util.SparseArray;
import android.widget.Toast;

public class AnimationRegistry {

  public SparseArray<PageAnimation> animations;

  public static final class Builder {

    public SparseArray<PageAnimation> animations = new SparseArray<>();

    public Builder() {
    }

    public Builder addAnimation(int id, PageAnimation pageAnimation) {
      // SparseArray.put replaces any earlier entry, so the last animation registered for an id
      // wins.
      animations.put(id, pageAnimation);
      return this;
    }

    public Builder register(int id, PageAnimation pageAnimation) {
      return addAnimation(id, pageAnimation);
    }

    public AnimationRegistry build() {
      return new AnimationRegistry(this);
    }
  }

  public AnimationRegistry(Builder builder) {
    animations = builder.animations;
  }

  public void applyPopAnimation(Activity activity, int popAnim) {
    PageAnimation pageAnimation = animations.get(popAnim);
    if (pageAnimation == null) {
      showUnavailable(activity);
    } else {
      pageAnimation.applyPopAnimation(activity);
    }
  }

  public void applyPushAnimation(Activity activity, int pushAnim) {
    PageAnimation pageAnimation = animations.get(pushAnim);
    if (pageAnimation == null) {
      showUnavailable(activity);
    } else {
      pageAnimation.applyPushAnimation(activity);
    }
  }

  public boolean isTransparent(int pushAnim) {
    PageAnimation pageAnimation = animations.get(pushAnim);
    // An unregistered id counts as not transparent.
    return pageAnimation != null && pageAnimation.isTransparent();
  }

  public final void showUnavailable(Context context) {
    Toast.makeText(context, "Feature not available", Toast.LENGTH_SHORT).show();
  }
}
