/*
 * Second HTTP manager, which builds requests with networklib's RequestBuilder and runs them on a
 * single RequestClient created when the enum class is initialized. The public overloads pick the
 * body format and the response class, and all of them funnel into one private method that
 * validates, merges the common headers and executes. A static converter list, seeded with a JSON
 * and a proto converter, lets getResponseConverter find the first converter whose response type is
 * a supertype of a given class. Because the client is built in a static initializer, INetwork must
 * be registered with ARouter before the enum is first used.
 */
package com.dalveren.core.net;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.protobuf.MessageLite;
import com.dalveren.core.net.convert.JsonResponseConverter;
import com.dalveren.core.net.convert.ProtoResponseConverter;
import com.dalveren.core.net.data.JsonResponse;
import com.dalveren.core.services.INetwork;
import com.dalveren.networklib.config.NetworkConfig;
import com.dalveren.networklib.config.RequestType;
import com.dalveren.networklib.request.Cancelable;
import com.dalveren.networklib.request.RequestBuilder;
import com.dalveren.networklib.RequestClient;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import mis_partner.CommonResp;

/**
 * http发送管理
 * <p>
 * 使用发送的具体流程
 * <p>
 * 1.对数据的解析写一个DataResponseConverter
 * NewHttpManager.INSTANCE.addResponseConverter(new DataResponseConverter());
 * <p>
 * 2.发送http请求
 * NewHttpManager.INSTANCE.request(url, body, BindCardResponse.class, listener).
 */
public enum NewHttpManager {
	
	INSTANCE;
	
	/**
	 * Lookup returns the first match in list order, so a converter added later is never chosen for
	 * a class that a built-in converter already accepts.
	 */
	private static final List<ResponseConverter> responseConverterList = new CopyOnWriteArrayList<ResponseConverter>() {
		{
			add(new JsonResponseConverter());
			add(new ProtoResponseConverter());
		}
	};
	/**
	 * Built at class initialization from the INetwork service's config. Static fields initialize
	 * in textual order, so this must stay above mNetworkClient, which reads it.
	 */
	private static NetworkConfig mNetworkConfig = ARouter.getInstance().navigation(INetwork.class).getNetworkConfig().build();
	private static RequestClient mNetworkClient = RequestClient.create(mNetworkConfig);
	
	/**
	 * 添加responseConverter
	 */
	public void addResponseConverter(@NonNull final ResponseConverter responseConverter) {
		// A null converter is ignored despite the @NonNull annotation.
		if (responseConverter != null) {
			responseConverterList.add(responseConverter);
		}
	}
	
	/**
	 * 通过RespBody确定convert
	 */
	public final ResponseConverter getResponseConverter(@NonNull final Class respBody) {
		// Linear scan in insertion order. For example, a converter whose response type is a base
		// class is returned for any of its subclasses. Returns null for a null class or when
		// nothing matches.
		if (respBody != null) {
			for (int i = 0; i < responseConverterList.size(); i++) {
				ResponseConverter responseConverter = responseConverterList.get(i);
				if (responseConverter.getResponseType() != null && responseConverter.getResponseType().isAssignableFrom(respBody)) {
					return responseConverter;
				}
			}
		}
		return null;
	}
	
	// ////////////////////////////////////pb的方式/////////////////////////////////////////////
	public <D> Cancelable request(String url, @NonNull MessageLite body, @NonNull CommonHttpListener<D> listener) {
		// PB overload: passes CommonServerResp as the response class.
		return request(url, RequestType.PB, body, CommonResp.CommonServerResp.class, listener);
	}
	
	// ////////////////////////////////////json的方式/////////////////////////////////////////////
	public <D> Cancelable request(String url, @NonNull Object body, @NonNull
      Class<?> respBody, @NonNull CommonHttpListener<D> listener) {
		return request(url, RequestType.JSON, body, respBody, listener);
	}
	
	public <D> Cancelable request(String url, @NonNull Object body, @NonNull CommonHttpListener<D>
      listener) {
		// A JSON request with no explicit response class defaults to JsonResponse.
		return request(url, RequestType.JSON, body, JsonResponse.class, listener);
	}
	
	public <D> Cancelable request(String url,Map<String,String> headers, @NonNull Object body,
                                   @NonNull CommonHttpListener<D>
      listener) {
		return request(url,headers,RequestType.JSON, body, JsonResponse.class, listener);
	}
	
	// ////////////////////////////////////公共的方式/////////////////////////////////////////////
	/**
	 * 基础的http请求方法(主要使用基于type的通用请求方式,具体的接口也可以自行实现)
	 *
	 * @param RequestType  区分请求的方式json/proto
	 * @param body         请求的json/proto
	 * @param listener     回调
	 */
	private <D> Cancelable request(String url, @NonNull RequestType RequestType, @NonNull
			Object body, @NonNull Class respBody, @NonNull CommonHttpListener<D> listener) {
		return request(url,null,RequestType, body, respBody, listener);
	}
	
	private <D> Cancelable request(String url,Map<String, String> headers, @NonNull RequestType RequestType, @NonNull
			Object body, @NonNull Class respBody, @NonNull CommonHttpListener<D> listener) {
		// Missing arguments return null instead of throwing, so callers must handle a null
		// Cancelable.
		if (TextUtils.isEmpty(url) || RequestType == null || body == null ||
				respBody == null || listener == null) {
			return null;
		}
		// A null header map is replaced with an empty one. The common headers are merged in after
		// the caller's, so on a shared name the common value replaces the caller's.
		if(headers==null){
			headers=new HashMap<>();
		}
		headers.putAll(HttpHeader.INSTANCE.getHeader());
		// Type, URL, response class, body and headers are set on the builder. execute then hands
		// it and the listener to the shared client and returns its Cancelable.
		RequestBuilder requestBuilder = RequestBuilder.create();
		requestBuilder.setRequestType(RequestType);
		requestBuilder.setUrl(url);
		requestBuilder.setResponseType(respBody);
		requestBuilder.setBody(body);
		requestBuilder.addExtraHeaders(headers);
		return mNetworkClient.execute(requestBuilder, listener);
	}
}
