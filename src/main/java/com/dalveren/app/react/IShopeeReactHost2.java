/*
 * Extends the host contract so that a host can report several React instance managers and tags as
 * lists.
 */
package com.dalveren.app.react;

import com.facebook.react.ReactInstanceManager;

import java.util.List;

public interface IShopeeReactHost2 extends IShopeeReactHost {
    List<ReactInstanceManager> getReactReactInstanceManagers();

    List<Integer> getReactTags();
}
