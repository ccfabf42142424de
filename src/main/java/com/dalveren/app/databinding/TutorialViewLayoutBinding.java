/*
 * Binds a layout whose root is itself a ViewPager with no required children. inflate creates the
 * pager unattached, adds it to the parent if asked, and passes it to bind. bind casts the root and
 * stores it twice, so rootPager and pager are the same object.
 */
package com.dalveren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.dalveren.app.LayoutIds;

public final class TutorialViewLayoutBinding implements ViewBinding {
  @NonNull
  public final ViewPager rootPager;

  @NonNull
  public final ViewPager pager;

  public TutorialViewLayoutBinding(@NonNull ViewPager rootPager, @NonNull ViewPager pager) {
    this.rootPager = rootPager;
    this.pager = pager;
  }

  @Override
  @NonNull
  public ViewPager getRoot() {
    return rootPager;
  }

  @NonNull
  public static TutorialViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.tutorial_view_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TutorialViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TutorialViewLayoutBinding bind(@NonNull View rootView) {
    // The null check runs before the cast because casting null succeeds in Java. Without it, the
    // binding would be built holding null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    ViewPager pager = (ViewPager) rootView;

    return new TutorialViewLayoutBinding((ViewPager) rootView, pager);
  }
}
