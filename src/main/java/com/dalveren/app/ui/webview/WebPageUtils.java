package com.dalveren.app.ui.webview;

import android.webkit.MimeTypeMap;

import com.dalveren.app.application.ShopeeApplication;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

import okio.ByteString;

/**
 * The disk cache of web page resources that WebPageCacheLoader fills: one data file and one mime
 * file per url, named by the url's MD5, in the app's cache folder.
 */
public final class WebPageUtils {

    private static final String CACHE_DIR = "web_page_cache";
    private static final String MIME_SUFFIX = ".mime";

    private WebPageUtils() {
    }

    /** A fetched resource: its url, mime type and bytes. */
    public static class CachedResource {
        public final String url;
        public final String mime;
        public final byte[] data;

        public CachedResource(String url, String mime, byte[] data) {
            this.url = url;
            this.mime = mime;
            this.data = data;
        }
    }

    /** The url to request: the fragment (after '#') is never sent to the server. */
    public static String toRequestUrl(String url) {
        int hash = url.indexOf('#');
        return hash < 0 ? url : url.substring(0, hash);
    }

    /**
     * Whether a HEAD request must first give the full length: text resources are usually sent
     * compressed, so the GET's length is not the resource's; a url with no known type counts as
     * text.
     */
    public static boolean needsHeadRequest(String url, String mime) {
        String type = mime != null ? mime : guessMime(url);
        return type == null || type.startsWith("text/") || type.contains("javascript") || type.contains("json");
    }

    /** A failed fetch drops what is cached for the url, so it is not served again. */
    public static void onFetchFailed(String url) {
        File data = dataFile(url);
        data.delete();
        mimeFile(data).delete();
    }

    public static synchronized boolean hasCache(String url) {
        return dataFile(url).isFile();
    }

    /** The cached bytes of the url, or null when none are cached or they can't be read. */
    public static synchronized byte[] readCache(String url) {
        File file = dataFile(url);
        if (!file.isFile()) {
            return null;
        }
        try {
            return readAll(file);
        } catch (IOException e) {
            return null;
        }
    }

    public static synchronized void saveCache(String url, String mime, byte[] data) {
        File file = dataFile(url);
        try {
            writeAll(mimeFile(file), mime == null ? new byte[0] : mime.getBytes(StandardCharsets.UTF_8));
            File temp = new File(file.getPath() + ".tmp");
            writeAll(temp, data);
            if (!temp.renameTo(file)) {
                temp.delete();
            }
        } catch (IOException e) {
            file.delete();
        }
    }

    /** Drops the whole cache, so every page is fetched anew. */
    public static synchronized void refresh() {
        File[] files = cacheDir().listFiles();
        if (files == null) {
            return;
        }
        for (File f : files) {
            f.delete();
        }
    }

    private static String guessMime(String url) {
        String ext = MimeTypeMap.getFileExtensionFromUrl(toRequestUrl(url));
        return ext == null || ext.isEmpty() ? null : MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext.toLowerCase());
    }

    private static File cacheDir() {
        File dir = new File(ShopeeApplication.get().getCacheDir(), CACHE_DIR);
        dir.mkdirs();
        return dir;
    }

    private static File dataFile(String url) {
        return new File(cacheDir(), ByteString.encodeUtf8(toRequestUrl(url)).md5().hex());
    }

    private static File mimeFile(File dataFile) {
        return new File(dataFile.getPath() + MIME_SUFFIX);
    }

    private static byte[] readAll(File file) throws IOException {
        try (InputStream in = new FileInputStream(file)) {
            byte[] out = new byte[(int) file.length()];
            int n = 0;
            while (n < out.length) {
                int r = in.read(out, n, out.length - n);
                if (r < 0) {
                    break;
                }
                n += r;
            }
            return out;
        }
    }

    private static void writeAll(File file, byte[] data) throws IOException {
        try (OutputStream out = new FileOutputStream(file)) {
            out.write(data);
        }
    }
}
