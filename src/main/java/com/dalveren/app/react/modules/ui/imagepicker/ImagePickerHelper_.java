/*
 * Wraps ImagePickerHelper so that getRecentImage runs the parent implementation on a
 * BackgroundExecutor thread instead of the calling thread. Instances come only from getInstance_,
 * and rebind replaces the stored context.
 */
package com.dalveren.app.react.modules.ui.imagepicker;

import android.app.Activity;
import android.content.Context;

import com.dalveren.react.sdk.bridge.modules.base.PromiseResolver;
import com.dalveren.react.sdk.bridge.protocol.DataResponse;
import com.dalveren.react.sdk.bridge.protocol.GetRecentImageRequest;
import com.dalveren.react.sdk.bridge.protocol.GetRecentImageResponse;

import org.androidannotations.api.BackgroundExecutor;

public final class ImagePickerHelper_
    extends ImagePickerHelper
{

    private Context context_;

    private ImagePickerHelper_(Context context) {
        super(context);
        context_ = context;
        init_();
    }

    public static ImagePickerHelper_ getInstance_(Context context) {
        return new ImagePickerHelper_(context);
    }

    @Override
    public void getRecentImage(final Activity activity, final GetRecentImageRequest getRecentImageRequest, final PromiseResolver<DataResponse<GetRecentImageResponse> >promise) {
        // The override returns at once, and the parent method runs later on an executor thread, so
        // any result reaches the caller only through promise.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {


            @Override
            public void execute() {
                try {
                    ImagePickerHelper_.super.getRecentImage(activity, getRecentImageRequest, promise);
                } catch (Throwable e) {
                    // Any Throwable, including Errors, goes to the default uncaught-exception
                    // handler instead of escaping the task, and the promise is not settled here.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
        );
    }

    /**
     * Only context_ changes here, and init_ has no body.
     */
    public void rebind(Context context) {
        context_ = context;
        init_();
    }

    private void init_() {
    }

}
