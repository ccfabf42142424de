/*
 * Gson deserializer that maps JSON envelopes with differing field names onto one Result. The first
 * non-null of nine code keys becomes err_code, the first non-null of nine message keys becomes
 * err_msg, and data is deserialized into the Result's type argument. BaseHttpClient registers it
 * for Result, so Result bodies parsed by its Gson converter pass through here.
 */
package com.dalveren.sz.szhttp.adapter;

import android.util.Log;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonIOException;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSyntaxException;
import com.dalveren.sz.log.LogSetup;
import com.dalveren.sz.szhttp.dto.Result;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.WildcardType;

public class ResultJsonDeserializer implements JsonDeserializer<Result<?>> {
    public static String LOG_TAG = "ResultJsonDeserializer";

    public ResultJsonDeserializer() {
    }

    @Override
    public Result<?> deserialize(JsonElement jsonElement, Type type, JsonDeserializationContext deserializationContext) throws JsonParseException {
        Result<Object> result = new Result<>();

        // A body that is not an object, such as an array or a bare string, makes getAsJsonObject
        // throw, which fails the parse.
        JsonObject jsonObject = jsonElement.getAsJsonObject();

        //code
        if (hasNonNullField(jsonObject, "code")) {
            result.err_code = jsonObject.get("code").getAsInt();
        } else if (hasNonNullField(jsonObject, "status")) {
            result.err_code = jsonObject.get("status").getAsInt();
        } else if (hasNonNullField(jsonObject, "error")) {
            result.err_code = jsonObject.get("error").getAsInt();
        } else if (hasNonNullField(jsonObject, "error_code")) {
            result.err_code = jsonObject.get("error_code").getAsInt();
        } else if (hasNonNullField(jsonObject, "err_code")) {
            result.err_code = jsonObject.get("err_code").getAsInt();
        } else if (hasNonNullField(jsonObject, "errCode")) {
            result.err_code = jsonObject.get("errCode").getAsInt();
        } else if (hasNonNullField(jsonObject, "errorCode")) {
            result.err_code = jsonObject.get("errorCode").getAsInt();
        } else if (hasNonNullField(jsonObject, "errorcode")) {
            result.err_code = jsonObject.get("errorcode").getAsInt();
        } else if (hasNonNullField(jsonObject, "errcode")) {
            result.err_code = jsonObject.get("errcode").getAsInt();
        } else {
            // With no code key the envelope is logged and err_code becomes 0, which
            // DefaultHttpCall treats as success.
            Log.e(LOG_TAG, Log.getStackTraceString(new JsonParseException("json:" + jsonElement)));
            result.err_code = 0;
        }

        //msg
        String strMsg = "";
        // A message that is not a primitive, such as a nested object, makes getAsString throw. The
        // exception is logged and err_msg stays the empty string.
        try {
            if (hasNonNullField(jsonObject, "msg")) {
                strMsg = jsonObject.get("msg").getAsString();
            } else if (hasNonNullField(jsonObject, "message")) {
                strMsg = jsonObject.get("message").getAsString();
            } else if (hasNonNullField(jsonObject, "error_msg")) {
                strMsg = jsonObject.get("error_msg").getAsString();
            } else if (hasNonNullField(jsonObject, "err_msg")) {
                strMsg = jsonObject.get("err_msg").getAsString();
            } else if (hasNonNullField(jsonObject, "errMsg")) {
                strMsg = jsonObject.get("errMsg").getAsString();
            } else if (hasNonNullField(jsonObject, "errorMsg")) {
                strMsg = jsonObject.get("errorMsg").getAsString();
            } else if (hasNonNullField(jsonObject, "errormsg")) {
                strMsg = jsonObject.get("errormsg").getAsString();
            } else if (hasNonNullField(jsonObject, "errormessage")) {
                strMsg = jsonObject.get("errormessage").getAsString();
            } else if (hasNonNullField(jsonObject, "errmsg")) {
                strMsg = jsonObject.get("errmsg").getAsString();
            }
        } catch (Throwable t) {
            LogSetup.logError(LOG_TAG, Log.getStackTraceString(t));
        }

        result.err_msg = strMsg;

        // data is read only for a parameterized target type. A raw Result, or a missing or null
        // data field, leaves data null.
        if (hasNonNullField(jsonObject, "data") && type instanceof ParameterizedType) {
            Type dataType = getTypeArgument(0, (ParameterizedType) type);

            try {
                result.data = deserializationContext.deserialize(jsonObject.get("data"), dataType);
            } catch (JsonParseException exception) {
                String message = exception.getMessage() + ", deserialize " + dataType + ", data:" + jsonObject.get("data");
                if (exception instanceof JsonIOException) {
                    throw new JsonIOException(message, exception);
                } else if (exception instanceof JsonSyntaxException) {
                    throw new JsonSyntaxException(message, exception);
                } else {
                    throw new JsonParseException(message, exception);
                }
            }
        }

        return result;
    }

    public static Type getTypeArgument(int index, ParameterizedType type) {
        Type[] typeArguments = type.getActualTypeArguments();
        if (index >= 0 && index < typeArguments.length) {
            Type paramType = typeArguments[index];
            // A wildcard is replaced by its first upper bound, so Result<? extends List<String>>
            // reads data as List<String> and Result<?> reads it as Object.
            return paramType instanceof WildcardType ?
                    ((WildcardType) paramType).getUpperBounds()[0] : paramType;
        } else {
            throw new IllegalArgumentException("Index " + index + " not in range [0," + typeArguments.length + ") for " + type);
        }
    }

    public static boolean hasNonNullField(JsonObject jsonObject, String key) {
        // A key whose value is JSON null counts as absent, so {"code":null,"status":2} yields
        // err_code 2.
        return null != jsonObject && jsonObject.has(key) && !(jsonObject.get(key) instanceof JsonNull);
    }
}
