package com.dalveren.filepreview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import com.dalveren.filepreview.pdf.AspectRatioImageView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.dalveren.app.R;

/**
 * View binding of layout item_pdf_page (what the view binding compiler generates).
 */
public final class ItemPdfPageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AspectRatioImageView page;

  private ItemPdfPageBinding(@NonNull FrameLayout rootView, @NonNull AspectRatioImageView page) {
    this.rootView = rootView;
    this.page = page;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPdfPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPdfPageBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_pdf_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPdfPageBinding bind(@NonNull View rootView) {
    AspectRatioImageView page = rootView.findViewById(R.id.page);
    if (page == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.page));
    }
    return new ItemPdfPageBinding((FrameLayout) rootView, page);
  }
}
