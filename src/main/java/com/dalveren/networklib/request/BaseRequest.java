package com.dalveren.networklib.request;

import com.google.gson.Gson;
import com.dalveren.networklib.config.CacheType;
import com.dalveren.networklib.config.NetworkConfig;
import com.dalveren.networklib.config.RequestDataType;
import com.dalveren.networklib.config.RequestMethodType;
import com.dalveren.networklib.config.RequestType;
import com.dalveren.networklib.log.NetworkLogger;
import com.dalveren.networklib.utils.Md5Util;
import com.dalveren.networklib.utils.NetworkUtil;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Map;

import okhttp3.Headers;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.json.JSONObject;

/**
 * Holds request settings; subclasses only supply the body. URL, response type and cache key are
 * all derived from these fields.
 */
public abstract class BaseRequest<R> implements NetRequest<R> {
  public RequestMethodType method = RequestMethodType.HTTPPOST;
  public static Gson gson = new Gson();
  public Type responseType= null;
  public String url = null;

  public CallHolder call= null;

  public Object body = null;
  public Map<String, Object> bodyParams = null;
  public Map<String, String> encodedQueryParams = null;
  public Map<String, Object> encodedFormFields = null;
  public Map<String, String> queryParams = null;
  public Map<String, Object> jsonParams = null;

  public Map<String, String> headers = null;

  public RequestDataType dataType=null;

  public Map<String, Object> multipartFields = null;

  public CacheType cacheType=CacheType.NET_ONLY;

  public String resolvedUrl;

  public String contentType = null;

  public NetworkConfig config = null;


  @Override
  public Type getResponseType() {
    // Resolved once and cached. Reflection works only when the runtime class directly extends a
    // class with a concrete class argument; new FormRequest<X>() or a parameterized argument gives
    // null, so setResponseType is needed then.
    if(responseType== null) {
      try {
        responseType = (Class) ((ParameterizedType) getClass()
                .getGenericSuperclass()).getActualTypeArguments()[0];
      } catch (Exception e) {
        NetworkLogger.info("IRequest", "getRealType fail ");
      }
    }
    return responseType;
  }

  @Override
  public CacheType getCacheType() {
    return cacheType;
  }

  @Override
  public void setCall(CallHolder call){
    this.call=call;
  };

  @Override
  public void cancel() {
    // Does nothing until setCall has supplied a holder with a call.
    if(call!=null){
      if(call.getCall()!=null){
        call.getCall().cancel();
      }
    }
  }


  /**
   * A body from buildBody always makes the request a POST; without one OkHttp's default GET is
   * used. The method field is not consulted here.
   */
  @Override
  public RequestHolder build() {
    Request.Builder requestBuilder = new Request.Builder().url(getUrl());
    if (headers != null) {
      requestBuilder.headers(buildHeaders(headers));
    }

    RequestBody body = buildBody();
    if (body != null) {
      requestBuilder.post(body);
    }
    RequestHolder holder = new RequestHolder();

    Request rawRequest = requestBuilder.build();
    holder.setRequest(rawRequest);
    return holder;
  }

  public abstract RequestBody buildBody();

  public String getUrl() {

    // Built once and cached, so query params set after the first call, e.g. one made by
    // getCacheKey, are ignored.
    if (this.resolvedUrl != null) {
      return this.resolvedUrl;
    } else {
      // Absolute http(s) URLs are used as is; otherwise config must be set, and its base URL is
      // joined to url with exactly one slash.
      if (url.toLowerCase().startsWith("http://") || url.toLowerCase().startsWith("https://")) {
        this.resolvedUrl = url;
      } else {
        String host = this.config.getBaseUrl();
        boolean hostEndWith = host.endsWith("/");
        boolean urlStartWithSlash = url.startsWith("/");
        if(hostEndWith&&urlStartWithSlash){
          host=host.substring(0,host.length()-1);
        }else if(!hostEndWith&&!urlStartWithSlash){
          host+="/";
        }

        this.resolvedUrl = host + url;
      }

      // Already-encoded params are appended before plain ones.
      if (encodedQueryParams != null) {
        this.resolvedUrl = NetworkUtil.appendQueryParams(resolvedUrl, encodedQueryParams, true);
      }

      if (this.queryParams != null) {
        this.resolvedUrl = NetworkUtil.appendQueryParams(resolvedUrl, queryParams, false);
      }


      return this.resolvedUrl;
    }
  }

  public Headers buildHeaders(Map<String, String> headerMap) {
    Headers.Builder builder = new Headers.Builder();
    for (Map.Entry<String, String> entry : headerMap.entrySet()) {
      builder.add(entry.getKey(), entry.getValue());
    }

    return builder.build();
  }

  @Override
  public String getCacheKey(){
    // Key is the MD5 of the URL with query, form, multipart and JSON params, the body and the cache
    // key factor; headers take no part, and config must be set.
    StringBuilder b=new StringBuilder();
    b.append(getUrl());
    if(bodyParams != null){
      JSONObject jo=new JSONObject(bodyParams);
      b.append(jo.toString());
    }
    if(jsonParams != null){
      JSONObject jo2=new JSONObject(jsonParams);
      b.append(jo2.toString());
    }
    if(encodedFormFields != null){
      b.append(new JSONObject(encodedFormFields).toString());
    }
    if(multipartFields != null){
      b.append(new JSONObject(multipartFields).toString());
    }

    // The body counts only for JSON or STRING data types; a serialization failure is printed and
    // the key is built without it.
    if(body!=null&&dataType!=null){
      try{
        String body_string=null;
        if(dataType==RequestDataType.JSON){
          body_string=gson.toJson(body);
        }else if(dataType==RequestDataType.STRING){
          body_string=body.toString();
        }
        if(body_string!=null){
          b.append(body_string);
        }
      }catch(Exception e){
        e.printStackTrace();
      }
    }
    //缓存配置影响返回的数据格式，作为key的一个因子
    if(config.getCacheConfig() !=null){
      b.append(config.getCacheConfig().getKeyFactor());
    }
    String key= Md5Util.md5(b.toString());
    NetworkLogger.debug("AbsRequest", "getCacheKey: " + key);

    return key;
  }

  /**
   * set the request 's params before #build()
   * @param map
   */
  public void setEncodedFormFields(Map map) {
    encodedFormFields = map;
  }

  public void setQueryParams(Map map) {
    queryParams = map;
  }

  public void setFormFields(Map map) {
    bodyParams = map;
  }

  public void setHeaders(Map<String, String> headers) {
    this.headers = headers;
  }

  public void setContentType(String contentType) {
    this.contentType = contentType;
  }

  public void setJsonParams(Map<String, Object> jsonParams) {
    this.jsonParams = jsonParams;
  }

  public void setConfig(NetworkConfig config) {
    this.config = config;
    if (config == null) {
      throw new IllegalArgumentException("the NetWorkConfig is null!! ");
    }
  }

  public void setRequestType(RequestType type) {

  }

  public void setMultipartFields(Map<String, Object> multipartFields){
    this.multipartFields=multipartFields;

  }

  public void setBody(Object body){
    this.body = body;
  }

  public void setDataType(RequestDataType type){
    this.dataType=type;
  }

  public void setMethod(RequestMethodType method) {
    this.method = method;
  }

  public void setResponseType(Type responseType) {
    this.responseType = responseType;
  }

  public void setUrl(String url) {
    this.url = url;
  }


  public void setEncodedQueryParams(Map map) {
    encodedQueryParams = map;
  }
}
