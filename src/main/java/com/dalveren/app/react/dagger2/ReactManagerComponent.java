/*
 * Component, scoped to ReactScope, whose inject method fills a ReactManager's injectable members.
 */
package com.dalveren.app.react.dagger2;

import com.dalveren.app.react.ReactManager;

@ReactScope
public interface ReactManagerComponent {
    void inject(ReactManager manager);
}
