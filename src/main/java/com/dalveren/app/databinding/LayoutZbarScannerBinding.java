/*
 * Binds a scanner layout whose root is a ZBarScannerView containing a ViewfinderView. inflate
 * builds the tree and passes it to bind. bind requires the viewfinder child and throws a
 * NullPointerException naming its ID when it is absent, before it casts the root.
 */
package com.dalveren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalveren.app.LayoutIds;
import com.dalveren.app.ViewIds;
import com.dalveren.scanner.ViewfinderView;
import com.dalveren.scanner.ZBarScannerView;

public final class LayoutZbarScannerBinding implements ViewBinding {
  @NonNull
  public final ZBarScannerView rootView;

  /**
   * Found during bind by ViewIds.viewfinder inside the root view.
   */
  @NonNull
  public final ViewfinderView viewfinder;

  public LayoutZbarScannerBinding(@NonNull ZBarScannerView rootView,
      @NonNull ViewfinderView viewfinder) {
    this.rootView = rootView;
    this.viewfinder = viewfinder;
  }

  @Override
  @NonNull
  public ZBarScannerView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutZbarScannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutZbarScannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent here only derives layout params. Attaching is left to the branch below, so
    // the returned value is the scanner root and not parent.
    View root = inflater.inflate(LayoutIds.layoutZbarScanner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutZbarScannerBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first one missing ends in the exception below.
    int id;
    missingId: {
      id = ViewIds.viewfinder;
      ViewfinderView viewfinder = ViewBindings.findChildViewById(rootView, id);
      if (viewfinder == null) {
        break missingId;
      }

      // The root is cast only after the viewfinder is found. A wrong root type together with a
      // missing viewfinder therefore reports the missing ID, not a ClassCastException.
      return new LayoutZbarScannerBinding((ZBarScannerView) rootView, viewfinder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
