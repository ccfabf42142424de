/*
 * Binds a template category screen: tab strips, back and search buttons, a loading view, an empty
 * container, a title, a ViewPager, and two included layouts that get their own bindings. bind
 * walks the children in a fixed order; for each included layout it first checks that the include's
 * root exists and then delegates to that layout's bind, which may throw for its own missing
 * children. If every lookup succeeds, the object is built with the nested bindings in place of
 * their views; otherwise a NullPointerException names the first id not found.
 */
package com.dalveren.sz.mediasdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.dalveren.sz.mediasdk.LayoutRes;
import com.dalveren.sz.mediasdk.ViewIds;
import com.dalveren.sz.mediasdk.template.TemplateTabLayout;
import com.dalveren.sz.mediasdk.widget.loading.SSZMediaLoadingView;

public final class MediaSdkFragmentTemplateCategoryBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final LinearLayout categoryTabs;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final SSZMediaLoadingView loadingView;

  /**
   * Holds the nested binding built from the included error layout rather than the included view
   * itself.
   */
  @NonNull
  public final MediaSdkLayoutNetworkErrorBinding networkError;

  @NonNull
  public final FrameLayout tabContainer;

  @NonNull
  public final TemplateTabLayout tabLayout;

  @NonNull
  public final ImageView searchButton;

  @NonNull
  public final RelativeLayout emptyContainer;

  @NonNull
  public final TextView titleText;

  /**
   * Also a nested binding, made from the included unavailable layout.
   */
  @NonNull
  public final MediaSdkLayoutTemplateUnavailableBinding unavailableView;

  @NonNull
  public final ViewPager viewPager;

  public MediaSdkFragmentTemplateCategoryBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout categoryTabs, @NonNull LinearLayout contentLayout,
      @NonNull ImageView backButton, @NonNull SSZMediaLoadingView loadingView,
      @NonNull MediaSdkLayoutNetworkErrorBinding networkError, @NonNull FrameLayout tabContainer,
      @NonNull TemplateTabLayout tabLayout, @NonNull ImageView searchButton,
      @NonNull RelativeLayout emptyContainer, @NonNull TextView titleText,
      @NonNull MediaSdkLayoutTemplateUnavailableBinding unavailableView,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.categoryTabs = categoryTabs;
    this.contentLayout = contentLayout;
    this.backButton = backButton;
    this.loadingView = loadingView;
    this.networkError = networkError;
    this.tabContainer = tabContainer;
    this.tabLayout = tabLayout;
    this.searchButton = searchButton;
    this.emptyContainer = emptyContainer;
    this.titleText = titleText;
    this.unavailableView = unavailableView;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MediaSdkFragmentTemplateCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MediaSdkFragmentTemplateCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; parent only supplies layout parameters, and with attachToParent
    // true a null parent makes addView throw NullPointerException.
    View root = inflater.inflate(LayoutRes.mediaSdkFragmentTemplateCategory, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MediaSdkFragmentTemplateCategoryBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the lookup in progress, so breaking out lets the code after the block report
    // exactly which view was missing.
    missingId: {
      id = ViewIds.categoryTabs;
      LinearLayout categoryTabs = ViewBindings.findChildViewById(rootView, id);
      if (categoryTabs == null) {
        break missingId;
      }

      id = ViewIds.contentLayout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = ViewIds.backButton;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = ViewIds.loadingView;
      SSZMediaLoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = ViewIds.networkError;
      View networkError = ViewBindings.findChildViewById(rootView, id);
      if (networkError == null) {
        break missingId;
      }
      // Runs only after the include root was found; an exception thrown in here comes from the
      // nested bind, not from the message at the end of this method.
      MediaSdkLayoutNetworkErrorBinding binding_networkError = MediaSdkLayoutNetworkErrorBinding.bind(networkError);

      id = ViewIds.tabContainer;
      FrameLayout tabContainer = ViewBindings.findChildViewById(rootView, id);
      if (tabContainer == null) {
        break missingId;
      }

      id = ViewIds.tabLayout;
      TemplateTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = ViewIds.searchButton;
      ImageView searchButton = ViewBindings.findChildViewById(rootView, id);
      if (searchButton == null) {
        break missingId;
      }

      id = ViewIds.emptyContainer;
      RelativeLayout emptyContainer = ViewBindings.findChildViewById(rootView, id);
      if (emptyContainer == null) {
        break missingId;
      }

      // The resource id here is categoryTitleText even though the field is named titleText; the
      // two names are not tied together.
      id = ViewIds.categoryTitleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ViewIds.unavailableView;
      View unavailableView = ViewBindings.findChildViewById(rootView, id);
      if (unavailableView == null) {
        break missingId;
      }
      // Same pattern as the error layout: the include root is checked first, then its own bind
      // resolves that layout's children.
      MediaSdkLayoutTemplateUnavailableBinding binding_unavailableView = MediaSdkLayoutTemplateUnavailableBinding.bind(unavailableView);

      id = ViewIds.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Nested bindings go in place of the raw include views; the root is cast to FrameLayout,
      // which throws ClassCastException for any other root type.
      return new MediaSdkFragmentTemplateCategoryBinding((FrameLayout) rootView, categoryTabs,
          contentLayout, backButton, loadingView, binding_networkError, tabContainer, tabLayout,
          searchButton, emptyContainer, titleText, binding_unavailableView, viewPager);
    }
    // Resolves the recorded id to its resource name so the message says which view was absent,
    // e.g. viewPager if only the pager is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
