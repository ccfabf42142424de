/*
 * Runs an HTTP GET through OkHttp and turns the JSON body into an ApiResponse of the caller's
 * result class. The builder carries only params and an optional client. The constructor falls back
 * to the client in NetClientHolder and, for GetRequestParams, takes the shared error handler.
 * execute then builds the Request from the params' URL and headers and enqueues it. Each failure
 * goes to the error handler first, and the callback hears of it only when there is no handler or
 * the handler returns false. The OkHttp call is kept so that cancel can stop it.
 */
package com.dalveren.network.http.get;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.dalveren.network.base.NetClientHolder;
import com.dalveren.network.base.interfaces.ErrorHandler;
import com.dalveren.network.base.interfaces.HttpRequestBuilder;
import com.dalveren.network.base.interfaces.NetRequest;
import com.dalveren.network.base.interfaces.RequestBuilder;
import com.dalveren.network.base.interfaces.RequestParams;
import com.dalveren.network.base.interfaces.ResponseCallback;
import com.dalveren.network.http.other.ApiResponse;
import com.dalveren.network.http.other.ParameterizedTypeImpl;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.Map;
import java.util.Objects;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Headers;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class GetRequest implements NetRequest {

  public static class GetRequestBuilder implements HttpRequestBuilder {

    /**
     * No builder method sets this, so a build normally takes the client from NetClientHolder.
     */
    public OkHttpClient client;

    public RequestParams params;


    @Override
    public RequestBuilder setParams(RequestParams params) {
      this.attachParams(params);
      return this;
    }

    @Override
    public GetRequest build() {
      return new GetRequest(this);
    }


    public HttpRequestBuilder attachParams(RequestParams params) {
      this.params = params;
      return this;
    }

  }

  public OkHttpClient client;

  public Call call;

  public ErrorHandler errorHandler;

  public GetRequestParams params;

  public GetRequest(GetRequestBuilder builder) {
    if (builder.client != null) {
      this.client = builder.client;
    } else {
      // The shared client is cast to OkHttpClient, so configure must have been given one; a null
      // client stops construction at the check below with that message.
      this.client = (OkHttpClient) NetClientHolder.getInstance().getNetClient();
    }

    Objects.requireNonNull(this.client, "ok http client is null !");

    // Params of any other type leave both params and errorHandler null, yet buildRequest reads
    // params when execute runs.
    if (builder.params instanceof GetRequestParams) {
      this.errorHandler = NetClientHolder.getInstance().getErrorHandler();
      this.params = (GetRequestParams) builder.params;
    }
  }

  @Override
  public <T> void execute(Class<T> resClass, ResponseCallback<T> callback) {
    enqueue(resClass, buildRequest(), callback);
  }

  public final <T> void enqueue(final Class<T> tClass, final Request request, final ResponseCallback<T> callback) {
    // Stored before enqueueing so that cancel can reach the running call; each later execute
    // replaces it.
    call = client.newCall(request);

    call.enqueue(new Callback() {
      @Override
      public void onFailure(Call call, IOException e) {

        // Failures with no HTTP response are reported with code -1 and the exception's message.
        if (errorHandler == null || !errorHandler.handleError(-1, e.getMessage())) {

          if(callback==null) {
            return;
          }

          callback.onError(-1, e.getMessage());
        }
      }

      @Override
      public void onResponse(Call call, Response response) throws IOException {
        // string() reads the whole body into memory and closes it, so the body can be read only
        // once.
        String bodyStr = response.body().string();

        // Builds the generic type ApiResponse<tClass> at runtime so that Gson fills data as that
        // class, e.g. ApiResponse<User> for User.class instead of a raw map.
        Type type = new ParameterizedTypeImpl(ApiResponse.class, new Class<?>[]{tClass}, null);

        Gson gson = new Gson();
        ApiResponse<T> apiResponse;
        try {
          apiResponse = gson.fromJson(bodyStr, type);
        } catch (JsonParseException e) {
          apiResponse = null;
        }

        // An empty or unparseable body is reported with the HTTP status instead.
        if (apiResponse == null) {
          if (errorHandler == null || !errorHandler.handleError(response.code(), response.message())) {
            if (callback != null) {
              callback.onError(response.code(), response.message());
            }
          }
          return;
        }

        // Success is judged only by a 2xx HTTP status; apiResponse.code is used only on the error
        // path below.
        if (response.isSuccessful()) {

          // data is null when the JSON has no data field.
          T data = apiResponse.data;

          if(callback==null) {
            return;
          }

          callback.onSuccess(data);
        } else if (errorHandler == null || !errorHandler.handleError(apiResponse.code, apiResponse.message)) {

          if(callback==null) {
            return;
          }

          // On a non-2xx status, the envelope's own code and message are reported, not the HTTP
          // status.
          callback.onError(apiResponse.code, apiResponse.message);
        }

      }
    });
  }

  @Override
  public void cancel() {
    // Before execute there is no call, so cancel does nothing.
    if (call != null) {
      call.cancel();
    }
  }

  /**
   * OkHttp's add checks each name and value and throws IllegalArgumentException for characters it
   * does not allow in headers.
   */
  public final Headers buildHeaders(Map<String, String> headerMap) {
    Headers.Builder headersBuilder = new Headers.Builder();
    for (Map.Entry<String, String> entry : headerMap.entrySet()) {
      headersBuilder.add(entry.getKey(), entry.getValue());
    }
    return headersBuilder.build();
  }

  public final Request buildRequest() {

    Request.Builder reqBuilder = new Request.Builder();

    Map<String, String> headerMap = this.params.getHeaders();
    String urlStr = this.params.getUrl();

    // A null header map just means no custom headers are added.
    if (headerMap != null) {
      reqBuilder.headers(buildHeaders(headerMap));
    }

    // url() throws IllegalArgumentException for a URL OkHttp cannot parse, e.g. one without an
    // http or https scheme, so execute fails before anything is enqueued.
    reqBuilder.url(urlStr);

    return reqBuilder.build();
  }

}
