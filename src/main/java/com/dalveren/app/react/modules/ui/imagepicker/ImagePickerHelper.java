package com.dalveren.app.react.modules.ui.imagepicker;

import android.app.Activity;
import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

import com.dalveren.react.sdk.bridge.modules.base.PromiseResolver;
import com.dalveren.react.sdk.bridge.protocol.DataResponse;
import com.dalveren.react.sdk.bridge.protocol.GetRecentImageRequest;
import com.dalveren.react.sdk.bridge.protocol.GetRecentImageResponse;


/**
 * Finds the newest image in the device's media store; ImagePickerHelper_ runs the lookup in the
 * background.
 */
public class ImagePickerHelper {

    private static final String TAG = "ImagePickerHelper";

    protected final Context context;

    public ImagePickerHelper(Context context) {
        this.context = context;
    }

    public void getRecentImage(Activity activity, GetRecentImageRequest request,
                               PromiseResolver<DataResponse<GetRecentImageResponse>> promise) {
        String selection = null;
        String[] args = null;
        if (request != null && request.getMaxAgeSeconds() > 0) {
            selection = MediaStore.Images.Media.DATE_ADDED + " >= ?";
            args = new String[]{String.valueOf(System.currentTimeMillis() / 1000 - request.getMaxAgeSeconds())};
        }
        try (Cursor cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media._ID}, selection, args,
                MediaStore.Images.Media.DATE_ADDED + " DESC")) {
            if (cursor != null && cursor.moveToFirst()) {
                long id = cursor.getLong(0);
                String uri = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id).toString();
                promise.resolve(DataResponse.success(new GetRecentImageResponse(uri)));
            } else {
                promise.resolve(DataResponse.error("No image found"));
            }
        } catch (SecurityException e) {
            promise.resolve(DataResponse.error(e.getMessage()));
        }
    }
}
