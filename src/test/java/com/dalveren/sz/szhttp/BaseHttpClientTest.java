package com.dalveren.sz.szhttp;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.http.GET;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BaseHttpClientTest {

  public static class Shop {
    public String name;
  }

  interface ShopApi {
    @GET("shop")
    HttpCall<Shop> getShop();
  }

  static class Client extends BaseHttpClient {
    static String baseUrl;

    @Override
    public String getBaseUrl() {
      return baseUrl;
    }

    @Override
    public OkHttpClient getOkHttpClient() {
      return new OkHttpClient();
    }

    @Override
    public Executor getCallbackExecutor() {
      return Runnable::run;
    }

    @Override
    public HttpReporter.ReporterFactory getReporterFactory() {
      return () -> new HttpReporter() {
        @Override public void beforeExecute(Request request, String extra) {}
        @Override public void fail(int httpCode, int omsCode, int clientCode, String msg, String extra) {}
        @Override public void success() {}
      };
    }
  }

  private HttpServer server;

  private CompletableFuture<Object> call(int status, String body) throws Exception {
    server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
    server.createContext("/api/shop", exchange -> {
      byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
      exchange.getResponseHeaders().add("Content-Type", "application/json");
      exchange.sendResponseHeaders(status, bytes.length);
      try (OutputStream out = exchange.getResponseBody()) {
        out.write(bytes);
      }
    });
    server.start();
    Client.baseUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/api/";

    CompletableFuture<Object> outcome = new CompletableFuture<>();
    new Client().createService(ShopApi.class).getShop().enqueue(new HttpCallback<Shop>() {
      @Override
      public void onSuccess(Shop data) {
        outcome.complete(data);
      }

      @Override
      public void onError(HttpError error) {
        outcome.complete(error);
      }
    });
    return outcome;
  }

  @After
  public void stopServer() {
    if (server != null) {
      server.stop(0);
    }
  }

  @Test
  public void parsedDataReachesOnSuccess() throws Exception {
    Object result = call(200, "{\"code\":0,\"data\":{\"name\":\"Toko\"}}").get(10, TimeUnit.SECONDS);

    assertEquals("Toko", ((Shop) result).name);
  }

  @Test
  public void serverErrorReachesOnError() throws Exception {
    Object result = call(500, "oops").get(10, TimeUnit.SECONDS);

    assertEquals(500, ((HttpError) result).errorCode());
  }

  @Test
  public void nonZeroBusinessCodeReachesOnError() throws Exception {
    HttpError error = (HttpError) call(200, "{\"error\":42,\"msg\":\"shop closed\"}").get(10, TimeUnit.SECONDS);

    assertEquals(42, error.errorCode());
    assertEquals("shop closed", error.errorMsg());
  }

  @Test
  public void aClonedCallIsSentAgain() throws Exception {
    call(200, "{\"code\":0,\"data\":{\"name\":\"Toko\"}}").get(10, TimeUnit.SECONDS);
    HttpCall<Shop> shop = new Client().createService(ShopApi.class).getShop();
    assertEquals("Toko", shop.execute().name);

    // A retry runs a clone of the call that has already been sent.
    assertEquals("Toko", shop.clone().execute().name);
  }
}
