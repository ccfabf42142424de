/*
 * Listener that shows a loading state while a request runs. On start it calls showLoading on the
 * given indicator and posts true to the LiveData; on finish it hides the indicator and posts
 * false. Each constructor sets only one of the two targets.
 */
package com.dalveren.core.net;

import androidx.lifecycle.MutableLiveData;

import com.dalveren.app.ui.base.LoadingIndicator;

/**
 * 显示等待弹窗的 http listener
 */
public abstract class LoadingHttpListener<T> extends CommonHttpListener<T> {

  public LoadingIndicator view;
  public MutableLiveData<Boolean> loadingState;

  public LoadingHttpListener(LoadingIndicator view) {
    this.view = view;
  }

  public LoadingHttpListener(MutableLiveData<Boolean> loadingState) {
    this.loadingState = loadingState;
  }

  @Override public void onRequestStart() {
    super.onRequestStart();

    if (view != null) {
      view.showLoading();
    }
    if (loadingState != null) {
      loadingState.postValue(true);
    }
  }

  @Override public void onRequestFinished() {
    super.onFinish();

    if (view != null) {
      view.hideLoading();
    }
    if (loadingState != null) {
      loadingState.postValue(false);
    }
  }
}
