/*
 * How the host hears the cover the user chose on the cover page: the chosen frame (its time in the
 * video and the bitmap) at once, then the path of the compressed cover file once it is written.
 */
package com.dalveren.sz.mediasdk.cover;

import android.graphics.Bitmap;

public interface CoverCallback {
    void mediaDidChooseCover(long timeMillis, Bitmap cover);

    void mediaDidCompressCover(String coverPath);
}
