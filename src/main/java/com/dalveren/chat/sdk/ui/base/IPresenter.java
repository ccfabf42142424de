/*
 * Presenter contract that observes the AndroidX lifecycle; PresenterHelper.initPresenter starts a
 * presenter by calling its onInit.
 */
package com.dalveren.chat.sdk.ui.base;

import androidx.lifecycle.DefaultLifecycleObserver;

public interface IPresenter<T> extends DefaultLifecycleObserver {
    void onInit();

    default void initPresenter(T view) {
        PresenterHelper.initPresenter(this, view);
    }

    final class PresenterHelper {
        public static <T> void prepare(final IPresenter<T> presenter) {
        }

        public static <T> void initPresenter(final IPresenter<T> presenter, final T view) {
            presenter.onInit();
        }
    }
}
