package com.dalveren.sz.picuploadsdk;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.os.SystemClock;

import com.dalveren.sz.picuploadsdk.bean.SignatureBean;
import com.dalveren.sz.picuploadsdk.bean.UploadSignatureInfo;
import com.dalveren.sz.picuploadsdk.upload.UploadTypes;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

import org.junit.AfterClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Two pictures published with a signature in hand, as VideoUploader publishes: each is sent to the
 * signature's storage service and then notified to the image API on the configured server (both a
 * server on this machine). The server setting is read once per process, so the pom runs this class
 * in a JVM of its own.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class UploadControllerTest {

    private static final List<String> requests = new CopyOnWriteArrayList<>();
    private static final HttpServer server = start();

    private static HttpServer start() {
        try {
            HttpServer s = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            s.createContext("/", exchange -> {
                String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
                requests.add(exchange.getRequestURI().getPath() + " " + body);
                byte[] out = "{\"code\":0,\"data\":{\"fid\":\"f1\"}}".getBytes(StandardCharsets.UTF_8);
                exchange.sendResponseHeaders(200, out.length);
                try (OutputStream stream = exchange.getResponseBody()) {
                    stream.write(out);
                }
            });
            s.start();
            System.setProperty("app.server.domain", "127.0.0.1:" + s.getAddress().getPort());
            System.setProperty("app.server.scheme", "http");
            return s;
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    @AfterClass
    public static void stop() {
        server.stop(0);
    }

    private static String jpeg(String name) throws IOException {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        Files.write(file.toPath(), new byte[] {(byte) 0xFF, (byte) 0xD8, 1, 2, 3, (byte) 0xFF, (byte) 0xD9});
        return file.getPath();
    }

    @Test
    public void twoPicturesAreUploadedAndNotified() throws Exception {
        SignatureBean bean = new SignatureBean();
        bean.setServiceid("shopeeuss");
        bean.setToken("token");
        bean.setBucket("bucket");
        bean.setUploaddomain("http://127.0.0.1:" + server.getAddress().getPort());
        bean.setPlaydomain("http://play");
        UploadSignatureInfo signature = new UploadSignatureInfo();
        signature.setServices(Arrays.asList(bean));
        signature.setmImgIds(new String[] {"img1", "img2"});
        signature.setTokenStartTime(SystemClock.elapsedRealtime());
        signature.setExpire(60000);

        CompletableFuture<UploadTypes.ImagePublishResult> done = new CompletableFuture<>();
        new UploadController(RuntimeEnvironment.getApplication(), 7).publishImages(7,
                new String[] {jpeg("a.jpg"), jpeg("b.jpg")}, signature, new UploadController.UploadCallback() {
                    @Override public void onProgress(long uploaded, long total) {}
                    @Override public void onImageProgress(int index, int count, long uploaded, long total) {}
                    @Override public void onSuccess(UploadTypes.ImagePublishResult result) {
                        done.complete(result);
                    }
                    @Override public void onComplete(UploadTypes.ImagePublishResult result) {
                        done.complete(result);
                    }
                    @Override public void onPublishFailure(int errcode) {}
                });
        UploadTypes.ImagePublishResult result = done.get(30, TimeUnit.SECONDS);

        assertEquals(0, result.retCode);
        assertArrayEquals(new String[] {"http://play/img1", "http://play/img2"}, result.imageUrls);
        int uploads = 0, notifies = 0;
        for (String request : requests) {
            uploads += request.startsWith("/api/v3/bucket/img") ? 1 : 0;
            notifies += request.startsWith("/uploadapi/api/v1/image/notify ") && request.contains("img") ? 1 : 0;
        }
        assertEquals(requests.toString(), 2, uploads);
        assertEquals(requests.toString(), 2, notifies);
    }
}
