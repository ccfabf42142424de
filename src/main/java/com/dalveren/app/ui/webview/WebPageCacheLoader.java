/*
 * Downloads web resources over HttpURLConnection and keeps a per-URL cache through WebPageUtils.
 * If an entry already exists, it is rewritten only when the fetched bytes differ. Jobs added with
 * enqueue wait in a shared static queue. One background thread, started in the static initializer,
 * drains that queue and runs each job's fetch, then tells the owning WebPageView when the URL it
 * shows got new content. fetchResource has two modes: with a null stream holder it reads and
 * caches the whole body, otherwise it hands back the open stream and connection through
 * one-element arrays. CachingInputStream uses that second mode lazily, copying every byte it
 * passes on into memory and saving the copy on close.
 */
package com.dalveren.app.ui.webview;

import android.text.TextUtils;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebView;

import com.ixtefen.android.appkit.thread.ThreadManager;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class WebPageCacheLoader implements Runnable
{
    /**
     * Shared work queue whose own monitor guards adding and removing jobs; enqueue notifies on it
     * to wake the worker thread.
     */
    public static final LinkedList<WebPageCacheLoader> pendingQueue = new LinkedList<>();
    public String url;
    public String userAgent;
    public WebPageView pageView;
    /**
     * Chunk buffer that run hands to fetch, so the body copy loop reads into it instead of
     * allocating one.
     */
    public byte[] buffer = new byte[8192];

    /**
     * Starts one background worker when the class is first loaded; it loops forever, taking the
     * oldest job from the queue and running it.
     */
    static
    {
        (new Thread()
        {
            @Override
            public void run()
            {
                while (true)
                {
                    WebPageCacheLoader nextJob;

                    // Waits on the queue's monitor while it is empty; enqueue's notifyAll wakes
                    // it, and holding the lock means removeFirst sees the job that was just added.
                    synchronized (WebPageCacheLoader.getPendingQueue())
                    {
                        if (WebPageCacheLoader.getPendingQueue().isEmpty())
                        {
                            try
                            {
                                WebPageCacheLoader.getPendingQueue().wait();
                            }
                            catch (Exception e)
                            {
                            }
                        }

                        nextJob = (WebPageCacheLoader) WebPageCacheLoader.getPendingQueue().removeFirst();
                    }

                    // Exceptions from a job are swallowed so that one failing fetch does not end
                    // the worker loop.
                    try
                    {
                        nextJob.run();
                    }
                    catch (Exception e)
                    {
                    }
                }
            }
        }).start();
    }

    /**
     * Used by CachingInputStream.flushCache; returns whether the cache entry was written.
     */
    public static boolean save(String url, String mime, byte[] data)
    {
        return saveIfChanged(url, mime, data);
    }

    /**
     * The WebView argument is not stored; only the URL, the user agent and the page view to notify
     * are kept.
     */
    public WebPageCacheLoader(String u, String userAgent, WebView webView, WebPageView pageView)
    {
        url = u;
        this.userAgent = userAgent;
        this.pageView = pageView;
    }

    /**
     * Adds a job unless an equal one is already waiting. Because equals compares URLs only, two
     * requests for the same URL collapse into one pending fetch. A job that is already running has
     * left the queue and does not block a new one.
     */
    public static void enqueue(WebPageCacheLoader job)
    {
        synchronized (pendingQueue)
        {
            if (!pendingQueue.contains(job))
            {
                pendingQueue.addLast(job);
                pendingQueue.notifyAll();
            }
        }
    }

    /**
     * Buffered mode of fetchResource: with no stream holder it reads the whole body, caches it and
     * returns the resource, or null on failure.
     */
    public static WebPageUtils.CachedResource fetch(String url, String userAgent, String cookie, byte[] buffer, boolean[] isNew)
    {
        return fetchResource(url, userAgent, cookie, buffer, isNew, null, null, null, null, null);
    }

    /**
     * Runs an optional HEAD probe, then a GET, without following redirects. In stream mode
     * (fetchStream non-null) it leaves the stream and connection open and reports them, plus
     * length, MIME type and status, through the one-element holders, returning null; the caller
     * then owns and must close them. Buffered mode reads everything, saves it via saveIfChanged,
     * sets isNew[0] to whether the cache changed and returns a CachedResource. Any exception is
     * printed and yields null.
     */
    public static WebPageUtils.CachedResource fetchResource(
        String url,
        String userAgent,
        String cookie,
        byte[] buffer,
        boolean[] isNew,
        InputStream[] fetchStream,
        String[] contentType,
        int[] originalSize,
        HttpURLConnection[] connHolder,
        int[] responseCodeHolder)
    {
        InputStream inputStream = null;
        HttpURLConnection connection = null;
        String mime = null;
        byte[] data = null;
        // isNew starts false so every early return reports that the cache did not change.
        if ((isNew != null) && (isNew.length > 0))
        {
            isNew[0] = false;
        }
        // Only buffered mode reads into a buffer, so stream mode does not get one.
        if ((buffer == null) && (fetchStream == null))
        {
            buffer = new byte[8192];
        }

        try
        {
            URL iri = new URL(WebPageUtils.toRequestUrl(url));

            // -1 means the length is unknown; it stays -1 unless a header or the ETag supplies
            // one.
            int fullContentLength = -1;
            // The HEAD probe is made only when WebPageUtils asks for it; identity encoding asks
            // for an uncompressed body, so the reported length matches the bytes read.
            if (WebPageUtils.needsHeadRequest(url, null))
            {
                connection = WebPageCacheLoader.openConnection(iri, cookie, userAgent);
                connection.setRequestMethod("HEAD");
                connection.setRequestProperty("Accept-Encoding", "Identity");
                connection.setDoInput(true);
                connection.connect();
                int responseCode = connection.getResponseCode();
                if (responseCode == HttpURLConnection.HTTP_OK)
                {
                    fullContentLength = connection.getContentLength();
                }
                else if ((responseCode >= HttpURLConnection.HTTP_MULT_CHOICE) && (responseCode < HttpURLConnection.HTTP_BAD_REQUEST))
                {
                    if (fetchStream != null)
                    {
                        fetchStream[0] = null;
                        if (connHolder != null)
                        {
                            connHolder[0] = connection;
                        }
                        if (originalSize != null)
                        {
                            originalSize[0] = -1;
                        }
                        if (responseCodeHolder != null)
                        {
                            responseCodeHolder[0] = responseCode;
                        }
                        return null;
                    }
                    else
                    {
                        connection.disconnect();
                        return null;
                    }
                }

                // Any other HEAD status, including 200, falls through: the probe connection is
                // closed and the GET opens a fresh one.
                connection.disconnect();
            }

            connection = WebPageCacheLoader.openConnection(iri, cookie, userAgent);
            connection.setRequestMethod("GET");
            connection.setDoInput(true);
            connection.connect();

            int responseCode = connection.getResponseCode();
            if (responseCode == HttpURLConnection.HTTP_OK)
            {
                Map<String, List<String>> headers = connection.getHeaderFields();
                mime = connection.getContentType();
                if (mime == null)
                {
                    WebPageUtils.onFetchFailed(url);
                    connection.disconnect();
                    return null;
                }
                else
                {
                    // Parameters are dropped, so "text/html; charset=utf-8" becomes "text/html"; a
                    // value starting with ';' (sep 0) is kept whole.
                    int sep = mime.indexOf(';');
                    if (sep > 0)
                    {
                        mime = mime.substring(0, sep);
                    }
                    if (contentType != null)
                    {
                        contentType[0] = mime;
                    }
                    // Cookies the server set are copied into the WebView cookie store in a task
                    // posted through ThreadManager, then synced.
                    final List<String> cookies = headers.get("Set-Cookie");
                    if (cookies != null)
                    {
                        ThreadManager.getInstance().post(new Runnable()
                        {
                            @Override
                            public void run()
                            {
                                try
                                {
                                    CookieManager cookieManager = CookieManager.getInstance();
                                    for (int j = 0; j < cookies.size(); ++j)
                                    {
                                        cookieManager.setCookie(url, cookies.get(j));
                                    }
                                    CookieSyncManager.getInstance().sync();
                                }
                                catch (Exception e)
                                {
                                }
                            }
                        });
                    }
                    // The GET header length is used only when the HEAD probe gave none.
                    if (fullContentLength < 0)
                    {
                        fullContentLength = connection.getContentLength();
                    }

                    // When the length is still unknown, the ETag is tried, but only when the first
                    // Server header is exactly that one string.
                    if (fullContentLength < 0)
                    {
                        List<String> serverHeader = headers.get("Server");
                        if ((serverHeader != null)
                                && (serverHeader.size() > 0)
                                && ("nginx".equals(serverHeader.get(0))))
                        {
                            List<String> etagHeader = headers.get("ETag");
                            if ((etagHeader != null) && (etagHeader.size() > 0))
                            {
                                String etag = etagHeader.get(0);
                                if (!TextUtils.isEmpty(etag) && (etag.length() >= 3) && (etag.startsWith("\"")) && (etag.endsWith("\"")))
                                {
                                    // Quotes are stripped and the rest split on '-':
                                    // "\"5f1a-3e8\"" gives ["5f1a","3e8"] and a length of 0x3e8 =
                                    // 1000. Any other number of parts leaves the length unknown.
                                    String[] checkSum = etag.substring(1, etag.length() - 1).split("-");
                                    if (checkSum.length == 2)
                                    {
                                        try
                                        {
                                            // Take the content length from the second hex part of the ETag.
                                            fullContentLength = Integer.parseInt(checkSum[1], 16);
                                        }
                                        catch (Exception e)
                                        {
                                            // Ignore.
                                        }
                                    }
                                }
                            }
                        }
                    }

                    // The body stream is opened only for a 200 with a content type; stream mode
                    // hands it over unread.
                    inputStream = connection.getInputStream();
                }
            }
            else
            {
                // Non-200 GET: any error body is drained into a scratch buffer and dropped, then
                // the failure is reported to WebPageUtils.
                byte[] temp = new byte[8192];
                InputStream eis = null;
                try
                {
                    eis = connection.getErrorStream();
                    if (eis != null)
                    {
                        while (eis.read(temp) > 0)
                        {
                        }
                    }
                }
                catch (Exception e)
                {
                    // Ignore.
                }

                WebPageUtils.onFetchFailed(url);
                // A 3xx mirrors the HEAD case. Any other error in stream mode closes the
                // connection and sets connHolder to null, which CachingInputStream treats as
                // failure.
                if ((responseCode >= HttpURLConnection.HTTP_MULT_CHOICE) && (responseCode < HttpURLConnection.HTTP_BAD_REQUEST))
                {
                    if (fetchStream != null)
                    {
                        fetchStream[0] = null;
                        if (connHolder != null)
                        {
                            connHolder[0] = connection;
                        }
                        if (originalSize != null)
                        {
                            originalSize[0] = -1;
                        }
                        if (responseCodeHolder != null)
                        {
                            responseCodeHolder[0] = responseCode;
                        }
                        return null;
                    }
                    else
                    {
                        connection.disconnect();
                        return null;
                    }
                }
                else if (fetchStream != null)
                {
                    connection.disconnect();
                    fetchStream[0] = null;
                    if (connHolder != null)
                    {
                        connHolder[0] = null;
                    }
                    if (originalSize != null)
                    {
                        originalSize[0] = -1;
                    }
                    if (responseCodeHolder != null)
                    {
                        responseCodeHolder[0] = responseCode;
                    }
                    return null;
                }
                else
                {
                    connection.disconnect();
                    return null;
                }
            }

            // Stream-mode success returns here from inside the try, so the cleanup below is
            // skipped and the stream and connection stay open for the caller.
            if (fetchStream != null)
            {
                fetchStream[0] = inputStream;
                if (connHolder != null)
                {
                    connHolder[0] = connection;
                }
                if (originalSize != null)
                {
                    originalSize[0] = fullContentLength;
                }
                if (responseCodeHolder != null)
                {
                    responseCodeHolder[0] = responseCode;
                }
                return null;
            }
            else
            {
                // Reads chunks until read returns 0 or -1; a ByteArrayOutputStream gathers them,
                // so the body size need not be known.
                Arrays.fill(buffer, (byte) 0);
                ByteArrayOutputStream bos = new ByteArrayOutputStream();
                do
                {
                    int writes = inputStream.read(buffer);
                    if (writes <= 0)
                    {
                        break;
                    }
                    bos.write(buffer, 0, writes);
                }
                while (true);
                data = bos.toByteArray();
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

        // Reached by buffered mode and after exceptions; it closes what was opened.
        if (inputStream != null)
        {
            try
            {
                inputStream.close();
            }
            catch (Exception e)
            {
            }
        }
        if (connection != null)
        {
            connection.disconnect();
        }

        // data stays null after any exception or early failure, so nothing is cached.
        if (data == null)
        {
            return null;
        }

        boolean saveResult = WebPageCacheLoader.saveIfChanged(url, mime, data);
        if ((isNew != null) && (isNew.length > 0))
        {
            isNew[0] = saveResult;
        }
        return new WebPageUtils.CachedResource(url, mime, data);
    }

    /**
     * Builds a connection that leaves redirects to the caller, so 3xx codes reach it. It times out
     * after 8 seconds on connect and on read, sends the user agent and optional cookie, and
     * bypasses HTTP caches both by header and by setUseCaches.
     */
    public static HttpURLConnection openConnection(URL iri, String cookie, String userAgent) throws IOException
    {
        HttpURLConnection connection = null;

        connection = (HttpURLConnection) iri.openConnection();
        connection.setInstanceFollowRedirects(false);
        connection.setReadTimeout(8000);
        connection.setConnectTimeout(8000);
        connection.setRequestProperty("User-Agent", userAgent);
        if (cookie != null)
        {
            connection.setRequestProperty("Cookie", cookie);
        }
        connection.setRequestProperty("Cache-Control", "no-cache");
        connection.setUseCaches(false);

        return connection;
    }

    /**
     * Writes the entry when none exists, or when the stored bytes read back null or differ;
     * returns true only when it wrote. A byte-identical refetch returns false, so run does not
     * notify the page.
     */
    public static boolean saveIfChanged(String url, String mime, byte[] data)
    {
        if (!WebPageUtils.hasCache(url))
        {
            WebPageUtils.saveCache(url, mime, data);
            return true;
        }
        else
        {
            // Overwrite if the thing saved is truly different.
            byte[] saved = WebPageUtils.readCache(url);
            if ((saved == null) || !Arrays.equals(data, saved))
            {
                WebPageUtils.saveCache(url, mime, data);
                return true;
            }
        }

        return false;
    }

    /**
     * Returns the raw queue type; the worker thread casts each job it removes.
     */
    public static LinkedList getPendingQueue()
    {
        return pendingQueue;
    }

    /**
     * Equality is by URL only, which lets enqueue skip duplicates; two null URLs count as equal.
     */
    @Override
    public boolean equals(Object o)
    {
        if (!(o instanceof WebPageCacheLoader))
        {
            return false;
        }

        if (url == null)
        {
            return url == ((WebPageCacheLoader) o).url;
        }
        else
        {
            return url.equals(((WebPageCacheLoader) o).url);
        }
    }

    /**
     * Runs on the worker thread. It takes the WebView cookie for the URL and fetches into this
     * job's buffer. Only when the cache content changed and the page view still shows this URL
     * does it call onCacheUpdated.
     */
    @Override
    public void run()
    {
        String cookie = CookieManager.getInstance().getCookie(url);
        boolean[] isNew = {false};
        WebPageCacheLoader.fetch(url, userAgent, cookie, buffer, isNew);
        if (isNew[0])
        {
            // Checked so that a page the user has since left is not told about this result.
            if (pageView.getCurrentUrl().equals(url))
            {
                pageView.onCacheUpdated(url);
            }
        }
    }

    /**
     * InputStream that opens its HTTP source lazily on first use and passes bytes through
     * unchanged, copying each into cache. On close it saves the copy unless a failure was marked
     * or the length differs from a positive expected length. A 3xx makes it ask the WebView to
     * load the target URL instead and end the stream.
     */
    public static class CachingInputStream extends InputStream
    {
        public InputStream source = null;
        /**
         * In-memory copy of everything read. It is set to null once flushed or discarded, after
         * which isFull reports true and reads return -1.
         */
        public ByteArrayOutputStream cache = new ByteArrayOutputStream();
        public HttpURLConnection connection = null;
        public String url = null;
        /**
         * Body length from fetchResource, or -1 when unknown; reads stop once cache holds this
         * many bytes.
         */
        public int expectedLength = -1;
        public String mimeType = null;
        public String userAgent = null;
        public String cookie = null;
        public WebView webView = null;
        /**
         * Set after a redirect so ensureOpen makes no further fetch.
         */
        public boolean redirected = false;
        /**
         * Once set, flushCache skips saving; nothing here clears it.
         */
        public boolean failed = false;

        public CachingInputStream(String url, String userAgent, String cookie, WebView webView)
        {
            this.url = url;
            this.userAgent = userAgent;
            this.cookie = cookie;
            this.webView = webView;
        }

        public final void markFailed()
        {
            failed = true;
        }

        /**
         * With a positive expected length, a copy of any other size (say 600 of 1000 bytes after
         * an early close) is discarded rather than saved. Either way cache becomes null, so a
         * flush happens at most once per stream.
         */
        public final void flushCache()
        {
            if (cache == null)
            {
                return;
            }

            int cacheLength = cache.size();
            if (expectedLength > 0)
            {
                if (cacheLength != expectedLength)
                {
                    cache = null;
                    return;
                }
            }

            if (!failed)
            {
                WebPageCacheLoader.save(url, mimeType, cache.toByteArray());
            }

            cache = null;
        }

        /**
         * Also triggers the lazy open; any failure marks the stream failed and returns -1.
         */
        @Override
        public synchronized int available() throws IOException
        {
            if (!ensureOpen())
            {
                return -1;
            }

            try
            {
                return source.available();
            }
            catch (Throwable t)
            {
                markFailed();

                return -1;
            }
        }

        /**
         * Closes the source and connection before flushCache saves the copy; if either close
         * throws, the failure flag is set and the flush is skipped.
         */
        @Override
        public synchronized void close() throws IOException
        {
            try
            {
                if (source != null)
                {
                    source.close();
                    source = null;
                }

                if (connection != null)
                {
                    connection.disconnect();
                    connection = null;
                }

                if (cache != null)
                {
                    flushCache();
                }
            }
            catch (Throwable t)
            {
                markFailed();
            }

            redirected = false;
        }

        /**
         * isFull is checked before ensureOpen, so once the expected length is reached or the cache
         * is flushed, -1 comes back without touching the network. Each byte read is also appended
         * to the cache; errors mark the stream failed and look like end of stream.
         */
        @Override
        public synchronized int read() throws IOException
        {
            if (isFull())
            {
                return -1;
            }

            if (!ensureOpen())
            {
                return -1;
            }

            try
            {
                int b = source.read();
                if (b >= 0)
                {
                    cache.write(b);
                }

                return b;
            }
            catch (Throwable t)
            {
                markFailed();

                return -1;
            }
        }

        /**
         * Copies only the readCount bytes actually read, so a short read of 300 bytes into an
         * 8192-byte array adds 300 bytes to the cache.
         */
        @Override
        public synchronized int read(byte[] b) throws IOException
        {
            if (isFull())
            {
                return -1;
            }

            if (!ensureOpen())
            {
                return -1;
            }

            try
            {
                int readCount = source.read(b);
                if (readCount > 0)
                {
                    cache.write(b, 0, readCount);
                }

                return readCount;
            }
            catch (Throwable t)
            {
                markFailed();

                return -1;
            }
        }

        /**
         * Copies from off, where the source wrote, so the cache keeps the bytes in stream order.
         */
        @Override
        public synchronized int read(byte[] b, int off, int len) throws IOException
        {
            if (isFull())
            {
                return -1;
            }

            if (!ensureOpen())
            {
                return -1;
            }

            try
            {
                int readCount = source.read(b, off, len);
                if (readCount > 0)
                {
                    cache.write(b, off, readCount);
                }

                return readCount;
            }
            catch (Throwable t)
            {
                markFailed();

                return -1;
            }
        }

        /**
         * True when the cache is gone or holds at least expectedLength bytes; with an unknown
         * length (-1), only a missing cache counts. Example: expected 1000 and cached 1000 gives
         * true.
         */
        public final boolean isFull()
        {
            if (cache == null)
            {
                return true;
            }

            int cacheLength = cache.size();
            return ((expectedLength >= 0) && (cacheLength >= expectedLength));
        }

        /**
         * On first use, opens the source through fetchResource in stream mode and copies the
         * holder values into the fields; returns true only when a source is open. A missing
         * connection means failure. A 3xx resolves Location and, if it names a different URL,
         * posts a WebView load of it, then fails so the stream ends.
         */
        public final boolean ensureOpen()
        {
            if ((source != null) && (connection != null))
            {
                return true;
            }

            if (!redirected)
            {
                InputStream[] eis = {null};
                HttpURLConnection[] conHolder = {null};
                int[] sizeHolder = {-1};
                // The MIME holder starts empty and keeps that value when the fetch stops before a
                // 200.
                String[] mimeHolder = {""};
                int[] codeHolder = {-1};

                WebPageCacheLoader.fetchResource(url, userAgent, cookie, null, null, eis, mimeHolder, sizeHolder, conHolder, codeHolder);

                source = eis[0];
                connection = conHolder[0];
                expectedLength = sizeHolder[0];
                mimeType = mimeHolder[0];
                int code = codeHolder[0];
                if (connection == null)
                {
                    markFailed();

                    return false;
                }
                else if ((code >= HttpURLConnection.HTTP_MULT_CHOICE) && (code < HttpURLConnection.HTTP_BAD_REQUEST))
                {
                    String location = connection.getHeaderField("Location");
                    if (location != null)
                    {
                        String tempLocation = location.toLowerCase();
                        if (!tempLocation.startsWith("http://") && !tempLocation.startsWith("https://"))
                        {
                            try
                            {
                                URL thisUrl = new URL(url);
                                if (!tempLocation.startsWith("/"))
                                {
                                    String path = thisUrl.getPath();
                                    String stuff = path.substring(0, path.lastIndexOf('/'));
                                    location = thisUrl.getProtocol() + "://" + thisUrl.getHost() + stuff
                                        + "/" + location;
                                }
                                else
                                {
                                    location = thisUrl.getProtocol() + "://" + thisUrl.getHost()
                                        + location;
                                }
                            }
                            catch (Exception e)
                            {

                            }
                        }
                    }

                    // A Location equal to the current URL triggers no load; either way the stream
                    // then fails.
                    if (!TextUtils.equals(location, url))
                    {
                        markFailed();

                        redirected = true;
                        final String redirectUrl = location;
                        // The load is posted through ThreadManager and is skipped if the WebView
                        // already shows the target.
                        ThreadManager.getInstance().post(new Runnable()
                        {
                            @Override
                            public void run()
                            {
                                if (!TextUtils.equals(webView.getUrl(), redirectUrl))
                                {
                                    webView.loadUrl(redirectUrl);
                                }
                            }
                        });
                    }

                    markFailed();

                    return false;
                }
                else if (source == null)
                {
                    markFailed();

                    return false;
                }
            }
            else
            {
                // After a redirect no new fetch is made, so every read ends at once.
                return false;
            }

            return true;
        }
    }
}
