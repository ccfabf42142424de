/*
 * Static helpers for building requests and decoding responses. They sort request objects and
 * response classes into data-type enums, reduce reflective Types to raw classes, encode URLs, add
 * query parameters and recognize cancellation errors. The Google protobuf and Wire base classes
 * are looked up by name on each call, so neither library is required. When one is absent its check
 * is skipped and classification falls through to the next branch.
 */
package com.dalveren.networklib.utils;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.dalveren.networklib.config.RequestDataType;
import com.dalveren.networklib.config.ResponseDataType;
import com.dalveren.networklib.log.NetworkLogger;
import com.dalveren.networklib.request.http.HttpRequest;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Array;
import java.lang.reflect.GenericArrayType;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.lang.reflect.WildcardType;
import java.net.SocketException;
import java.net.URLEncoder;
import java.util.List;
import java.util.Map;

import okhttp3.HttpUrl;

import org.json.JSONObject;

public class NetworkUtil {

    /**
     * Null or empty input yields the literal text "null", and any encoding failure yields
     * "encode_name", so the result is never null.
     */
    public static String urlEncode(String str) {
        if (TextUtils.isEmpty(str)) {
            return "null";
        }
        try {
            // Line breaks of every form are removed before encoding, so "a", CR, LF, "b" becomes
            // "ab".
            str = str.replaceAll("(\\r\\n|\\r|\\n|\\n\\r)", "");
            return URLEncoder.encode(str, "UTF-8");
        } catch (Exception e) {
            return "encode_name";
        }
    }

    /**
     * Returns null, after logging, when Wire is not on the classpath; the callers treat null as a
     * failed match and move on.
     */
    public static Class loadWireMessageClass() {
        Class cls = null;
        try {
            cls = Class.forName("com.squareup.wire.Message");
            NetworkLogger.debug("NetWorkUtil", cls.toString());
        } catch (Throwable throwable) {
            NetworkLogger.errorWithThrowable("TAG", "class com.squareup.wire.Message not found", throwable);
        }
        return cls;
    }

    /**
     * Returns null after logging if protobuf's Empty class is missing; ResponseWrapper then logs a
     * creation failure and its data stays null.
     */
    public static Class loadProtobufEmptyClass() {
        Class cls = null;
        try {
            cls = Class.forName("com.google.protobuf.Empty");
            NetworkLogger.debug("NetWorkUtil", cls.toString());
        } catch (Throwable e) {
            e.printStackTrace();
            NetworkLogger.errorWithThrowable("NetWorkUtil", "class com.google.protobuf.Empty not found", e);
        }
        return cls;
    }

    public static Class loadMessageLiteClass() {
        Class cls = null;
        try {
            cls = Class.forName("com.google.protobuf.MessageLite");
            NetworkLogger.debug("NetWorkUtil", cls.toString());
        } catch (Throwable e) {
            e.printStackTrace();
            NetworkLogger.errorWithThrowable("TAG", "class com.google.protobuf.MessageLite not found", e);
        }
        return cls;
    }

    /**
     * Reduces a reflective Type to the Class it erases to, so callers can test assignability:
     * List<String> gives List, and ? extends Number gives Number.
     */
    public static Class<?> toRawClass(Type type) {
        if (type instanceof Class<?>) {
            return (Class<?>) type;
        } else if (type instanceof ParameterizedType) {
            Type rawType = ((ParameterizedType) type).getRawType();
            if (!(rawType instanceof Class<?>)) {
                throw new IllegalArgumentException();
            }
            return (Class<?>) rawType;
        } else if (type instanceof GenericArrayType) {
            Type componentType = ((GenericArrayType) type).getGenericComponentType();
            // A generic array maps to the array class of its erased component, taken from a
            // zero-length array instance, so List<String>[] gives List[].
            return Array.newInstance(toRawClass(componentType), 0).getClass();
        } else if (type instanceof TypeVariable) {
            // We could use the variable's bounds, but that won't work if there are multiple. Having a raw
            // type that's more general than necessary is okay.
            return Object.class;
        } else if (type instanceof WildcardType) {
            // Only the first upper bound is used; an unbounded wildcard has Object as that bound.
            return toRawClass(((WildcardType) type).getUpperBounds()[0]);
        } else {
            // Any other Type implementation is logged and produces null, which getResponseDataType
            // treats as UNKNOWN.
            NetworkLogger.error("NetWorkUtil", "Expected a Class, ParameterizedType, or GenericArrayType, but <" + type
                    + "> is of type " + type.getClass().getName());
            return null;
        }
    }

    /**
     * Branch order sets precedence: JSON objects, then HttpRequest, lists, files, streams and
     * strings, then the Google protobuf, Wire and Empty checks, with BYTE as the fallback.
     */
    public static RequestDataType getRequestDataType(Object object) {
        RequestDataType dataType;
        if (object instanceof JSONObject) {
            dataType = RequestDataType.JSON;
        } else if (object instanceof HttpRequest) {
            dataType = RequestDataType.FILEWRAP;
        } else if (object instanceof List) {
            List list = (List) object;
            // An empty list has no element to inspect, so its kind is left null.
            if (list.size() <= 0) {
                return null;
            }
            // Only the first element decides the list's kind; a list holding a File followed by a
            // stream counts as LISTFILE.
            Object item = list.get(0);
            if (item instanceof HttpRequest) {
                dataType = RequestDataType.LISTFILEWRAP;
            } else if (item instanceof File) {
                dataType = RequestDataType.LISTFILE;
            } else if (item instanceof InputStream) {
                dataType = RequestDataType.LISTINPUTSTREAM;
            } else {
                dataType = RequestDataType.BYTE;
            }
        } else if (object instanceof File) {
            dataType = RequestDataType.FILE;
        } else if (object instanceof InputStream) {
            dataType = RequestDataType.INPUTSTREAM;
        } else if (object instanceof String) {
            dataType = RequestDataType.STRING;
        } else {
            // A class that matches more than one of the following checks takes the first, so
            // MessageLite wins over Wire and Empty.
            Class messageLiteClass = loadMessageLiteClass();
            if (messageLiteClass != null && messageLiteClass.isAssignableFrom(object.getClass())) {
                dataType = RequestDataType.PB;
            } else {
                Class messageClass = loadWireMessageClass();
                if (messageClass != null && messageClass.isAssignableFrom(object.getClass())) {
                    dataType = RequestDataType.MESSAGE;
                } else {
                    Class empty = loadProtobufEmptyClass();
                    if (empty != null && empty.isAssignableFrom(object.getClass())) {
                        dataType = RequestDataType.PBEMPTY;
                    } else {
                        dataType = RequestDataType.BYTE;
                    }
                }
            }
        }
        return dataType;
    }

    /**
     * A null class and any class matching none of the checks both give UNKNOWN, which
     * ResponseWrapper decodes as JSON.
     */
    public static ResponseDataType getResponseDataType(Class cls) {
        ResponseDataType dataType;
        if (cls == null) {
            dataType = ResponseDataType.UNKNOWN;
        } else {
            // Since String is final, only String itself matches here.
            if (String.class.isAssignableFrom(cls)) {
                dataType = ResponseDataType.STRING;
            } else {
                Class messageLiteClass = loadMessageLiteClass();
                if (messageLiteClass != null && messageLiteClass.isAssignableFrom(cls)) {
                    //Google protobuf
                    dataType = ResponseDataType.PB;
                } else {
                    Class messageClass = loadWireMessageClass();
                    if (messageClass != null && messageClass.isAssignableFrom(cls)) {
                        //Square Wire protobuf
                        dataType = ResponseDataType.MESSAGE;
                    } else {
                        Class protobufEmptyClass = loadProtobufEmptyClass();
                        if (protobufEmptyClass != null && protobufEmptyClass.isAssignableFrom(cls)) {
                            dataType = ResponseDataType.PBEMPTY;
                        } else {
                            dataType = ResponseDataType.UNKNOWN;
                        }
                    }
                }
            }

        }
        return dataType;
    }

    /**
     * Detection depends on the exact messages "Socket closed" and "Canceled"; any other wording,
     * including a different case, counts as a real failure.
     */
    public static boolean isCanceledOrClosed(IOException e) {
        if (e instanceof SocketException && "Socket closed".equals(e.getMessage())) {
            return true;
        }
        // The instanceof test holds for any non-null argument, so this line in effect compares
        // only the message.
        return e instanceof IOException && "Canceled".equals(e.getMessage());
    }

    /**
     * True for the six file and stream kinds; null and every other kind give false.
     */
    public static boolean isFileType(RequestDataType dataType) {
        if (dataType == null) {
            return false;
        }
        if (dataType == RequestDataType.FILE || dataType == RequestDataType.FILEWRAP ||
                dataType == RequestDataType.LISTFILE || dataType == RequestDataType.LISTFILEWRAP ||
                dataType == RequestDataType.INPUTSTREAM || dataType == RequestDataType.LISTINPUTSTREAM) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * The url is returned unchanged when there are no parameters; otherwise HttpUrl parses and
     * rebuilds it, so its text may be normalized.
     */
    public static String appendQueryParams(@NonNull String url, Map<String, String> queryParams, boolean autoEscape) {
        String out = url;
        if (queryParams != null && !queryParams.isEmpty()) {
            final HttpUrl.Builder builder = HttpUrl.parse(url).newBuilder();
            for (Map.Entry<String, String> entry : queryParams.entrySet()) {
                // Entries with a null or empty key or value are dropped without notice.
                if (!TextUtils.isEmpty(entry.getKey()) && !TextUtils.isEmpty(entry.getValue())) {
                    // With autoEscape, OkHttp percent-encodes the values, turning q=a&b into
                    // q=a%26b. Without it, values are added as already encoded, so a raw & would
                    // split the parameter.
                    if (autoEscape) {
                        builder.addQueryParameter(entry.getKey(), entry.getValue());
                    } else {
                        builder.addEncodedQueryParameter(entry.getKey(), entry.getValue());
                    }
                }
            }
            out = builder.build().toString();
        }
        return out;
    }

}
