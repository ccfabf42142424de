package com.dalveren.okretrofit;

import com.dalveren.networklib.config.RequestMethodType;
import com.dalveren.networklib.request.RequestBuilder;
import com.dalveren.okretrofit.http.EncodedNameParam;
import com.dalveren.okretrofit.http.MethodLabel;
import com.dalveren.okretrofit.http.MethodName;
import com.dalveren.okretrofit.http.ParamFlag;
import com.dalveren.okretrofit.http.ParamMarker;
import com.dalveren.okretrofit.http.PlainParamMarker;
import com.dalveren.okretrofit.http.RequestMethod;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

/**
 * Reads one service interface method's annotations (MethodName: GET path, MethodLabel: POST path,
 * RequestMethod: body type; parameters ParamFlag: full URL, PlainParamMarker: headers,
 * ParamMarker: body, EncodedNameParam: query value) and builds its request from call arguments.
 */
public final class ServiceMethod {
    final ApiClientConfig client;
    final Method method;
    final CallAdapter<Object, Object> callAdapter;
    RequestMethodType httpMethod;
    String path;
    com.dalveren.networklib.config.RequestType requestType;

    @SuppressWarnings("unchecked")
    ServiceMethod(ApiClientConfig client, Method method) {
        this.client = client;
        this.method = method;
        MethodName get = method.getAnnotation(MethodName.class);
        MethodLabel post = method.getAnnotation(MethodLabel.class);
        if (get != null) {
            httpMethod = RequestMethodType.HTTPGET;
            path = get.value();
        } else if (post != null) {
            httpMethod = RequestMethodType.HTTPPOST;
            path = post.value();
        } else {
            throw new IllegalArgumentException("No HTTP method annotation on " + method);
        }
        RequestMethod rm = method.getAnnotation(RequestMethod.class);
        requestType = rm == null ? null : rm.value();
        callAdapter = (CallAdapter<Object, Object>) client.callAdapter(method);
    }

    Object invoke(Object[] args) {
        return callAdapter.adapt(new OkCall<Object>(client.requestClient, this, args));
    }

    @SuppressWarnings("unchecked")
    <T> RequestBuilder<T> toRequest(Object[] args) throws java.io.IOException {
        RequestBuilder<T> builder = RequestBuilder.create();
        String url = path;
        Map<String, String> query = null;
        Annotation[][] annotations = method.getParameterAnnotations();
        for (int i = 0; i < annotations.length; i++) {
            Object arg = args[i];
            for (Annotation a : annotations[i]) {
                if (a instanceof ParamFlag) {
                    url = String.valueOf(arg);
                } else if (a instanceof PlainParamMarker) {
                    builder.addExtraHeaders((Map<String, String>) arg);
                } else if (a instanceof ParamMarker) {
                    builder.setBody(arg);
                } else if (a instanceof EncodedNameParam && arg != null) {
                    if (query == null) {
                        query = new HashMap<>();
                    }
                    query.put(((EncodedNameParam) a).value(), String.valueOf(arg));
                }
            }
        }
        builder.setMethod(httpMethod)
                .setUrl(resolve(url))
                .setQueryParams(query)
                .setRequestType(requestType)
                .setResponseType(callAdapter.responseType());
        return builder;
    }

    String resolve(String url) {
        if (url.startsWith("http://") || url.startsWith("https://")) {
            return url;
        }
        String base = client.config.getBaseUrl();
        if (base == null) {
            return url;
        }
        if (base.endsWith("/") && url.startsWith("/")) {
            return base + url.substring(1);
        }
        if (!base.endsWith("/") && !url.startsWith("/") && !url.isEmpty()) {
            return base + "/" + url;
        }
        return base + url;
    }
}
