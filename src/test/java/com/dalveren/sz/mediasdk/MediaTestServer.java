package com.dalveren.sz.mediasdk;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

/**
 * A server on this machine standing for the media server: the configured server's setting points
 * at it. The app reads that setting once per process, so a class that starts this (in @BeforeClass,
 * before the app starts) runs in a JVM of its own (pom: start-test). Each path is answered with
 * the body put for it in replies; a key "path?name=value" answers only the requests of path that
 * carry that parameter, ahead of the plain path.
 */
public final class MediaTestServer {
    public static final Map<String, String> replies = new ConcurrentHashMap<>();
    public static final List<String> requests = new CopyOnWriteArrayList<>();
    private static HttpServer server;

    private MediaTestServer() {
    }

    /** Starts the server and points the configured server at it; returns its address. */
    public static String start() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            requests.add(exchange.getRequestURI().toString());
            String reply = reply(exchange.getRequestURI().getPath(), exchange.getRequestURI().getRawQuery());
            byte[] out = (reply == null ? "" : reply).getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(reply == null ? 404 : 200, out.length == 0 ? -1 : out.length);
            try (OutputStream stream = exchange.getResponseBody()) {
                stream.write(out);
            }
        });
        server.start();
        System.setProperty("app.server.domain", "127.0.0.1:" + server.getAddress().getPort());
        System.setProperty("app.server.scheme", "http");
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    private static String reply(String path, String query) {
        String best = null;
        for (String key : replies.keySet()) {
            String[] parts = key.split("\\?", 2);
            if (path.equals(parts[0]) && (parts.length == 1 || ("&" + query + "&").contains("&" + parts[1] + "&"))
                    && (best == null || key.length() > best.length())) {
                best = key;
            }
        }
        return best == null ? null : replies.get(best);
    }

    public static void stop() {
        server.stop(0);
    }

    /** Waits for the app's start (its tasks run on the scheduler's threads) to set up the media SDK. */
    public static void awaitSdk() throws InterruptedException {
        await(() -> MediaSDKSupportLibrary.get().getApplicationContext() != null);
    }

    /** Runs the main looper until done holds (10 s at most), as the replies come on other threads. */
    public static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
        }
    }
}
