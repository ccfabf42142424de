/*
 * Wraps one inflated layout whose LinearLayout root contains eleven required child views, and
 * exposes each of them as a final field. Both inflate overloads funnel into bind, which does all
 * the lookups and builds the object. bind looks up the children one after another and keeps the id
 * of the current lookup in a local variable. When a lookup comes back null, it leaves the labeled
 * block, turns that id into a resource name and throws. The constructor only copies references, so
 * a caller who builds one directly must supply the views in the right positions.
 */
package com.dalveren.sz.mediasdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.dalveren.sz.mediasdk.LayoutRes;
import com.dalveren.sz.mediasdk.ViewIds;
import com.dalveren.sz.mediasdk.ui.view.SSZTabLayout;
import com.dalveren.sz.mediasdk.ui.view.gallery.SSZMediaGallerySamllWidget;
import com.dalveren.sz.mediasdk.widget.loading.SSZMediaLoadingView;
import com.dalveren.sz.szwidget.roboto.RobotoTextView;

public final class MediaSdkLayoutMagicSelectBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView nnIcon;

  @NonNull
  public final LinearLayout nnLayoutContent;

  @NonNull
  public final FrameLayout nnLayoutGalleryContainer;

  @NonNull
  public final SSZMediaLoadingView nnLayoutLoading;

  @NonNull
  public final SSZTabLayout nnMagicSelectTabs;

  @NonNull
  public final RobotoTextView nnSelectCounterText;

  @NonNull
  public final SSZMediaGallerySamllWidget nnSszMediaGallerySamllWidget;

  @NonNull
  public final ViewPager nnTabContentView;

  @NonNull
  public final TextView nnTitleText;

  @NonNull
  public final View nnTopDivider;

  @NonNull
  public final View nnTopHorizontalDivider;

  /**
   * The parameter order follows the order of the lookups in bind rather than the order of the
   * field declarations. nnTopDivider and nnTopHorizontalDivider share the type View, and nnIcon
   * and nnTitleText are next to each other. Swapping either pair would still compile but would
   * leave the fields pointing at the wrong views.
   */
  public MediaSdkLayoutMagicSelectBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView nnIcon, @NonNull TextView nnTitleText,
      @NonNull LinearLayout nnLayoutContent, @NonNull SSZMediaLoadingView nnLayoutLoading,
      @NonNull FrameLayout nnLayoutGalleryContainer, @NonNull SSZTabLayout nnMagicSelectTabs,
      @NonNull RobotoTextView nnSelectCounterText,
      @NonNull SSZMediaGallerySamllWidget nnSszMediaGallerySamllWidget,
      @NonNull View nnTopDivider, @NonNull View nnTopHorizontalDivider,
      @NonNull ViewPager nnTabContentView) {
    this.rootView = rootView;
    this.nnIcon = nnIcon;
    this.nnLayoutContent = nnLayoutContent;
    this.nnLayoutGalleryContainer = nnLayoutGalleryContainer;
    this.nnLayoutLoading = nnLayoutLoading;
    this.nnMagicSelectTabs = nnMagicSelectTabs;
    this.nnSelectCounterText = nnSelectCounterText;
    this.nnSszMediaGallerySamllWidget = nnSszMediaGallerySamllWidget;
    this.nnTabContentView = nnTabContentView;
    this.nnTitleText = nnTitleText;
    this.nnTopDivider = nnTopDivider;
    this.nnTopHorizontalDivider = nnTopHorizontalDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no parent layout params until some caller adds it
   * to a container.
   */
  @NonNull
  public static MediaSdkLayoutMagicSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent supplies layout params during inflation, but the view joins the parent only through
   * the explicit addView call when attachToParent is true. Either way, the result then goes
   * through the same checks in bind.
   */
  @NonNull
  public static MediaSdkLayoutMagicSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutRes.media_sdk_layout_magic_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup assigns id before searching, so when a view is missing, the id identifies the
   * exact view that failed. Views found earlier are simply discarded and no partial binding is
   * returned.
   */
  @NonNull
  public static MediaSdkLayoutMagicSelectBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Trace: if nnIcon, nnTitleText and nnLayoutContent are found but nnLayoutLoading is not, the
    // block is left with id equal to ViewIds.nnLayoutLoading. The lookups after it never run, and
    // the exception names that resource.
    missingId: {
      id = ViewIds.nnIcon;
      ImageView nnIcon = ViewBindings.findChildViewById(rootView, id);
      if (nnIcon == null) {
        break missingId;
      }

      id = ViewIds.nnTitleText;
      TextView nnTitleText = ViewBindings.findChildViewById(rootView, id);
      if (nnTitleText == null) {
        break missingId;
      }

      id = ViewIds.nnLayoutContent;
      LinearLayout nnLayoutContent = ViewBindings.findChildViewById(rootView, id);
      if (nnLayoutContent == null) {
        break missingId;
      }

      id = ViewIds.nnLayoutLoading;
      SSZMediaLoadingView nnLayoutLoading = ViewBindings.findChildViewById(rootView, id);
      if (nnLayoutLoading == null) {
        break missingId;
      }

      id = ViewIds.nnLayoutGalleryContainer;
      FrameLayout nnLayoutGalleryContainer = ViewBindings.findChildViewById(rootView, id);
      if (nnLayoutGalleryContainer == null) {
        break missingId;
      }

      id = ViewIds.nnMagicSelectTabs;
      SSZTabLayout nnMagicSelectTabs = ViewBindings.findChildViewById(rootView, id);
      if (nnMagicSelectTabs == null) {
        break missingId;
      }

      id = ViewIds.nnRetryButton;
      RobotoTextView nnSelectCounterText = ViewBindings.findChildViewById(rootView, id);
      if (nnSelectCounterText == null) {
        break missingId;
      }

      id = ViewIds.nnSszMediaGallerySamllWidget;
      SSZMediaGallerySamllWidget nnSszMediaGallerySamllWidget = ViewBindings.findChildViewById(rootView, id);
      if (nnSszMediaGallerySamllWidget == null) {
        break missingId;
      }

      id = ViewIds.nnTopDivider;
      View nnTopDivider = ViewBindings.findChildViewById(rootView, id);
      if (nnTopDivider == null) {
        break missingId;
      }

      id = ViewIds.nnTopHorizontalDivider;
      View nnTopHorizontalDivider = ViewBindings.findChildViewById(rootView, id);
      if (nnTopHorizontalDivider == null) {
        break missingId;
      }

      id = ViewIds.nnTabContentView;
      ViewPager nnTabContentView = ViewBindings.findChildViewById(rootView, id);
      if (nnTabContentView == null) {
        break missingId;
      }

      // This line is reached only when all eleven lookups returned non-null views. The root is
      // cast to LinearLayout here, so a root of any other type fails with ClassCastException at
      // this point.
      return new MediaSdkLayoutMagicSelectBinding((LinearLayout) rootView, nnIcon, nnTitleText,
          nnLayoutContent, nnLayoutLoading, nnLayoutGalleryContainer, nnMagicSelectTabs,
          nnSelectCounterText, nnSszMediaGallerySamllWidget, nnTopDivider,
          nnTopHorizontalDivider, nnTabContentView);
    }
    // getResourceName turns the failing numeric id into its resource name, which makes the thrown
    // message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
