/*
 * Parses a fetched JSON response into a process-wide in-memory store and notifies EndpointMonitor
 * of what changed. parseEndpointModels calls parseAllEndpointModels, which reads the root "data"
 * object and hands it to parseData. parseData copies each accepted entry into endpointData and
 * appends its key to the caller's list. When at least one entry counts as data, the whole
 * endpointData is serialized back to JSON, and its "data" field is re-read as imgData. Only then
 * are monitor listeners told about the update and the collected keys.
 */
package com.dalveren.sz.endpoint.endpointservice.manager;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.dalveren.sz.endpoint.endpointservice.model.MMSEndpointData;
import com.dalveren.sz.endpoint.endpointservice.model.MMSImgData;
import com.dalveren.sz.endpoint.endpointservice.monitor.EndpointMonitor;
import com.dalveren.sz.mmsendpointcommon.util.MMSLog;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.json.JSONObject;

// 拉取的数据 在内存中解析
public class EndpointDataManager {
    /**
     * Volatile so the double-checked lock in getInstance never hands another thread a partly built
     * instance.
     */
    public static volatile EndpointDataManager instance = null;
    /**
     * Replaced as a whole on each successful parseMMSImageData, so callers should re-read it
     * through getImgData rather than keep a reference.
     */
    public MMSImgData imgData = new MMSImgData();
    /**
     * Final and updated in place through updateModel, so a reference taken from getEndpointData
     * sees later parses.
     */
    public final MMSEndpointData endpointData = new MMSEndpointData();

    public static EndpointDataManager getInstance() {
        if (instance == null) {
            synchronized (EndpointDataManager.class) {
                if (instance == null) {
                    instance = new EndpointDataManager();
                }
            }
        }
        return instance;
    }

    public MMSEndpointData getEndpointData() {
        return endpointData;
    }

    @NonNull
    public MMSImgData getImgData() {
        return imgData;
    }

    /**
     * 解析数据
     */
    public final synchronized String parseAllEndpointModels(String data, boolean initial, @NonNull final List<String> keyArray) {
        // Null or empty input returns null and leaves the stored data untouched.
        if (TextUtils.isEmpty(data)) {
            return null;
        }
        String result = null;
        try {
            JsonElement element = new JsonParser().parse(data);
            // A root that is not an object, such as an array, yields null.
            if (element.isJsonObject()) {
                boolean hasData = false;
                JsonObject obj = element.getAsJsonObject();
                // A missing "data" member gives null, which parseData rejects; a non-object "data"
                // throws and is caught below.
                JsonObject dataObj = obj.getAsJsonObject("data");
                hasData = this.parseData(dataObj, initial, keyArray);
                // Entries may already be stored even when this is false, for example when every
                // module lacks a status field; the caller then gets null.
                if (hasData) {  // 数据的json串才生成返回
                    result = new Gson().toJson(endpointData);
                    MMSLog.logDebug("EndpointModelManagerImp", "parseAllEndpointModels, mMMSEndpointData = " + result);
                }
            }
        } catch (Throwable e) {
            MMSLog.logError("EndpointModelManagerImp", "parseAllEndpointModels, e = " + e);
        }
        return result;
    }

    /**
     * 从data里解析model
     *
     * @comment status异常的模块不做更新的处理
     */
    public final boolean parseData(@Nullable JsonObject data, boolean initial, @NonNull final List<String> keyArray) {
        if (data == null) {
            return false;
        }
        boolean hasData = false;
        try {
            Set<String> keys = data.keySet();
            // Each non-empty key is judged on its own; a key that passes overwrites any earlier
            // value under the same name.
            for (String key : keys) {
                if (TextUtils.isEmpty(key)) {
                    continue;
                }
                JsonElement jsonElement = data.get(key);
                if (jsonElement != null && jsonElement.isJsonObject()) {
                    JsonObject jsonObject = jsonElement.getAsJsonObject();
                    boolean isValid = true;
                    // An object is accepted if it has no status, or if its status is a primitive
                    // equal to 0. For example, {"a":{"status":0}} is stored and counts as data,
                    // {"b":{"status":1}} is skipped, and {"c":{"x":1}} is stored but does not
                    // count.
                    if (jsonObject.has("status") == true) {
                        JsonElement statusElement = jsonObject.get("status");
                        // A JSON null status is not a primitive and is rejected; a non-numeric
                        // status string makes getAsInt throw, which ends the loop for all
                        // remaining keys.
                        if ((statusElement == null || statusElement.isJsonPrimitive() == false || statusElement.getAsInt() != 0)) {
                            isValid = false;
                        }
                    }
                    if (isValid == true) {
                        endpointData.updateModel(key, jsonElement);  // endpoint根据status了来判断,只存放值正常的value
                        keyArray.add(key);
                        // 无status字段的模块不计入hasData
                        if (jsonObject.has("status")) {
                            hasData = true;
                        }
                    }
                } else if (jsonElement != null && !jsonElement.isJsonNull()) {
                    endpointData.updateModel(key, jsonElement);
                    keyArray.add(key);
                    hasData = true;
                }
            }
        } catch (Throwable e) {
            MMSLog.logError("EndpointModelManagerImp", "parseData, e = " + e);
        }
        return hasData;
    }


    /**
     * 解析数据并通知监听者
     */
    public String parseEndpointModels(String data, boolean needUpload) {
        // Filled by parseData with every stored key, including keys that did not set hasData.
        @NonNull final List<String> keyArray = new ArrayList<>();
        // needUpload is passed both as the initial flag and later to notifyTopics.
        String endpointDatas = parseAllEndpointModels(data, needUpload, keyArray);
        MMSLog.logDebug("EndpointModelManagerImp", "parseEndpointModels: " + keyArray.toString());
        if (!TextUtils.isEmpty(endpointDatas)) {
            // imgData is refreshed before listeners are notified, so a listener reading getImgData
            // sees the new material data.
            parseMMSImageData(endpointDatas);
            EndpointMonitor.getInstance().notifyDataUpdated();
            EndpointMonitor.getInstance().notifyTopics(keyArray, needUpload);
        }
        return endpointDatas;
    }

    public final void parseMMSImageData(String mmsData) {
        try {
            if (TextUtils.isEmpty(mmsData)) {
                return;
            }
            JSONObject jsonObject = new JSONObject(mmsData);
            // The serialized endpointData carries its entries under "data", which is mapped onto
            // MMSImgData fields by Gson.
            final JSONObject imgDataObject = jsonObject.optJSONObject("data");
            if (imgDataObject != null) {
                this.imgData = new Gson().fromJson(imgDataObject.toString(), MMSImgData.class);
            }
        } catch (Throwable e) {
            // On failure the previous imgData is kept.
            MMSLog.logError("EndpointModelManagerImp", "parseMMSImageData, e = " + e);
        }
    }
}
