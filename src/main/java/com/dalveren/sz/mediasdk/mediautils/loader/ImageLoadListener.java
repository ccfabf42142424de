/*
 * Told whether an image request into a view succeeded.
 */
package com.dalveren.sz.mediasdk.mediautils.loader;

public interface ImageLoadListener {
    void onSuccess();

    void onError();
}
