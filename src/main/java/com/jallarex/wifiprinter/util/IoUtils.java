package com.jallarex.wifiprinter.util;

import java.io.Closeable;
import java.io.IOException;

/**
 * Closing helpers for streams and sockets; a failure to close is ignored.
 */
public final class IoUtils {

    private IoUtils() {
    }

    public static void close(Closeable closeable) {
        closeQuietly(closeable);
    }

    public static void closeQuietly(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (IOException ignored) {
        }
    }
}
