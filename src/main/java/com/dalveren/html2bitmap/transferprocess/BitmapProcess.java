/*
 * Pipeline stage that turns the rendered WebView into a PNG file. handle schedules getViewBitmap
 * 500 ms later on the main thread, where it sizes and allocates an RGB_565 bitmap; a later
 * main-thread message then draws the WebView into it. A worker thread compresses the bitmap into
 * the app cache, and the outcome reaches the callback on the main thread before proceed. The
 * request and chain live in inherited fields that handle sets and clear nulls, so each step
 * returns early once clear has run, and on this shared singleton a second handle call replaces the
 * request an earlier one is still using.
 */
package com.dalveren.html2bitmap.transferprocess;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Handler;
import android.os.Looper;
import android.webkit.WebView;

import com.dalveren.html2bitmap.chain.ProcessChain;
import com.dalveren.html2bitmap.request.BitmapRequest;
import com.dalveren.html2bitmap.request.ResultCallback;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class BitmapProcess extends TransferProcess {
    public BitmapProcess() {
    }

    public Handler handler;

    @Override
    public void handle(BitmapRequest request, ProcessChain chain) {
        if (request == null) {
            return;
        }
        request.getLogSink().info("GetBitmapProcess", "handle get bitmap process");
        this.request = request;
        this.chain = chain;
        // If clear runs before the 500 ms pass, getViewBitmap finds request null and does nothing.
        postDelayed(this::getViewBitmap, 500);
    }

    @Override
    public void clear() {
        if (request != null) {
            request.getLogSink().info("GetBitmapProcess", "clear data");
            request = null;
        }
        chain = null;
    }

    public final void getViewBitmap() {
        if (request == null) {
            return;
        }
        request.getLogSink().info("GetBitmapProcess", "getViewBitmap");
        final WebView webView = request.getWebView();
        final ResultCallback callback = request.getCallback();
        // With no WebView, the error is reported and proceed is still called so the chain moves
        // on.
        if (webView == null) {
            if (callback != null) {
                callback.onError("webview is null when webview loaded html");
            }
            proceed();
            return;
        }
        float scale = request.getScale();
        int width = webView.getWidth();
        // Content height is in CSS pixels, so it is scaled: 600 at scale 2.0 gives 1200. While the
        // request scale is still 0 the product is 0, and the WebView's current scale is used
        // instead.
        int height = (int) (webView.getContentHeight() * scale);
        if (height <= 0) {
            height = (int) (webView.getContentHeight() * webView.getScale());
        }
        // A fixed height overrides both computed heights.
        if (request.getFixedHeight() != -1) {
            height = request.getFixedHeight();
        }
        if (request == null) {
            return;
        }
        request.getLogSink().info("GetBitmapProcess", "start to create bitmap");
        if (width > 0 && height > 0) {
            Bitmap temp = null;
            try {
                // RGB_565 takes 2 bytes per pixel and has no alpha, so 384 by 1200 needs 921,600
                // bytes.
                temp = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
            } catch (OutOfMemoryError oom) {
                request.getLogSink().warn("GetBitmapProcess", "create bitmap OOM, try again");
                // One retry follows a garbage-collection request; a second failure reports the
                // error message and proceeds.
                System.gc();
                try {
                    temp = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
                } catch (OutOfMemoryError error) {
                    request.getLogSink().info("GetBitmapProcess", "create bitmap OOM, fail");
                    if (callback != null) {
                        callback.onError(error.getMessage());
                    }
                    proceed();
                    return;
                }
            }
            final Bitmap bitmap = temp;
            // Drawing runs in a later main-thread message rather than inline.
            runOnUiThread(() -> drawAsync(bitmap));
        } else {
            if (callback != null) {
                callback.onError("width = " + width + ", height = " + height);
            }
            proceed();
        }
    }

    private void drawAsync(Bitmap bitmap) {
        drawBitmap(bitmap);
    }

    public final void drawBitmap(Bitmap temp) {
        if (request == null) {
            return;
        }
        request.getLogSink().info("GetBitmapProcess", "start drawBitmap");
        ResultCallback callback = request.getCallback();
        if (temp != null) {
            Canvas canvas = new Canvas(temp);
            request.getWebView().draw(canvas);
            request.getLogSink().info("GetBitmapProcess", "got bitmap");
            // PNG compression and the file write move to the executor, off the main thread.
            getExecutor().execute(() -> saveAsync(temp));
        } else if (callback != null) {
            callback.onError("cannot create bitmap");
        }
    }

    private void saveAsync(Bitmap bitmap) {
        saveBitmap(request.getContext(), bitmap);
    }

    /**
     * Reuses the request's executor when one is set. Otherwise it builds a pool and stores it on
     * the request, so later calls for that request reuse it.
     */
    public final Executor getExecutor() {
        if (request != null) {
            Executor executor = request.getExecutor();
            if (executor != null) {
                return executor;
            }
        }

        int max = Runtime.getRuntime().availableProcessors();
        // With 8 cores this gives 9 core threads, at most 17, and a 30 s idle timeout. Because the
        // queue is unbounded, tasks wait in it instead of creating threads beyond the core count.
        ThreadPoolExecutor executor = new ThreadPoolExecutor(max + 1, 2 * max + 1, 30, TimeUnit.SECONDS, new LinkedBlockingQueue<>(),
                this::newThread);
        // Lets idle core threads end too, so an unused pool holds no threads.
        executor.allowCoreThreadTimeOut(true);
        if (request != null) {
            request.setExecutor(executor);
        }
        return executor;
    }

    private Thread newThread(Runnable runnable) {
        Thread thread = new Thread(runnable, "h2b_" + runnable.hashCode());
        // Uncaught errors on worker threads are logged through the request's sink while a request
        // is still held.
        thread.setUncaughtExceptionHandler(BitmapProcess.this::onThreadError);
        return thread;
    }

    private void onThreadError(Thread thread, Throwable throwable) {
        if (request != null) {
            request.getLogSink().info("GetBitmapProcess", "create thread fail, error is " + throwable.getMessage());
        }
    }

    public final void saveBitmap(Context context, Bitmap bitmap) {
        if (request == null) {
            return;
        }
        request.getLogSink().info("GetBitmapProcess", "start saveBitmap");
        // Files go to the images folder under the cache directory, created on first use.
        String rootPath = context.getCacheDir() + "/images/";
        ResultCallback callback = request.getCallback();
        File dir = new File(rootPath);
        boolean suc = dir.exists() || dir.mkdirs();
        if (suc) {
            // The name is the current epoch milliseconds followed by h2b.png.
            File file = new File(rootPath, System.currentTimeMillis() + "h2b.png");
            try (FileOutputStream fileOutputStream = new FileOutputStream(file)) {
                // PNG is lossless, so the quality value 100 has no effect.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
                fileOutputStream.flush();
                fileOutputStream.close();
                request.getLogSink().info("GetBitmapProcess", "saveBitmap success");
                // Success is delivered on the main thread with a file: URI string of the saved
                // image.
                runOnUiThread(() -> notifySuccess(callback, bitmap, file));
            } catch (IOException e) {
                request.getLogSink().info("GetBitmapProcess", "saveBitmap fail, error is " + e.getMessage());
                runOnUiThread(() -> notifyFailure(callback, e));
                e.printStackTrace();
            }
        } else {
            request.getLogSink().error("GetBitmapProcess", "saveBitmap, but file not exist");
            runOnUiThread(() -> notifyFailure(callback, new IOException("saveBitmap, but file not exist")));
        }
    }

    /**
     * proceed runs only after the callback returns; from the last stage it reaches clearAll, which
     * destroys the WebView.
     */
    private void notifySuccess(ResultCallback callback, Bitmap bitmap, File filePath) {
        if (callback != null) {
            callback.onSuccess(bitmap, filePath.toURI().toString());
        }
        proceed();
    }

    private void notifyFailure(ResultCallback callback, IOException e) {
        if (callback != null) {
            callback.onError(e.getMessage());
        }
        proceed();
    }

    public final void postDelayed(Runnable runnable, long delay) {
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
        }
        handler.postDelayed(runnable, delay);
    }

    public final void runOnUiThread(Runnable runnable) {
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
        }
        handler.post(runnable);
    }


    public static final class Singleton {
        public static final BitmapProcess INSTANCE = new BitmapProcess();

        public static BitmapProcess getInstance() {
            return INSTANCE;
        }
    }

    public static BitmapProcess getInstance() {
        return Singleton.getInstance();
    }
}
