/*
 * Injection interface that extends ActivityComponent with three methods, each filling one photo or
 * media proxy activity. UserActivityComponent implements it and forwards each method to its
 * matching inject helper, which fills the activity's fields.
 */
package com.dalveren.app.ui.base;

import com.dalveren.app.activity.ActivityComponent;
import com.dalveren.app.react.util.image.MediaControllerProxyActivity;
import com.dalveren.app.react.util.image.ReactPhotoProxyActivity;
import com.dalveren.app.ui.photo.PhotoProxyActivity;

public interface PhotoActivityInjector extends ActivityComponent {
    void injectMediaControllerProxyActivity(MediaControllerProxyActivity obj);

    void injectReactPhotoProxyActivity(ReactPhotoProxyActivity obj);

    void injectPhotoProxyActivity(PhotoProxyActivity photoProxyActivity);
}
