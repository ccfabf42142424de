/*
 * Loads the stored upload strategy and endpoint config. The raw strategy goes to MMSDataManager,
 * and its "data" object is parsed into MMSImgData. The endpoint config is then handed to
 * EndpointDataManager. If the strategy is empty, the endpoint config is still parsed and null is
 * returned. Any throwable gives null.
 */
package com.dalveren.sz.endpoint.endpointservice.utils;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.dalveren.sz.endpoint.endpointservice.manager.EndpointDataManager;
import com.dalveren.sz.endpoint.endpointservice.manager.MMSDataManager;
import com.dalveren.sz.endpoint.endpointservice.model.MMSImgData;
import com.dalveren.sz.mmsendpointcommon.util.MMSLog;

import org.json.JSONObject;

public class PbFileUtils {

    public static MMSImgData getMmsImgData(Context context){
        MMSImgData mmsImgData = null;
        String spStr= "";
        Gson gson=new Gson();
        try {
            spStr = StrategyStorage.getUploadSdkStrategy(context);
            MMSImgData parsedData = null;
            if(!TextUtils.isEmpty(spStr)) {
                MMSLog.logDebug("PbFileUtils", "SPSTR: " + spStr);
                // The raw strategy string is stored before parsing, so it is kept even when the
                // parse below fails.
                MMSDataManager.getInstance().setConfigContent(spStr);
                JSONObject jsonObject = new JSONObject(spStr);
                // If "data" is missing, optJSONObject returns null and toString throws. The catch
                // then returns null, and the endpoint config below is never parsed.
                parsedData = gson.fromJson(jsonObject.optJSONObject("data").toString(), MMSImgData.class);
                MMSLog.logDebug("PbFileUtils","mmsImgData : "+parsedData.toString());
            }

            String endpointConfig = StrategyStorage.getEndpointConfigStrategy(context);
            EndpointDataManager.getInstance().parseEndpointModels(endpointConfig, false);
            // only returned once the endpoint config was handled without error
            mmsImgData = parsedData;
        }catch (Throwable e){
            e.printStackTrace();
        }
        return mmsImgData;
    }
}
