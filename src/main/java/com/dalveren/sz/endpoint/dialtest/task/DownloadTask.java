/*
 * Measures download throughput for one URL. download performs a blocking GET that bypasses the
 * cache, reads the whole response through a reusable buffer and discards it, then reports the
 * average speed and HTTP status to the listener. setUrl, and optionally setListener, come before
 * download, which is marked to run off the main thread. Byte count, content length, status and the
 * open stream are instance fields shared by download, readBlockToDrop and closeConnectionQuietly,
 * and none of them is reset between calls.
 */
package com.dalveren.sz.endpoint.dialtest.task;

import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;

import java.io.InputStream;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import com.dalveren.sz.endpoint.util.HttpClientFactory;
import com.dalveren.sz.mmsendpointcommon.util.MMSLog;

import okhttp3.CacheControl;
import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

public class DownloadTask {
    /**
     * Matches a Content-Range value such as "bytes 0-1023/4096", capturing start, end and total.
     */
    public static final Pattern CONTENT_RANGE_PATTERN = Pattern.compile("^bytes (\\d+)-(\\d+)/(\\d+)$");
    public final byte[] buffer = new byte[128*1024];
    public String url;
    public long bytesRead;
    public long contentLength;
    public int responseCode;
    public InputStream inputStream;
    public SpeedCallback listener;

    /**
     * Takes the body length from Content-Length, or from the Content-Range span when that header
     * is present, and returns -1 when neither gives a usable value. Example: no Content-Length and
     * "bytes 100-199/1000" gives 199 - 100 + 1 = 100; if both headers exist and disagree, the
     * larger value wins.
     */
    public static long getContentLength(Response response) {
        long contentLength = -1L;
        String contentLengthHeader = response.header("Content-Length");
        if (!TextUtils.isEmpty(contentLengthHeader)) {
            try {
                contentLength = Long.parseLong(contentLengthHeader);
            } catch (NumberFormatException e) {
                Log.e(DownloadTask.class.getSimpleName(), "getContentLength, parse content length from connection error, e = " + e.toString());
            }
        }

        String contentRangeHeader = response.header("Content-Range");
        if (!TextUtils.isEmpty(contentRangeHeader)) {
            Matcher m = CONTENT_RANGE_PATTERN.matcher(contentRangeHeader);
            if (m.find()) {
                try {
                    long contentLengthInRange = Long.parseLong(m.group(2)) - Long.parseLong(m.group(1)) + 1;
                    if (contentLength < 0) {
                        contentLength = contentLengthInRange;
                    } else if (contentLength != contentLengthInRange) {
                        contentLength = Math.max(contentLength, contentLengthInRange);
                    }
                } catch (NumberFormatException e) {
                    Log.e(DownloadTask.class.getSimpleName(), "getContentLength, parse content range form connection error, e = " + e.toString());
                }
            }
        }
        return contentLength;
    }

    public final void closeConnectionQuietly() {
        if (inputStream != null) {
            try {
                inputStream.close();
            } catch (Exception e) {
                Log.e(DownloadTask.class.getSimpleName(), "closeConnectionQuietly, close inputStream error: " + e.toString());
            }
            inputStream = null;
        }
    }

    @WorkerThread
    public void download() {
        long begin = SystemClock.uptimeMillis();
        Request httpRequest = new Request.Builder()
                .get()
                .url(url)
                .cacheControl(CacheControl.FORCE_NETWORK)
                .build();
        Call call = HttpClientFactory.createClient().newCall(httpRequest);
        try {
            Response httpResponse = call.execute();
            responseCode = httpResponse.code();
            // A non-2xx response leaves inputStream null, so nothing is read and the reported
            // speed is 0 along with the recorded code.
            if (httpResponse.isSuccessful()) {
                inputStream = httpResponse.body().byteStream();
                contentLength = getContentLength(httpResponse);
            } else {
                httpResponse.close();
            }
        } catch (Exception e) {
            MMSLog.logError("DownloadTask","execute, e = " + e.toString());
            closeConnectionQuietly();
        }
        readBlockToDrop();
        long cost = SystemClock.uptimeMillis() - begin;
        if (cost == 0) {
            cost = Long.MAX_VALUE;
        }
        // bytesRead*8 gives bits, dividing by 1024 gives kilobits, and *1000/cost converts
        // milliseconds to seconds. Example: 1,048,576 bytes in 2,000 ms gives
        // 1048576*8000/(2000*1024) = 4096.
        int downloadSpeed = (int) (bytesRead * 1000 * 8 / cost / 1024);
        // kilobits per second
        if (listener != null) {
            listener.onSpeedResult(downloadSpeed, Math.abs(responseCode));
        }
    }

    public final void readBlockToDrop() {
        if (inputStream == null) {
            return;
        }
        try {
            // An unknown length (-1) becomes Long.MAX_VALUE, so the loop runs until the stream
            // reports end of data.
            if (contentLength == -1) {
                contentLength = Long.MAX_VALUE;
            }
            // Stops at the expected length or at end of stream, whichever comes first. A read
            // error also ends the loop, and the bytes counted so far still feed the speed.
            while (bytesRead < contentLength) {
                long n = inputStream.read(buffer, 0, buffer.length);
                if (n == -1) {
                    break;
                }
                bytesRead += n;
            }
        } catch (Exception e) {
            MMSLog.logError("DownloadTask","readBlockToDrop, e = " + Log.getStackTraceString(e));
        } finally {
            // The stream is closed and cleared in every case, including after an exception.
            closeConnectionQuietly();
        }
    }

    public void setListener(SpeedCallback listener) {
        this.listener = listener;
    }

    public void setUrl(@NonNull String url) {
        this.url = url;
    }

    public interface SpeedCallback {
        void onSpeedResult(int kbps, int responseCode);//kilobits per second

    }
}
