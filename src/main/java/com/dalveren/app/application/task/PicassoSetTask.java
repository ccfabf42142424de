package com.dalveren.app.application.task;

import androidx.annotation.NonNull;
import com.dalveren.app.application.ShopeeApplication;
import com.squareup.picasso.Picasso;

/**
 * Makes the app's Picasso (with its own downloader) the one Picasso.get returns.
 */
public class PicassoSetTask extends PriorityTwoTask {

    public final ShopeeApplication application;

    public PicassoSetTask(@NonNull ShopeeApplication application) {
        this.application = application;
    }

    @Override
    public void run() throws Throwable {
        try {
            Picasso.setSingletonInstance(application.getPicassoInstance(application));
        } catch (IllegalStateException alreadySet) {
            // Picasso.with was called first; the default instance stays.
        }
    }

    @Override
    public String name() {
        return "PicassoSetTask";
    }
}
