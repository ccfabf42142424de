/*
 * Abstract FrameLayout that SearchPreviewPresenter drives: it shows a preview from a path, ratio
 * and rectangle, updates the image index and clears the preview.
 */
package com.dalveren.app.ui.image;

import android.content.Context;
import android.graphics.Rect;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

/**
 * Image search preview view
 */
abstract public class SearchPreviewView extends FrameLayout {
	public SearchPreviewView(@NonNull Context context) {
		super(context);
	}
	abstract public void showPreview( String path, double ratio, Rect previewRect);
	abstract public void clearPreview();
	abstract public void setImageIndex(int i);
}
