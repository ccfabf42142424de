/*
 * Turns an OkHttp call's outcome into ResponseListener callbacks. A transport failure is posted
 * through the main executor to onFailure with NETWORK_ERROR. A received body is parsed with Gson
 * into BaseResponse; for HTTP 200 its data is parsed into the class given at construction and
 * passed to onSuccess. Non-200 answers report the code and message carried in the body, empty
 * bodies report EMPTY_MSG, and parsing exceptions report OTHER_ERROR.
 */
package com.dalveren.xlog.network.response;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dalveren.xlog.MLog;
import com.dalveren.xlog.interfaces.ResponseListener;
import com.dalveren.xlog.network.exception.HttpException;
import com.dalveren.xlog.upload.ExecutorManager;

import java.io.IOException;
import java.lang.reflect.Type;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * @Description 网络请求回调,负责数据解析
 */

public class ResponseDataHandleCallBack<T> implements Callback {

    public static final int OTHER_ERROR = -2;
    public static final int NETWORK_ERROR = -1;
    public static final int SUCCESS_CODE = 200;


    public final String EMPTY_MSG = "Empty Response";


    private ResponseListener mListener;
    /**
     * Target class for the data field; the one-argument constructor leaves it null.
     */
    private Class mClass;


    public ResponseDataHandleCallBack(ResponseListener listener) {
        this.mListener = listener;
    }

    public ResponseDataHandleCallBack(ResponseListener listener, Class eClass) {
        this.mListener = listener;
        this.mClass = eClass;
    }


    @Override
    public void onFailure(Call call, final IOException e) {
        ExecutorManager.getInstance().getMainExecutor().execute(() -> handleIoError(e));
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        // handleResponse runs on the thread that calls onResponse, not on the main executor.
        String jsonString = response.body().string();

        handleResponse(jsonString, response.code());
    }

    private void handleIoError(IOException e) {
        mListener.onFailure(
            new HttpException(NETWORK_ERROR, e.getMessage()));
    }

    private void handleResponse(String jsonString, int code) {
        if (TextUtils.isEmpty(jsonString)) {
            mListener.onFailure(new HttpException(NETWORK_ERROR, EMPTY_MSG));
            return;
        }
        Gson gson = new Gson();
        try {
            Type type = new TypeToken<BaseResponse<T>>() {
            }.getType();
            BaseResponse<T> baseResponse = gson.fromJson(jsonString, type);

            // Success depends only on the HTTP status; a 200 with null data calls onSuccess(null).
            if (SUCCESS_CODE == code) {
                T data = null;
                if (baseResponse.getData() != null) {
                    // 再次序列化，转化成实体
                    String dataJsonString = gson.toJson(baseResponse.getData());
                    // T is erased at runtime, so the first parse cannot build the real type; this
                    // second parse with mClass does.
                    data = (T) gson.fromJson(dataJsonString, mClass);
                }
                mListener.onSuccess(data);
            } else {
                mListener.onFailure(new HttpException(baseResponse.getCode(), baseResponse.getMsg()));
            }
        } catch (Exception e) {
            mListener.onFailure(new HttpException(OTHER_ERROR, e.getMessage()));

            MLog.e("ResponseDataHandleCallBack", e.toString());
        }
    }
}
