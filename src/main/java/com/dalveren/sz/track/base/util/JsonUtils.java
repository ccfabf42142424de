/*
 * JSON helpers over Gson's tree model for tracking payloads: conditional puts, typed reads that
 * return defaults instead of throwing, a recursive merge, and conversions through one lazily built
 * Gson. Read failures are logged through Logger.withTag, which also leaves that tag set on the
 * shared printer.
 */
package com.dalveren.sz.track.base.util;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.lang.reflect.Modifier;
import java.lang.reflect.Type;
import java.util.Map;

public class JsonUtils {

	public static Gson gson;

	/**
	 * Only a missing key counts as absent, so an existing false or JSON null value stays.
	 */
	public static void putBooleanIfAbsent(JsonObject json, String key, boolean value) {
		if (json.has(key)) {
			return;
		}
		json.addProperty(key, value);
	}

	public static void putLongIfAbsent(JsonObject json, String key, long value) {
		// getLong returns -1 for a missing, null or non-numeric value, so any stored value of 0 or
		// less is overwritten; for example, {"ts":0} gets the new value.
		if (json.has(key) && getLong(json, key) > 0) {
			return;
		}
		json.addProperty(key, value);
	}

	/**
	 * 当key不存在或者值为空时，覆盖该key的值
	 */
	public static void putStringIfAbsent(JsonObject json, String key, String value) {
		// getString yields an empty string for a missing, null or unreadable value, so each of
		// those is replaced.
		if (json.has(key) && !TextUtils.isEmpty(getString(json, key))) {
			return;
		}
		json.addProperty(key, value);
	}

	public static <T> T fromJson(String json, Class<T> clz) {
		return getGson().fromJson(json, clz);
	}

	public static <T> T fromJsonType(String json, Type type) {
		return getGson().fromJson(json, type);
	}

	public static String getEventClassName(JsonObject json) {
		return getString(json, "event_classname");
	}

	public static JsonObject getData(JsonObject json) {
		// Returns null after logging when "data" is missing, which makes get return null and the
		// call throw, or when it is not an object.
		try {
			return json.get("data").getAsJsonObject();
		}
		catch (Exception e) {
			Logger.withTag("data_tracking_tag").error(e);
		}
		return null;
	}

	public static String getEventTag(JsonObject json) {
		return getString(json, "event_tag");
	}

	public static String getOperation(JsonObject json) {
		return getString(json, "operation");
	}

	public static String getOperationFromJson(String json) {
		if (TextUtils.isEmpty(json)) {
			return "";
		}
		try {
			JsonObject jsonObject = parseJsonObject(json);
			// A missing "operation" key or malformed text throws inside the try, and the method
			// then logs and returns an empty string.
			return jsonObject != null ? jsonObject.get("operation").getAsString() : "";
		}
		catch (Exception e) {
			Logger.logThrowableWithMessage(e, "error json = %s", json);
		}
		return "";
	}

	public static String getPageSection(JsonObject json) {
		return getString(json, "page_section");
	}


	public static String getPageType(JsonObject json) {
		return getString(json, "page_type");
	}

	public static String getPlatformImplementation(JsonObject json) {
		return getString(json, "platform_implementation");
	}

	public static String getSource(JsonObject json) {
		return getString(json, "source");
	}

	public static String getTargetType(JsonObject json) {
		return getString(json, "target_type");
	}

	public static Gson getGson() {
		if (gson == null) {
			gson = new GsonBuilder()
					.excludeFieldsWithModifiers(Modifier.TRANSIENT, Modifier.STATIC)
					.create();
		}
		return gson;
	}

	/**
	 * Copies the entries of to into from, mutating from and returning it; if either argument is
	 * null, from comes back unchanged. Primitives and arrays overwrite, nested objects merge only
	 * where from already holds an object, and other object or null entries are skipped. Example:
	 * from {a:1,o:{x:1}} with to {a:2,o:{y:2},p:{z:3}} becomes {a:2,o:{x:1,y:2}}.
	 */
	public static JsonObject mergeJson(JsonObject from, JsonObject to) {
		if (from == null || to == null) {
			return from;
		}
		for (Map.Entry<String, JsonElement> entry : to.entrySet()) {
			if (entry.getValue().isJsonPrimitive() || entry.getValue().isJsonArray()) {
				from.add(entry.getKey(), entry.getValue());
			}
			else if (!entry.getValue().isJsonNull() && entry.getValue().isJsonObject()) {
				JsonElement fromChild = from.get(entry.getKey());
				if (fromChild != null && fromChild.isJsonObject()) {
					from.add(entry.getKey(),
							 mergeJson(fromChild.getAsJsonObject(), entry.getValue().getAsJsonObject()));
				}
			}
		}
		return from;
	}

	public static long getLong(JsonObject json, String key) {
		JsonElement element = json.get(key);
		long ret = -1L;
		if (element != null && !element.isJsonNull()) {
			try {
				ret = element.getAsLong();
			}
			catch (Exception e) {
				Logger.withTag("data_tracking_tag").errorWithThrowableFormatted(e, "key = %s", key);
			}
		}
		return ret;
	}

	public static String getString(JsonObject json, String key) {
		JsonElement element = json.get(key);
		String ret = "";
		if (element != null && !element.isJsonNull()) {
			try {
				ret = element.getAsString();
			}
			catch (Exception e) {
				Logger.withTag("data_tracking_tag").errorWithThrowableFormatted(e, "key = %s", key);
			}
		}
		return ret;
	}

	public static String toJson(Object obj) {
		return getGson().toJson(obj);
	}

	/**
	 * A value that serializes to a non-object, such as a string or null, makes getAsJsonObject
	 * throw IllegalStateException.
	 */
	public static JsonObject toJsonObject(Object obj) throws IllegalStateException {
		return getGson().toJsonTree(obj).getAsJsonObject();
	}

	public static JsonObject parseJsonObject(String jsonStr) {
		return getGson().fromJson(jsonStr, JsonObject.class);
	}
}
