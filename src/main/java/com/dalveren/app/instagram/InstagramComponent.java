/*
 * Adds injection of the Instagram auth page and its view to the activity component.
 */
package com.dalveren.app.instagram;

import com.dalveren.app.activity.ActivityComponent;

public interface InstagramComponent extends ActivityComponent{
    void inject(InstagramAuthPage page);
    void inject(InstagramAuthView authView);
}
