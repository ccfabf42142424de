/*
 * Turns a request config into a running network request. execute splits a RequestConfig into its
 * request type and builder type and passes them, with the params, result class and callback, to
 * createRequest. For GET, POST, PB3 and NEW_PB3, createRequest picks the matching builder,
 * attaches the params, builds the request, starts it with the result class and callback, and
 * returns it as a Cancelable. TCP and PB build nothing, and a null type returns null at once.
 * getInstance always yields the same engine, held by SingletonHolder.
 */
package com.dalveren.network;

import androidx.annotation.NonNull;

import com.dalveren.network.base.BaseRequest;
import com.dalveren.network.base.interfaces.Cancelable;
import com.dalveren.network.base.interfaces.NetRequest;
import com.dalveren.network.base.interfaces.RequestBuilder;
import com.dalveren.network.base.interfaces.RequestParams;
import com.dalveren.network.base.interfaces.ResponseCallback;
import com.dalveren.network.http.get.GetRequest;
import com.dalveren.network.http.pb3.Pb3ErrorHttpClient;
import com.dalveren.network.http.pb3.Pb3HttpClient;
import com.dalveren.network.http.post.HttpPost;

public class NetEngine {

  public BaseRequest[] engines;

  public enum RequestType {
    TCP,
    GET,
    POST,
    PB,
    PB3,
    NEW_PB3
  }

  public enum BuilderType {
    DEFAULT,
    POST_FORM,
    POST_MULTIPART
  }

  public interface RequestConfig {

    RequestType getRequestType();

    BuilderType getBuilderType();
  }

  public NetEngine() {

  }

  public static NetEngine getInstance() {
    return SingletonHolder.getInstance();
  }

  /**
   * The instance is created when this holder class is initialized, which the JVM does once,
   * thread-safely, on first access through getInstance.
   */
  public static final class SingletonHolder {

    public static final NetEngine instance = new NetEngine();

    public static NetEngine getInstance() {
      return instance;
    }
  }


  public <T> Cancelable execute(RequestConfig requestConfig, RequestParams params, Class<T> resClass, @NonNull ResponseCallback<T> callback) {
    return createRequest(requestConfig.getRequestType(), requestConfig.getBuilderType(), params, resClass, callback);
  }

  public <T> Cancelable createRequest(RequestType type, BuilderType builderType, RequestParams params, Class<T> resClass, ResponseCallback<T> callback) {

    // BaseRequest.getRequestType() is not implemented, so any registered engine ends the request with a throw
    if (engines != null && engines.length > 0) {
      engines[0].getRequestType();
      throw null;
    }

    RequestBuilder builder = null;
    NetRequest conn = null;
    if (type == null) {
      return null;
    }
    switch (type) {
      case GET:
        builder = new GetRequest.GetRequestBuilder();
        builder.setParams(params);
        conn = builder.build();
        break;

      case POST:
        // A null or DEFAULT builder type both fall back to DefaultBuilder; only POST_FORM and
        // POST_MULTIPART choose a different builder.
        if (builderType == null) {
          builder = new HttpPost.DefaultBuilder();
        } else if (builderType == BuilderType.POST_FORM) {
          builder = new HttpPost.FormBuilder();
        } else if (builderType == BuilderType.POST_MULTIPART) {
          builder = new HttpPost.MultipartBuilder();
        } else {
          builder = new HttpPost.DefaultBuilder();
        }
        conn = builder.setParams(params).build();
        break;

      case PB3:
        builder = new Pb3HttpClient.Builder();
        builder.setParams(params);
        conn = builder.build();
        break;

      case NEW_PB3:
        builder = new Pb3ErrorHttpClient.Builder();
        builder.setParams(params);
        conn = builder.build();
        break;

      // TCP and PB leave conn null, so nothing runs and null is returned to the caller.
      case TCP:
        break;

      case PB:
      default:
        break;
    }

    // The request is started here before it is returned, so the Cancelable the caller receives
    // belongs to a request that is already running.
    if (conn != null) {
      conn.execute(resClass, callback);
    }

    return conn;
  }
}
