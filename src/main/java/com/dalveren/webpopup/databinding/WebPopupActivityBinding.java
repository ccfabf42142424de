/*
 * Wraps the inflated web popup layout, which is a root FrameLayout plus its progress indicator and
 * WebPopupView. inflate builds the view tree from WebPopupLayoutIds.layoutId, optionally adds it
 * to a parent, and then hands it to bind. bind looks up each child by id and fails at once, naming
 * the resource of the id that was not found.
 */
package com.dalveren.webpopup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.dalveren.webpopup.WebPopupView;
import com.dalveren.webpopup.WebPopupViewIds;
import com.dalveren.webpopup.WebPopupLayoutIds;

public final class WebPopupActivityBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final CircularProgressIndicator indicator;

  @NonNull
  public final WebPopupView webPopupView;

  public WebPopupActivityBinding(@NonNull FrameLayout root,
      @NonNull CircularProgressIndicator indicator, @NonNull WebPopupView webPopupView) {
    this.root = root;
    this.indicator = indicator;
    this.webPopupView = webPopupView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static WebPopupActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WebPopupActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so the returned view is the inflated root itself rather than
    // the parent. Attaching is done separately below.
    View root = inflater.inflate(WebPopupLayoutIds.layoutId, parent, false);
    if (attachToParent) {
      // Precondition: parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WebPopupActivityBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets either failed lookup jump to the shared error path while id still
    // holds the id that was not found. For example, a missing web popup view leaves id at
    // webPopupViewId.
    missingId: {
      id = WebPopupViewIds.indicatorId;
      CircularProgressIndicator indicator = (CircularProgressIndicator) rootView.findViewById(id);
      if (indicator == null) {
        break missingId;
      }

      id = WebPopupViewIds.webPopupViewId;
      WebPopupView webPopupView = (WebPopupView) rootView.findViewById(id);
      if (webPopupView == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so the layout's root element must be one.
      return new WebPopupActivityBinding((FrameLayout) rootView, indicator, webPopupView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
