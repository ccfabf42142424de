/*
 * Adds injection entry points for the Instagram gallery activity and view to the activity-level
 * component contract.
 */
package com.dalveren.app.ui.gallery.instagram;

import com.dalveren.app.activity.ActivityComponent;

public interface InstagramGalleryComponent extends ActivityComponent {

  void injectInstagramGalleryActivity(
      InstagramGalleryActivity instagramGalleryActivity);

  void injectInstagramGalleryView(InstagramGalleryView instagramGalleryView);
}
