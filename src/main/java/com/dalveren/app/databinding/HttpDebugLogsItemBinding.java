/*
 * Gives typed access to a list-item layout's root and five RobotoTextView children. bind finds the
 * text views by id and reuses the root LinearLayoutCompat as detailsLayout, so rootView and
 * detailsLayout are always the same object. Any missing child stops bind with an exception naming
 * its id, and a root of another type throws ClassCastException.
 */
package com.dalveren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.devspark.robototextview.widget.RobotoTextView;
import com.dalveren.app.LayoutIds;
import com.dalveren.app.ViewIds;

public final class HttpDebugLogsItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  /**
   * Same object as rootView whenever the binding comes from bind.
   */
  @NonNull
  public final LinearLayoutCompat detailsLayout;

  @NonNull
  public final RobotoTextView durationText;

  @NonNull
  public final RobotoTextView methodText;

  @NonNull
  public final RobotoTextView statusText;

  @NonNull
  public final RobotoTextView timeText;

  @NonNull
  public final RobotoTextView urlText;

  /**
   * Parameter order follows bind's lookups. All five text parameters share one type, so swapping
   * two of them would still compile but would store the wrong views.
   */
  public HttpDebugLogsItemBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull RobotoTextView timeText, @NonNull RobotoTextView methodText,
      @NonNull RobotoTextView urlText, @NonNull LinearLayoutCompat detailsLayout,
      @NonNull RobotoTextView statusText, @NonNull RobotoTextView durationText) {
    this.rootView = rootView;
    this.detailsLayout = detailsLayout;
    this.durationText = durationText;
    this.methodText = methodText;
    this.statusText = statusText;
    this.timeText = timeText;
    this.urlText = urlText;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static HttpDebugLogsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HttpDebugLogsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so the inflated root, not the parent, is what bind
    // receives. The parent still supplies layout params.
    View root = inflater.inflate(LayoutIds.http_debug_logs_item, parent, false);
    // Requires a non-null parent when true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks each id up under the root, in order, and breaks out at the first one that is missing.
   */
  @NonNull
  public static HttpDebugLogsItemBinding bind(@NonNull View rootView) {
    // The first required child that is missing leaves the block with its id for the error.
    int id;
    missingId: {
      id = ViewIds.time_text;
      RobotoTextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = ViewIds.method_text;
      RobotoTextView methodText = ViewBindings.findChildViewById(rootView, id);
      if (methodText == null) {
        break missingId;
      }

      id = ViewIds.url_text;
      RobotoTextView urlText = ViewBindings.findChildViewById(rootView, id);
      if (urlText == null) {
        break missingId;
      }

      // detailsLayout is the root itself, so it is cast rather than looked up. A root that is not
      // a LinearLayoutCompat throws ClassCastException here, before the last two lookups.
      LinearLayoutCompat detailsLayout = (LinearLayoutCompat) rootView;

      // The id searched for is http_status_text, not a name that matches the statusText field, so
      // a view with only a status_text id would not be found.
      id = ViewIds.http_status_text;
      RobotoTextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = ViewIds.duration_text;
      RobotoTextView durationText = ViewBindings.findChildViewById(rootView, id);
      if (durationText == null) {
        break missingId;
      }

      // detailsLayout is passed as both the root and the details layout.
      return new HttpDebugLogsItemBinding(detailsLayout, timeText, methodText, urlText,
          detailsLayout, statusText, durationText);
    }
    // Names the missing view by its resource name. An id unknown to these resources throws
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
