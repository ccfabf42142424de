/*
 * Declares two callbacks, attach and detach, each receiving a BasePresenter.
 */
package com.dalveren.app.util;

import com.dalveren.app.ui.base.BasePresenter;

public interface ViewLifecycleObserver {
    void attach(BasePresenter basePresenter);

    void detach(BasePresenter basePresenter);
}
