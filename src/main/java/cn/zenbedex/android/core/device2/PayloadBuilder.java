package cn.zenbedex.android.core.device2;

import android.text.TextUtils;

import cn.zenbedex.android.core.BuildKeys;
import cn.zenbedex.android.core.annotation.Label;
import cn.zenbedex.android.core.cell.LogEntry;
import cn.zenbedex.android.core.cell.MemberRecorder;
import cn.zenbedex.android.core.cell.PayloadSource;
import cn.zenbedex.android.core.cell.ValueHolder;
import cn.zenbedex.android.core.config.NetworkConfig;
import cn.zenbedex.android.core.crypto.SdkInfo;
import cn.zenbedex.android.shell.common.CollectorError;
import cn.zenbedex.android.shell.common.HelperJNI;
import cn.zenbedex.android.shell.utils.BoxUtil;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PayloadBuilder {

    public static final String valueKey = decodeString("", 103);
    public static final String typeFlag = decodeString("", 54);

    private static final String[] largeFieldKeys = {
            decodeString("", 122),
            decodeString("", 85),
            decodeString("", 41),
            decodeString("", 74),
            decodeString("", 20),
            decodeString("", 12),
            decodeString("", 78),
            decodeString("", 5)
    };
    private static final String[] droppableKeys = {
            decodeString("", 31),
            decodeString("", 69),
            decodeString("", 48),
            decodeString("", 3),
            decodeString("", 95),
            decodeString("", 77),
            decodeString("", 51),
            decodeString("", 39),
            decodeString("", 5),
            decodeString("", 96),
            decodeString("", 43),
            decodeString("", 73),
            decodeString("", 39),
            decodeString("", 57),
            decodeString("", 31),
            decodeString("", 58)
    };

    public static byte[] buildPayload(PayloadSource source, String type, int keyLength) throws IllegalAccessException, JSONException, UnsupportedEncodingException {
        JSONObject jsonobject = new JSONObject();
        JSONObject errors = new JSONObject();

        for (Field field : source.getClass().getDeclaredFields()) {
            if (field.isAnnotationPresent(Label.class)) {
                field.setAccessible(true);
                Label label = field.getAnnotation(Label.class);
                ValueHolder holder = (ValueHolder) field.get(source);
                if (holder == null) {
                    jsonobject.put(label.value(), "");
                    continue;
                }
                if (holder.enabled) {
                    Object dataObject = holder.data;
                    if (dataObject instanceof LogEntry) {
                        String json = ((LogEntry) dataObject).serialize();
                        if (json != null) {
                            jsonobject.put(label.value(), json);
                        }
                    } else if (dataObject instanceof String) {
                        jsonobject.put(label.value(), holder.data);
                    } else if (dataObject instanceof Map) {
                        Map<String, String> typeMap = (Map<String, String>) holder.data;
                        String flag = typeMap.get(typeFlag);
                        String value = ((Map<String, String>) holder.data).get(valueKey);
                        jsonobject.put(label.value(), type.equals(typeFlag) ? flag : value);
                    } else if (dataObject != null) {
                        jsonobject.put(label.value(), holder.data);
                    }
                } else if (!TextUtils2.isBlank(holder.text)) {
                    errors.put(label.value(), holder.text);
                }
            }
        }

        long baseValue = jsonobject.optInt(decodeString("", 95));
        long maskValue = jsonobject.optLong(decodeString("", 70));

        // 第二个值非0时，存入两值的异或结果
        if (maskValue != 0) {
            jsonobject.put(decodeString("", 107), baseValue ^ maskValue);
        }

        // 附加待发送的记录，然后清空
        jsonobject.put(decodeString("", 8), MemberRecorder.pending);
        MemberRecorder.pending = "";

        // add error info
        errors.put(decodeString("", 17), CollectorError.getErrorMsg());
        jsonobject.put(decodeString("", 23), errors.toString());

        String payload = jsonobject.toString();
        if (type.equals(typeFlag)) {
            jsonobject.put(decodeString("", 63), NetworkConfig.partnerCode);
            return trimPayload(jsonobject, keyLength).getBytes(decodeString("", 31));
        } else {
            BuildKeys.signature = SdkInfo.getKey(36);
            HelperJNI.exprot(2, 0);
            // 强制赋值毫秒时间
            BoxUtil.stamp = System.currentTimeMillis();
            // 毫秒串处理
            String s = BoxUtil.stamp + BuildKeys.salt;
            int length = s.length() + 1;
            s = s + decodeString("", 22) + length;
            return (payload + s).getBytes(decodeString("", 12));
        }
    }

    // 超出长度上限时，依次删除或截短字段
    private static String trimPayload(JSONObject jsonobject, int keyLength) throws JSONException {
        int limit = keyLength * 3 / 4;
        int glzlimit = 1024;
        limit = (int) (((limit - glzlimit) * 3 / 4 - 16) / 0.7);
        if (limit < 1024) {
            limit = 1024;
        }
        if (jsonobject.toString().length() < limit) {
            return jsonobject.toString();
        }

        List<String> keys = new ArrayList<String>();
        Iterator<String> iterator = jsonobject.keys();
        while (iterator.hasNext()) {
            keys.add(iterator.next());
        }

        // removing some attrs
        for (int i = 0; i < droppableKeys.length; i++) {
            if (keys.contains(droppableKeys[i])) {
                jsonobject.remove(droppableKeys[i]);
            }
            if (jsonobject.toString().length() < limit) {
                return jsonobject.toString();
            }
        }

        for (int i = 0; i < largeFieldKeys.length; i++) {
            String key = largeFieldKeys[i];
            if (jsonobject.toString().length() >= limit) {
                if (keys.contains(key)) {
                    if (decodeString("", 26).equals(key)) {
                        jsonobject.put(key, takeArray(new JSONArray(jsonobject.getString(key)), 3).toString());
                    } else if (decodeString("", 114).equals(key)) {
                        String raw = jsonobject.getString(key) ;
                        if(raw.contains(decodeString("", 29))) {
                            String[] contents =  raw.trim().split(decodeString("", 2));
                            JSONArray firstArray = takeArray(new JSONArray(contents[0] + decodeString("", 72)), 1);
                            JSONArray secondArray = takeArray(new JSONArray(decodeString("", 116) + contents[1]), 1);
                            jsonobject.put(key, firstArray.toString() + decodeString("", 27) + secondArray.toString());
                        } else if (jsonobject != null) {
                            jsonobject.put(key, takeArray(new JSONArray(jsonobject.optString(key)), 1).toString());
                        }
                    } else if (decodeString("", 2).equals(key)) {
                        trimField(jsonobject, key);
                    } else {
                        jsonobject.put(key, "");
                    }
                }
            } else {
                return jsonobject.toString();
            }
        }
        return jsonobject.toString();
    }

    /**
     * 修剪 JSON 中的某些字段，防止字段过大
     * 
     * @param object
     *            - 数据源对象
     * @param field
     *            - 待修剪的字段
     */
    private static void trimField(JSONObject object, String field)
            throws JSONException {
        String rawString = object.getString(field);

        if (TextUtils.isEmpty(rawString)) {
            object.remove(field);
            return;
        }

        String[] segments = rawString.split(decodeString("", 56));
        int i = 0;
        int taken = 0;
        int topLimit = 3;
        for (int t = 0; t < segments.length; t++) {
            if (!"".equals(segments[t])) {
                taken += 1;
                i = t + taken * segments[t].length();
                if (taken == topLimit)
                    break;
            }
        }
        if (taken == 0) {
            object.remove(field);
            return;
        }
        object.put(field, rawString.substring(0, i));
    }

    /**
     * 取JSONArray中n个元素值,返回新JSONArray
     * 
     * @param source
     * @param limit
     * @return
     * @throws JSONException
     */
    private static JSONArray takeArray(JSONArray source, int limit) throws JSONException {
        JSONArray target = new JSONArray();
        for (int i = 0, size = source.length(); i < size; i++) {
            if(i >= limit){
                break;
            }
            target.put(source.get(i));
        }
        return target;
    }


    public static String decodeString(String input, int key) {
        try {
            int len = input.length() / 2;
            final char hexChars[] = input.toCharArray();
            byte[] bytes = new byte[len];
            for (int i = 0; i < len; i++) {
                bytes[i] = (byte) (("".indexOf(hexChars[i * 2]) << 4) | "".indexOf(hexChars[i * 2 + 1]));
            }
            byte secKey = (byte) (key ^ 48);
            bytes[0] = (byte) (bytes[0] ^ 75);
            byte prevBit = bytes[0];
            for (int i = 1; i < len; i++) {
                byte tempPrev = bytes[i];
                bytes[i] = (byte) (prevBit ^ bytes[i] ^ secKey);
                prevBit = tempPrev;
            }
            return new String(bytes, "");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

}
