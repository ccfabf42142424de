/*
 * Two lifecycle hooks; BasePresenter.attach calls onInit right after it stores the view.
 */
package com.dalveren.app.ui.base;

public interface PresenterLifecycle<T> {

    void onInit();

    void onDestroy();
}
