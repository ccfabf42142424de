/*
 * Adds image view and image preview activity injection to the ActivityComponent entry points.
 */
package com.dalveren.app.ui.image.icimage;

import com.dalveren.app.activity.ActivityComponent;

public interface IcImageInjector extends ActivityComponent {
  void injectIcImageView(IcImageBaseView view);

  void injectIcImagePreviewActivity(IcImagePreviewActivity activity);
}
