package com.ixtefen.imageeditor.util;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;

import java.lang.ref.WeakReference;

/**
 * Loads a bitmap in the background with a BitmapLoader, skipping the work if loading is cancelled
 */
public class BitmapLoadTask extends AsyncTask<Uri, Void, Bitmap> {

    public final BitmapLoader loader;

    public final WeakReference<BitmapLoadCallback> callbackRef;

    public BitmapLoadTask(BitmapLoader loader, BitmapLoadCallback callback) {
        this.loader = loader;
        // Weak, so a pending task does not keep the callback alive; if it is collected, the result
        // is dropped.
        this.callbackRef = new WeakReference<>(callback);
    }

    @Override
    public Bitmap doInBackground(Uri... uri) {
        Bitmap result = null;
        // At least one Uri must be passed; only the first is decoded.
        if (!isCancelled() && !loader.isCancelled()) {
            try {
                result = loader.decode(uri[0]);
            } catch (OutOfMemoryError err) {
                // if the decoding process fails to complete due to out of memory,
                // null is returned
            }
        }
        // Null here means cancelled, out of memory or a null decode; all reach onError.
        return result;
    }

    @Override
    public void onPostExecute(Bitmap src) {
        // AsyncTask skips onPostExecute after cancel(), so only the loader flag needs checking.
        if (loader.isCancelled()) {
            // ignore output if loading is already cancelled
            return;
        }

        BitmapLoadCallback callback = callbackRef.get();

        if (callback != null) {
            if (src == null) {
                callback.onError();
            } else {
                callback.onSuccess(src);
            }
        }
    }
}
