package com.dalveren.filepreview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.dalveren.app.R;

/**
 * View binding of layout unsupported_preview (what the view binding compiler generates).
 */
public final class UnsupportedPreviewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView fileName;

  @NonNull
  public final TextView fileSize;

  @NonNull
  public final Button actionButton;

  private UnsupportedPreviewBinding(@NonNull View rootView, @NonNull TextView fileName, @NonNull TextView fileSize, @NonNull Button actionButton) {
    this.rootView = rootView;
    this.fileName = fileName;
    this.fileSize = fileSize;
    this.actionButton = actionButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static UnsupportedPreviewBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    inflater.inflate(R.layout.unsupported_preview, parent);
    return bind(parent);
  }

  @NonNull
  public static UnsupportedPreviewBinding bind(@NonNull View rootView) {
    TextView fileName = rootView.findViewById(R.id.file_name);
    if (fileName == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.file_name));
    }
    TextView fileSize = rootView.findViewById(R.id.file_size);
    if (fileSize == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.file_size));
    }
    Button actionButton = rootView.findViewById(R.id.action_button);
    if (actionButton == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.action_button));
    }
    return new UnsupportedPreviewBinding(rootView, fileName, fileSize, actionButton);
  }
}
