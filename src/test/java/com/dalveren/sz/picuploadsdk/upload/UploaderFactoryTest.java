package com.dalveren.sz.picuploadsdk.upload;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.dalveren.sz.picuploadsdk.bean.SignatureBean;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The image upload to the USS service, as BaseUploadManager drives it: upload(...) then start(). */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class UploaderFactoryTest {

  private HttpServer server;

  @After
  public void stop() {
    if (server != null) {
      server.stop(0);
    }
  }

  private UploadTypes.PublishResult publish(String path, AtomicReference<String> url,
      AtomicReference<byte[]> body) throws Exception {
    server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
    server.createContext("/", exchange -> {
      url.set(exchange.getRequestURI().getPath());
      body.set(exchange.getRequestBody().readAllBytes());
      byte[] out = "{\"code\":0,\"data\":{\"fid\":\"f1\"}}".getBytes(StandardCharsets.UTF_8);
      exchange.sendResponseHeaders(200, out.length);
      try (OutputStream stream = exchange.getResponseBody()) {
        stream.write(out);
      }
    });
    server.start();

    SignatureBean bean = new SignatureBean();
    bean.setServiceid("shopeeuss");
    bean.setToken("token");
    bean.setBucket("bucket");
    bean.setUploaddomain("http://127.0.0.1:" + server.getAddress().getPort());
    bean.setPlaydomain("http://play");
    CompletableFuture<UploadTypes.PublishResult> done = new CompletableFuture<>();
    Uploader uploader = UploaderFactory.createUploader(bean, RuntimeEnvironment.getApplication(),
        new UploadTypes.UploadCallback() {
          @Override public void onProgress(long finishBytes, long totalBytes) {}
          @Override public void onProgressDetail(int index, int total, long finish, long all) {}
          @Override public void onStartPublish(String imageId) {}
          @Override public void onImagesPublished(UploadTypes.ImagePublishResult result) {}
          @Override public void onPublishResult(UploadTypes.PublishResult result) {
            done.complete(result);
          }
        }).first;
    uploader.upload(path, "key1", bean, 0, false);
    uploader.start();
    return done.get(10, TimeUnit.SECONDS);
  }

  @Test
  public void startSendsTheFileAndReportsItsUrl() throws Exception {
    File file = File.createTempFile("image", ".jpg");
    Files.write(file.toPath(), new byte[] {1, 2, 3});
    AtomicReference<String> url = new AtomicReference<>();
    AtomicReference<byte[]> body = new AtomicReference<>();

    UploadTypes.PublishResult result = publish(file.getPath(), url, body);

    assertEquals(0, result.retCode);
    assertEquals("/api/v3/bucket/key1", url.get());
    assertArrayEquals(new byte[] {1, 2, 3}, body.get());
    assertEquals("http://play/key1", result.videoUrl);
  }

  @Test
  public void aMissingFileIsReportedWithoutARequest() throws Exception {
    AtomicReference<String> url = new AtomicReference<>();

    UploadTypes.PublishResult result = publish("/no/such/image.jpg", url, new AtomicReference<>());

    assertEquals(4002, result.retCode);
    assertEquals(null, url.get());
  }
}
