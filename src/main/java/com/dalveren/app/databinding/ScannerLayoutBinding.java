/*
 * Binds the scannerLayout tree: a RelativeLayout root, exposed as both root and container, and one
 * required BBQRScannerControl found under scannerControl. inflate delegates to bind. bind throws
 * naming that id when the control is absent and otherwise returns a binding with all three fields
 * set.
 */
package com.dalveren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.zxing.BBQRScannerControl;
import com.dalveren.app.LayoutIds;
import com.dalveren.app.ViewIds;

public final class ScannerLayoutBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  /**
   * The same object as root.
   */
  @NonNull
  public final RelativeLayout container;

  /**
   * Looked up by ViewIds.scannerControl and cast to BBQRScannerControl, so the view under that id
   * must be that class or a subclass.
   */
  @NonNull
  public final BBQRScannerControl scanner;

  public ScannerLayoutBinding(@NonNull RelativeLayout root, @NonNull RelativeLayout container,
      @NonNull BBQRScannerControl scanner) {
    this.root = root;
    this.container = container;
    this.scanner = scanner;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ScannerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScannerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent without attaching; a true attachToParent adds it afterwards and
    // needs a non-null parent.
    View root = inflater.inflate(LayoutIds.scannerLayout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScannerLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The root cast precedes the lookup, so a root of the wrong type fails with
      // ClassCastException before a missing scanner is checked.
      RelativeLayout container = (RelativeLayout) rootView;

      id = ViewIds.scannerControl;
      BBQRScannerControl scanner = (BBQRScannerControl) ViewBindings.findChildViewById(rootView, id);
      if (scanner == null) {
        break missingId;
      }

      return new ScannerLayoutBinding((RelativeLayout) rootView, container, scanner);
    }
    // Only scannerControl can be missing, so this message always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
