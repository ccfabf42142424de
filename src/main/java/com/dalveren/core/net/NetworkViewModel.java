/*
 * ViewModel that collects in-flight request handles and cancels them all when the ViewModel is
 * cleared. It also exposes a loading flag as LiveData.
 */
package com.dalveren.core.net;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.dalveren.networklib.request.Cancelable;

import java.util.ArrayList;
import java.util.List;

public class NetworkViewModel extends ViewModel {

  /**
   * Handles registered through addRequest. onCleared skips null entries and cancels the rest.
   */
  public final List<Cancelable> requests;

  /**
   * Written through this public field; observers should use the read-only LiveData view from
   * getLoading.
   */
  public final MutableLiveData<Boolean> loading;

  public NetworkViewModel() {
    this.loading = new MutableLiveData<>();
    requests = new ArrayList<>();
  }

  public void addRequest(@NonNull Cancelable cancelable2) {
    requests.add(cancelable2);
  }

  public LiveData<Boolean> getLoading() {
    return loading;
  }

  @Override
  public void onCleared() {
    super.onCleared();
    for (Cancelable cancelable2 : requests) {
      if (cancelable2 == null) {
        continue;
      }
      cancelable2.cancel();
    }
  }
}
