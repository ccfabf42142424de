package com.dalveren.filepreview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.dalveren.app.R;

/**
 * View binding of layout text_preview (what the view binding compiler generates).
 */
public final class TextPreviewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView textList;

  private TextPreviewBinding(@NonNull View rootView, @NonNull ProgressBar progressBar, @NonNull RecyclerView textList) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.textList = textList;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static TextPreviewBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    inflater.inflate(R.layout.text_preview, parent);
    return bind(parent);
  }

  @NonNull
  public static TextPreviewBinding bind(@NonNull View rootView) {
    ProgressBar progressBar = rootView.findViewById(R.id.progress_bar);
    if (progressBar == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.progress_bar));
    }
    RecyclerView textList = rootView.findViewById(R.id.text_list);
    if (textList == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.text_list));
    }
    return new TextPreviewBinding(rootView, progressBar, textList);
  }
}
