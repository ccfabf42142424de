/*
 * LiveData holding a form field's view data, with three ways to publish it. update sets the value
 * as given; updateWithType first marks an error of the given type; dispatchValue first hands the
 * value to the optional callback. setValue requires the main thread.
 */
package com.dalveren.kyc.data;

import androidx.lifecycle.MutableLiveData;

import com.dalveren.kyc.data.viewdata.InputViewData;

public class BaseFieldLiveData<T extends InputViewData<?>> extends MutableLiveData<T> {

    public interface Callback<K> {
        void onResult(K viewData);
    }

    public Callback<T> callback;

    public void update(T viewData) {
        setValue(viewData);
    }

    public void updateWithType(T viewData, String type) {
        // A null value is published without error marking.
        if (viewData != null) {
            viewData.setError(1, type);
        }
        setValue(viewData);
    }

    public void dispatchValue(T viewData) {
        // The callback runs synchronously before observers are notified.
        if (callback != null) {
            callback.onResult(viewData);
        }
        setValue(viewData);
    }

    public void setCallback(Callback<T> callback) {
        this.callback = callback;
    }
}
