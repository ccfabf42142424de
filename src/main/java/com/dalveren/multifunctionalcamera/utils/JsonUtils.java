/*
 * Exposes one shared static Gson instance for converting objects to and from JSON.
 */
package com.dalveren.multifunctionalcamera.utils;

import com.google.gson.Gson;
import com.google.gson.JsonParser;

public class JsonUtils
{
    public static Gson gson = new Gson();

    static
    {
        new JsonParser();
    }
}
