/*
 * Prints an HTML receipt by rendering it in an offscreen WebView and sending the rendered image to
 * the connected printer in strips. loadFromJson pulls the HTML and the image-support flag out of
 * the JSON, then loads the page on the main thread. A short delayed task then captures the view
 * into one or more bitmaps. It starts when loading ends, or, with Bluetooth auto-connect on, when
 * the page navigates to a success URL. Each bitmap is cut into strips at most 48 pixels high and
 * each strip is queued on one worker thread, followed by a final task that feeds paper and reports
 * completion. lastError and printing are shared by the main and worker threads so a failure stops
 * further strips and reaches the callback once.
 */
package com.dalveren.sz.printer.helper.html;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.ixtefen.receiptprintservice.printer.DemoPrintEncoder;
import com.ixtefen.receiptprintservice.util.Logger;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.dalveren.sz.printer.IPrinter;
import com.dalveren.sz.printer.PrinterManager;
import com.dalveren.sz.printer.bluetooth.BluetoothPrinter;
import com.dalveren.sz.printer.helper.SimplePrinterServiceManager;
import com.dalveren.sz.printer.usb.UsbPrinter;
import com.dalveren.sz.track.base.util.JsonUtils;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.util.concurrent.atomic.AtomicBoolean;

public class HtmlReceiptPrinter {
    public static final String TAG = "i";
    /**
     * Created lazily on the main looper; the WebView work and the delayed capture run through it.
     */
    public Handler mainHandler;
    /**
     * Backed by a single HandlerThread, so strip writes and the final finishPrint task run one at
     * a time in the order they were posted.
     */
    public Handler workerHandler;
    public WebView webView;
    /**
     * First failure of the current job, from a lost connection or a failed write. captureAndPrint
     * clears it; worker and main threads both read it, hence volatile.
     */
    public volatile Exception lastError;
    /**
     * True while a job may still report an error; reportError flips it to false so onError is
     * delivered at most once per job.
     */
    public final AtomicBoolean printing = new AtomicBoolean(false);

    public final void postToMain(Runnable runnable) {
        ensureMainHandler();
        mainHandler.post(runnable);
    }

    /**
     * The worker thread is started on first use and reused afterwards, keeping all posted print
     * tasks in one FIFO queue.
     */
    public final void postToWorker(Runnable runnable) {
        if (workerHandler == null) {
            HandlerThread thread = new HandlerThread("Printer thread");
            thread.start();
            workerHandler = new Handler(thread.getLooper());
        }
        workerHandler.post(runnable);
    }

    public final void postDelayed(Runnable runnable, long delayMillis) {
        ensureMainHandler();
        mainHandler.postDelayed(runnable, delayMillis);
    }

    public final void ensureMainHandler() {
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
    }

    public void loadHtmlAsync(String html, PrintCallback printCallback) {
        postToMain(() -> loadHtmlOnMain(html, printCallback));
    }

    /**
     * Builds a fresh WebView for every load, replacing the field, so each job starts with an
     * untagged view and its own client bound to this callback.
     */
    public final void loadHtmlOnMain(String html, PrintCallback printCallback) {
        initWebView(printCallback);
        if (webView != null) {
            // The asset base URL lets relative references in the receipt HTML resolve to files
            // bundled in the app's assets.
            webView.loadDataWithBaseURL("file:///android_asset/", html, "text/html", null, null);
        }
    }

    /**
     * Expects an object such as {"data": "<html>...", "supportImage": true}. An empty string or
     * empty HTML ends in onError without loading anything. A missing "data" member makes
     * getAsString throw, and the catch below reports that through onError.
     */
    public void loadFromJson(String printingDataStr, PrintCallback printCallback) {
        try {
            if (TextUtils.isEmpty(printingDataStr)) {
                Logger.warn(TAG, "json is empty");
                if (printCallback != null) {
                    printCallback.onError(new IllegalArgumentException("json is empty"));
                }
                return;
            }

            JsonObject data = JsonUtils.parseJsonObject(printingDataStr);
            String html = data.get("data").getAsString();

            // supportImage is optional and defaults to false; it is stored on PrinterManager
            // before the HTML is checked, so it is set even when the HTML turns out empty.
            JsonElement supportImage = data.get("supportImage");
            boolean isSupportImage = false;
            if (supportImage != null) {
                isSupportImage = supportImage.getAsBoolean();
            }
            PrinterManager.getInstance().setSupportImage(isSupportImage);

            if (TextUtils.isEmpty(html)) {
                Logger.warn(TAG, "html is empty");
                if (printCallback != null) {
                    printCallback.onError(new IllegalArgumentException("json is empty"));
                }
                return;
            }
            loadHtmlAsync(html, printCallback);
        } catch (Exception e) {
            Logger.error(TAG,"Try-catch cause Exception.", e);
            e.printStackTrace();
            if(printCallback != null) {
                printCallback.onError(e);
            }
        }
    }

    /**
     * Writes the bitmap as PNG to the root of external storage under the given name; a null bitmap
     * leaves an empty file, and open or close failures are only logged.
     */
    public final void saveBitmap(String name, Bitmap bitmap) {
        String basePath = getStoragePath();
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(basePath + "/" + name);
            if (bitmap != null) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
            }
        } catch (FileNotFoundException e) {
            Logger.error(TAG,"Try-catch cause FileNotFoundException.", e);
            e.printStackTrace();
        } finally {
            try {
                if (fos != null) {
                    fos.close();
                }
            } catch (Exception e) {
                Logger.error(TAG,"Try-catch cause Exception.", e);
                e.printStackTrace();
            }
        }
    }

    private void startPrint(WebView view, PrintCallback printCallback) {
        captureAndPrint(view, printCallback);
    }

    /**
     * Waits 500 ms on KitKat and older, 300 ms on newer versions, then captures on the main
     * thread.
     */
    public final void scheduleDelayedPrint(WebView view, PrintCallback printCallback) {
        long delay = Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT ? 500L : 300L;
        postDelayed(() -> startPrint(view, printCallback), delay);
    }

    /**
     * Runs on the worker after every strip task queued for the job, because the worker executes in
     * post order. reportError comes first so an error set by the last strip write is delivered
     * before onComplete. The four line feeds push the printed receipt out of the printer.
     */
    private void finishPrint(WebView view, PrintCallback printCallback, SimplePrinterServiceManager printerManager) {
        reportError(view, printCallback);
        try {
            if (printerManager != null) {
                printerManager.getConnection().getDriver().writeLinefeeds(4);
            }
        } catch (Exception e) {
            Logger.error(TAG,"Try-catch cause Exception.", e);
            e.printStackTrace();
        }

        if (printerManager != null) {
            // The printer that was used is handed back to PrinterManager's Bluetooth printer list.
            PrinterManager.getInstance().addBluetoothPrinter(printerManager.getPrinter());
        }

        if (printCallback != null) {
            printCallback.onComplete();
        }
    }

    public final void initWebView(final PrintCallback printCallback) {
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Without this, draw() on Lollipop and later renders only the visible area instead of
            // the whole document, and taller receipts would be cut off.
            WebView.enableSlowWholeDocumentDraw();
        }
        webView = new WebView(PrinterManager.getInstance().getContext());
        webView.setVerticalScrollBarEnabled(false);
        webView.setHorizontalScrollBarEnabled(false);
        webView.setInitialScale(100);
        // A null tag marks that no image-load signal has been handled yet; handleLoadingUrl sets
        // it on the first signal.
        webView.setTag(null);

        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setTextZoom(100);
        webSettings.setDomStorageEnabled(true);
        // App cache of 32 MB (1024 * 1024 * 32 bytes) stored in the app's cache directory.
        webSettings.setAppCacheMaxSize(1024 * 1024 * 32);
        String appCachePath = PrinterManager.getInstance().getContext().getCacheDir().toString();
        webSettings.setAppCachePath(appCachePath);
        webSettings.setAppCacheEnabled(true);

        // The view is never attached to a window, so it is measured and laid out by hand: exactly
        // paperWidth wide and 240 pixels high. That height is the slice height captureWebView
        // falls back to.
        webView.measure(View.MeasureSpec.makeMeasureSpec(DemoPrintEncoder.paperWidth, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(240, View.MeasureSpec.EXACTLY));
        webView.layout(0, 0, webView.getMeasuredWidth(), webView.getMeasuredHeight());

        // WebView 画面监听
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Without auto-connect, printing starts as soon as the page finishes. With it,
                // printing waits for the page's success URL instead.
                if (!PrinterManager.getInstance().isAutoConnectBluetooth()) {
                    scheduleDelayedPrint(view, printCallback);
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Logger.info(getTag(), "low version shouldOverrideUrlLoading ");
                if (PrinterManager.getInstance().isAutoConnectBluetooth()) {
                    handleLoadingUrl(view, url, printCallback);
                }
                // Every navigation is cancelled so the receipt page stays loaded; the URL is only
                // used as a signal from the page.
                return true;
            }

            @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                Logger.info(getTag(), "high version shouldOverrideUrlLoading ");
                if (PrinterManager.getInstance().isAutoConnectBluetooth()) {
                    String url = "";
                    if (request.getUrl() != null) {
                        url = request.getUrl().toString();
                    }
                    handleLoadingUrl(view, url, printCallback);
                }
                return true;
            }

            @Nullable
            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
                // Empty URLs skip parsing; other URLs go to interceptUri, and its null result
                // falls back to normal loading.
                if (TextUtils.isEmpty(url)) {
                    return super.shouldInterceptRequest(view, url);
                }
                WebResourceResponse response = HtmlReceiptPrinter.this.interceptUri(view, Uri.parse(url));
                if (response == null) {
                    return super.shouldInterceptRequest(view, url);
                } else {
                    return response;
                }
            }

            @Nullable
            @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                WebResourceResponse response = interceptUri(view, request.getUrl());
                if (response == null) {
                    return super.shouldInterceptRequest(view, request);
                } else {
                    return response;
                }
            }
        });

    }

    // 拦截请求
    public final WebResourceResponse interceptUri(WebView view, Uri uri) {
        // Returns null for every request, so both shouldInterceptRequest overrides always load
        // resources the default way.
        return null;
    }

    public static String getTag(){
        return TAG;
    }

    /**
     * Ignored for an empty URL or a null callback. Only the first success or failure URL seen by a
     * view acts: it sets a marker tag, so repeated signals neither start a second print nor cancel
     * one. Other URLs leave the tag untouched.
     */
    public final void handleLoadingUrl(WebView view, String url, PrintCallback printCallback) {
        if (TextUtils.isEmpty(url) || printCallback == null) {
            return;
        }
        Logger.warn(TAG,"start to loadingDynamicImage with url : "+url);
        if (view != null && view.getTag() == null){
            if (url.startsWith("shopee://com.print.image.load/success")) {
                view.setTag(new Object());
                printCallback.onStart();
                scheduleDelayedPrint(view, printCallback);
                Logger.info(TAG, "onLoadImageSuccess and start to print");
            } else if (url.startsWith("shopee://com.print.image.load/failure")) {
                view.setTag(new Object());
                printCallback.onCancel();
                Logger.info(TAG, "onLoadImageFail and notify RN");
            }
        }
    }

    //截屏
    public final synchronized void captureAndPrint(WebView view, PrintCallback printCallback) {
        // Marks the job active and clears the previous error before any strip is queued, so
        // reportError can deliver a failure from this job.
        printing.compareAndSet(false, true);
        lastError = null;
        SimplePrinterServiceManager printerManager = PrinterManager.getInstance().getConnectedManager();

        // Capture runs synchronously here, so every strip task is posted to the worker before the
        // finishPrint task below.
        captureWebView(view, (index, bitmap) -> printBitmapSlices(printCallback, printerManager, view, index, bitmap));

        postToWorker(() -> finishPrint(view, printCallback, printerManager));

        // 释放资源
        if (view != null) {
            // The view is torn down right after capture; the queued strips are separate bitmaps
            // and do not need it to render again.
            try {
                view.loadUrl("about:blank");
                view.stopLoading();
                view.destroy();
            } catch (Exception e) {
                Logger.error(TAG,"Try-catch cause Exception.", e);
                e.printStackTrace();
            }
        }
    }

    /**
     * Receives each captured page bitmap with its zero-based index; a successful full-height
     * capture gives one call with index 0.
     */
    public interface BitmapSliceListener {
        void onSlice(int index, Bitmap bitmap);
    }

    /**
     * Tries one bitmap covering the whole content height first. If that fails, it falls back to
     * view-height pages drawn one after another. For example, content 1000 high with a 240-high
     * view gives pages at y 0, 240, 480 and 720 of height 240, then one of 40 at 960, and the loop
     * ends when posY reaches 1200.
     */
    public final void captureWebView(WebView view, BitmapSliceListener listener) {
        if (view == null) {
            Logger.warn(TAG,"WebView is null!!!");
            return;
        }

        float webviewScale = view.getScale();
        // getContentHeight is in CSS pixels, so it is scaled to get the height in view pixels.
        int contentHeight = (int) ((float)view.getContentHeight() * webviewScale);

        int width = view.getWidth();
        int height = view.getHeight();

        Bitmap bitmap = createBitmap(width, contentHeight);
        // A null result means either a non-positive size or two out-of-memory failures in
        // createBitmap.
        if (bitmap == null) {
            int posY = 0;
            int index = 0;

            Logger.info(TAG,"full bitmap == null, use splice bitmap instead");
            while (true) {
                if (posY > contentHeight) {
                    break;
                }
                int remainPosY = contentHeight - posY;
                // A remainder of 10 pixels or less is dropped rather than drawn as a tiny page.
                if (remainPosY <= 10) { // about to finish, break
                    break;
                }

                // The last page is only as tall as what remains.
                int drawHeight = Math.min(remainPosY, height);
                Bitmap capture = createBitmap(width, drawHeight);

                // A page whose bitmap cannot be created is skipped, but posY and index still
                // advance, so later page indexes keep their positions.
                if (capture == null) {
                    Logger.info(TAG,"bitmap == null");
                } else {
                    Canvas c = new Canvas(capture);
                    c.translate(0f, -(index * height));
                    view.scrollTo(0, posY);
                    view.draw(c);

                    if (listener != null) {
                        listener.onSlice(index, capture);
                    }
                }

                //to next drawing position y
                posY += height;
                index++;
            }
        } else {
            Canvas c = new Canvas(bitmap);
            view.draw(c);

            if (listener != null) {
                listener.onSlice(0, bitmap);
            }
        }
    }

    /**
     * Public entry to printLine with the same arguments.
     */
    public void printLineAt(int pageIndex, int lineIndex, SimplePrinterServiceManager printerManager, WebView view, PrintCallback printCallback, Bitmap bitmap) {
        printLine(pageIndex, lineIndex, printerManager, view, printCallback, bitmap);
    }

    /**
     * Called once per captured page on the main thread. Pages are cut into strips of 48 rows, the
     * last one shorter: a 100-row page gives strips at y 0, 48 and 96 with heights 48, 48 and 4.
     * The connection is checked before each strip, and the loop stops at the first recorded error.
     * Each strip is posted separately to the worker, so writes overlap with cropping.
     */
    private void printBitmapSlices(PrintCallback printCallback, SimplePrinterServiceManager printerManager, WebView view, int index, Bitmap bitmap) {
        if (bitmap == null) {
            if (printCallback != null) {
                printCallback.onError(new IllegalArgumentException("bitmap is null!!!"));
            }
            printing.set(false);
            return;
        }

        if (PrinterManager.getInstance().isLogEnabled()) {
            saveBitmap("captured_image_" + index + ".png", bitmap);
        }

        Logger.info(TAG,"begin to print on page "+index);
        // Here printing is reset only when a callback exists.
        if (printerManager == null) {
            if (printCallback != null) {
                printCallback.onError(new IllegalArgumentException("can not find print driver"));
                printing.set(false);
            }
            return;
        }
        int sliceCount = 0;
        Logger.info(TAG,"Print begin on page : " + index);
        for (int i = 0; i < bitmap.getHeight(); i += 48, sliceCount++) {
            checkPrinterState(printerManager);
            reportError(view, printCallback);
            if (lastError != null) {
                break;
            }

            Bitmap bitmap2;
            int sliceHeight = bitmap.getHeight() - i;
            if (sliceHeight > 48) {
                sliceHeight = 48;
            }
            // The strip's top edge is 48 * sliceCount, which matches i because both advance
            // together.
            Bitmap cropBitmap = cropBitmap(bitmap, 48, sliceCount, sliceHeight);
            if (cropBitmap != null) {
                bitmap2 = cropBitmap;
                // A strip that cannot be cropped is skipped without recording an error, so the
                // receipt prints without it.
                postToWorker(new PrintRunnable(this, index, sliceCount, printerManager, view, printCallback, bitmap2));
                if (PrinterManager.getInstance().isLogEnabled()) {
                    saveBitmap("receipt_image_" + sliceCount + ".png", bitmap2);
                }
            }
        }
        Logger.info(TAG,"Print end on page : " + index);
    }

    /**
     * Returns null for a non-positive width or height, or when allocation runs out of memory
     * twice. RGB_565 uses two bytes per pixel, halving memory compared with ARGB_8888.
     */
    public final Bitmap createBitmap(int width, int height) {
        Bitmap bitmap = null;
        if (width > 0 && height > 0) {
            try {
                bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
            } catch (OutOfMemoryError e) {
                // One garbage collection is requested, then allocation is retried once.
                System.gc();

                try {
                    bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
                } catch (OutOfMemoryError e2) {
                    Logger.error(TAG, e2.getMessage(), e2);
                }
            }
        } else {
            Logger.warn(TAG,"create bitmap width or height null!!!");
        }
        return bitmap;
    }

    public final String getStoragePath() {
        return Environment.getExternalStorageDirectory().getAbsolutePath();
    }

    // divide img to multi parts
    public final Bitmap cropBitmap(Bitmap bitmap, int PRINT_SLICE_HEIGHT, int i, int height) {
        Bitmap bitmap3;
        // Returns null for a zero-width source or non-positive strip height. On out of memory it
        // requests a collection and retries once, returning null if that also fails.
        if (bitmap.getWidth() <= 0 || height <= 0) {
            Logger.warn(TAG,"get Print Splices args illegal!!!");
            return null;
        }
        try {
            bitmap3 = Bitmap.createBitmap(bitmap, 0, PRINT_SLICE_HEIGHT * i, bitmap.getWidth(), height);
        } catch (OutOfMemoryError e) {
            Logger.error(TAG,"Try-catch cause OutOfMemoryError.", e);
            System.gc();
            try {
                bitmap3 = Bitmap.createBitmap(bitmap, 0, PRINT_SLICE_HEIGHT * i, bitmap.getWidth(), height);
            } catch (OutOfMemoryError e2) {
                Logger.error(TAG,"Try-catch cause OutOfMemoryError.", e2);
                e2.printStackTrace();
                bitmap3 = null;
            }
        }
        return bitmap3;
    }

    /**
     * Runs on the worker for each strip. It checks the connection and the shared error again,
     * because an earlier strip may have failed after this task was queued; once any write fails,
     * every later strip returns without writing.
     */
    private void printLine(int index, int sliceCount, SimplePrinterServiceManager printerManager, WebView view, PrintCallback printCallback, Bitmap bitmap3) {
        try {
            Logger.verbose(TAG,"Print begin on page : " + index + ", line " + sliceCount);

            checkPrinterState(printerManager);
            reportError(view, printCallback);
            if (lastError != null) {
                return;
            }
            printerManager.getConnection().getDriver().writeBitmap(0, 0, bitmap3);

            Logger.verbose(TAG,"Print end on page : " + index + ", line " + sliceCount);
        } catch (Exception e) {
            Logger.error(TAG,e.getMessage(), e);
            // An exception here is only recorded; it reaches the callback on the next reportError
            // call, from a later strip or from finishPrint.
            lastError = e;
            Logger.error(TAG,"Transfer cropBitmap failed.", e);
        }
    }

    /**
     * Records an error when the manager has no printer. For a USB or Bluetooth printer, it also
     * records one when the matching transport is reported disconnected or the printer's connect
     * status is not 2. Printers of other types are not checked further, and an existing error is
     * never cleared here.
     */
    public final void checkPrinterState(SimplePrinterServiceManager printerManager) {
        IPrinter currentPrinter = printerManager.getPrinter();
        if (currentPrinter == null) {
            lastError = new IllegalArgumentException("printer lost connection");
        } else {
            if (currentPrinter instanceof UsbPrinter) {
                if (!PrinterManager.getInstance().isUsbConnected() || currentPrinter.getConnectStatus() != 2) {
                    lastError = new IllegalArgumentException("usb printer lost connection");
                }
            } else if (currentPrinter instanceof BluetoothPrinter) {
                if (!PrinterManager.getInstance().isBluetoothConnected() || currentPrinter.getConnectStatus() != 2) {
                    lastError = new IllegalArgumentException("bluetooth printer lost connection");
                }
            }
        }
    }

    public final void reportError(WebView view, PrintCallback printCallback) {
        if(lastError != null) {
            // The compare-and-set lets only the first caller in a job report the error, even
            // though both threads call this repeatedly after a failure. The toast is shown only
            // with logging enabled.
            if(printing.compareAndSet(true, false)) {
                if (PrinterManager.getInstance().isLogEnabled()) {
                    Toast.makeText(view.getContext(), "打印失败", Toast.LENGTH_SHORT).show();
                }
                if (printCallback != null) {
                    printCallback.onError(lastError);
                }
            }
        }
    }
}
