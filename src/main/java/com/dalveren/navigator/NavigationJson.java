package com.dalveren.navigator;

import com.google.gson.Gson;
import com.google.gson.JsonParser;

public class NavigationJson {
    /**
     * JsonModel serialises through this instance. The empty-JSON strings are not final.
     */
    public static Gson gson = new Gson();
    public static JsonParser jsonParser = new JsonParser();
    public static String emptyJsonObject = "{}";
    public static String emptyJsonArray = "[]";
    /** The empty JSON object, as sent when a page returns no data. */
    public static final String EMPTY = "{}";
    public static final String EMPTY_JSON_ARRAY = "[]";
}
