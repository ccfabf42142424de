/*
 * Holds a growing list of photo upload items, each owning its own upload helper, and cancels every
 * helper when the ViewModel is cleared.
 */
package com.dalveren.kyc.viewmodel;

import androidx.annotation.NonNull;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.dalveren.kyc.data.PhotoUploadStatus;
import com.dalveren.kyc.ui.photoview.PhotoUploadHelper;

import java.util.ArrayList;

public class MultiUploadPhotoViewModel extends ViewModel {

    /**
     * The 3 is only an initial capacity: the list starts empty and can grow.
     */
    public final ArrayList<PhotoUploadItem> items = new ArrayList<>(3);

    public MultiUploadPhotoViewModel() {
        new MutableLiveData<>();
        new MediatorLiveData<>();
    }


    @Override
    public void onCleared() {
        super.onCleared();
        for (PhotoUploadItem photo : items) {
            // Runs for each item still in the list; getUploader is non-null because it is assigned
            // in the constructor.
            photo.getUploader().cancel();
        }
    }


    public static class PhotoUploadItem {
        public final PhotoUploadHelper uploader;

        public PhotoUploadItem() {
            new MutableLiveData<>(0F);
            new MutableLiveData<>(null);
            new MutableLiveData<>(PhotoUploadStatus.STATUS_NONE);
            uploader =new PhotoUploadHelper();
        }

        @NonNull
        public PhotoUploadHelper getUploader() {
            return uploader;
        }
    }


}
