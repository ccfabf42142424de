/*
 * Dagger-style component that injects the image browser screens and views, including
 * ImageBrowserView, whose constructor casts its context's component to this type.
 */
package com.dalveren.app.ui.image;

import com.dalveren.app.activity.ActivityComponent;

public interface ImageBrowserComponent extends ActivityComponent {
	void injectSearchPreviewActivity(SearchPreviewActivity searchPreviewActivity);

	void injectMediaView(MediaView mediaView);

	void injectSearchUploadView(SearchUploadView searchUploadView);

	void injectImageBrowserActivity(ImageBrowserActivity imageBrowserActivity);

	void injectImageBrowserView(ImageBrowserView imageBrowserView);
}
