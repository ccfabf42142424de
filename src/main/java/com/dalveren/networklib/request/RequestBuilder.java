/*
 * Collects request settings in public fields and chainable setters, then build turns them into a
 * concrete BaseRequest. build requires a NetworkConfig, derives the data type from a non-null
 * body, and lets createRequest choose the subclass. It then copies each setting onto that subclass
 * and returns it as a NetRequest. createRequest picks a form request for form params or file data
 * types; otherwise it follows the request type, falls back to the config's type, and finally to
 * the protobuf request.
 */
package com.dalveren.networklib.request;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalveren.networklib.config.CacheType;
import com.dalveren.networklib.config.NetworkConfig;
import com.dalveren.networklib.config.RequestDataType;
import com.dalveren.networklib.config.RequestMethodType;
import com.dalveren.networklib.config.RequestType;
import com.dalveren.networklib.utils.NetworkUtil;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

public class RequestBuilder<R> {
    /**
     * Set by build to the request it created; the same object is what build returns.
     */
    public BaseRequest<R> request;

    //请求一般属性
    public RequestMethodType method;
    public String cacheKey;
    public String url;             //请求的 url
    public Type responseType;  //请求的 实体类型
    public Object body;        //请求的json body 对象
    public Map<String, String> headers;    //http header 对象
    public Map<String, String> extraHeaders;
    public Map<String, Object> formParams; //http 请求的 formParams
    public Map<String, String> params;     //http 请求的 params
    public Map<String, String> tags;       //http 请求的 tags
    public Map<String, String> cookies;    //http 请求的 cookies
    public Map<String,Object> fileParams;  //http 请求的 fileParams


    //额外的配置参数, 会覆盖全局的配置参数
    public RequestDataType dataType = null;
    /**
     * Required by build; createRequest also reads its request type as the default.
     */
    public NetworkConfig config = null;
    public RequestType requestType= null;

    public RequestBuilder() {
        CacheType cacheType = CacheType.NET_ONLY;
    }

    public static <R> RequestBuilder<R> create() {
        return new RequestBuilder<R>() {};
    }

    /**
     * Throws IllegalArgumentException when no config was set. A non-null body replaces any data
     * type already held with the one NetworkUtil derives from it.
     */
    public NetRequest<R> build() {
        if (config == null) {
            throw new IllegalArgumentException("the NetWorkConfig is null!! ");
        }
        if (body != null) {
            dataType = NetworkUtil.getRequestDataType(body);
        }

        // Must follow the data-type step, because createRequest uses dataType to detect file
        // uploads; it also fills requestType from the config when unset, and that value is passed
        // on just below.
        request = createRequest();
        request.setConfig(config);
        request.setDataType(dataType);
        request.setRequestType(requestType);

        request.setUrl(url);

        request.setEncodedQueryParams(tags);

        request.setQueryParams(cookies); // cookies

        request.setHeaders(extraHeaders);

        request.setMethod(method);
        // Only a set map replaces the cookies' query params and the extra headers set above.
        if (params != null) {
            request.setQueryParams(params);
        }

        if (headers != null) {
            request.setHeaders(headers);
        }
        // The form params go to the request as its JSON params; a non-null map also made
        // createRequest pick FormRequest.
        request.setJsonParams(formParams); // json 参数

        //Json body
        request.setBody(body);

        //Multipart params for form multi-part encoded.
        request.setMultipartFields(fileParams);

        request.setContentType(cacheKey);
        request.setResponseType(responseType);
        return request;
    }

    public BaseRequest<R> createRequest(){
        // Form params or a file-type data type take priority over any request type; for example, a
        // JSON request type with non-null formParams still yields a FormRequest.
        if (formParams != null || (dataType != null && NetworkUtil.isFileType(dataType))) {
            // url form 表单请求 或是 文件上传请求
            return new FormRequest<R>(){};
        }

        // 普通类型的请求
        RequestType type = requestType == null? config.getRequestType() : requestType;
        // Written back so that build passes the config's type to the request when the caller set
        // none.
        requestType = type;
        if (type != null) {
            switch (type) {
                case JSON:
                    return new JsonRequest<R>(){};
                case BINARY:
                    return new FormRequest<R>(){};
                case PB:
                    // PB and MESSAGE break out of the switch to the ProtoRequest below, which is
                    // also returned when no type is resolved at all.
                    break;
                case MESSAGE:
                    break;
                case PLAINTEXT:
                    return new PlainTextRequest<R>(){};
            }
        }
        return new ProtoRequest<R>(){};

    }

    public RequestBuilder<R> setMethod(@NonNull RequestMethodType method) {
        this.method = method;
        return this;
    }
    public RequestBuilder<R> setRequestType(@Nullable RequestType type) {
        this.requestType = type;
        return this;
    }
    public RequestBuilder<R> setResponseType(@Nullable Type type) {
        this.responseType = type;
        return this;
    }
    public RequestBuilder<R> setCacheKey(@Nullable String cacheKey) {
        this.cacheKey = cacheKey;
        return this;
    }
    public RequestBuilder<R> setUrl(@NonNull String url) {
        this.url = url;
        return this;
    }
    public RequestBuilder<R> setBody(@Nullable Object body) {
        this.body = body;
        return this;
    }
    public RequestBuilder<R> setFormParams(@Nullable Map<String,Object> formParams) {
        this.formParams = formParams;
        return this;
    }
    public RequestBuilder<R> setHeaders(@Nullable Map<String,String> headers) {
        this.headers = headers;
        return this;
    }
    /**
     * Unlike the other setters this merges. The map is created on the first call, and later calls
     * add to it, with a later value replacing an earlier one for the same key. A null argument
     * still creates the empty map.
     */
    public RequestBuilder<R> addExtraHeaders(@Nullable Map<String,String> extraHeaders) {
        if (this.extraHeaders == null) {
            this.extraHeaders = new HashMap<>();
        }
        if (extraHeaders != null) {
            this.extraHeaders.putAll(extraHeaders);
        }
        return this;
    }
    public RequestBuilder<R> setQueryParams(@Nullable Map<String,String> params) {
        this.params = params;
        return this;
    }
    public RequestBuilder<R> setTags(@Nullable Map tags) {
        this.tags = tags;
        return this;
    }
    public RequestBuilder<R> setCookies(@Nullable Map cookies) {
        this.cookies = cookies;
        return this;
    }
    public RequestBuilder<R> setConfig(@NonNull NetworkConfig config) {
        this.config = config;
        return this;
    }
}
