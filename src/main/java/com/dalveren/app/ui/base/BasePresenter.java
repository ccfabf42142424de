/*
 * Base presenter that holds its attached view: attach stores the view, then calls onInit, so
 * onInit can already use the view.
 */
package com.dalveren.app.ui.base;

public abstract class BasePresenter<T> implements PresenterLifecycle<T> {

  public T view;

  public void attach(T view) {
    this.view = view;
    onInit();
  }

  public void onStart2() {

  }

  public void onStop() {

  }
}
