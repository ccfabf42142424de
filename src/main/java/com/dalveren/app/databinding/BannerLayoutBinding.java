/*
 * Binds a layout whose root is itself the banner ViewPager, so bind does no child lookups and
 * stores the same view as both rootView and bannerPager.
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

public final class BannerLayoutBinding implements ViewBinding {
  @NonNull
  public final ViewPager bannerPager;

  @NonNull
  public final ViewPager rootView;

  public BannerLayoutBinding(@NonNull ViewPager rootView, @NonNull ViewPager bannerPager) {
    this.rootView = rootView;
    this.bannerPager = bannerPager;
  }

  @Override
  @NonNull
  public ViewPager getRoot() {
    return rootView;
  }

  @NonNull
  public static BannerLayoutBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the given root is not a ViewPager; there is no
    // id-based lookup here to report a missing view.
    ViewPager bannerPager = (ViewPager) rootView;

    return new BannerLayoutBinding(bannerPager, bannerPager);
  }

  @NonNull
  public static BannerLayoutBinding inflateAttach(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from parent
    // without adding the view; the view is attached separately below, and only when requested.
    View root = inflater.inflate(LayoutIds.banner_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BannerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateAttach(inflater, null, false);
  }
}
