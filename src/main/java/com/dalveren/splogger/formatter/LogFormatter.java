/*
 * Converts a Log record into its String form through format.
 */
package com.dalveren.splogger.formatter;

import com.dalveren.splogger.data.Log;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

public final class LogFormatter {

    private final Gson gson = new Gson();

    /**
     * One JSON line: {"tag", "timestamp", "thread", "data"}.
     */
    public final String format(Log log) {
        JsonObject json = new JsonObject();
        json.addProperty("tag", log.getTag());
        json.addProperty("timestamp", log.getTimestamp());
        json.addProperty("thread", log.getThreadId());
        json.add("data", gson.toJsonTree(log.getData()));
        return json + "\n";
    }
}
