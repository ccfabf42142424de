package com.dalveren.app.web.bridge.modules.spc;

import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.internal.Streams;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * The data of a checkPaymentStatus call. It is kept whole, since it goes back unchanged as the
 * result of the closed screen.
 */
@JsonAdapter(CheckPaymentRequest.Adapter.class)
public class CheckPaymentRequest {

    public final JsonObject data;

    public CheckPaymentRequest(JsonObject data) {
        this.data = data;
    }

    public static class Adapter extends TypeAdapter<CheckPaymentRequest> {
        @Override
        public void write(JsonWriter out, CheckPaymentRequest value) throws IOException {
            Streams.write(value == null || value.data == null ? JsonNull.INSTANCE : value.data, out);
        }

        @Override
        public CheckPaymentRequest read(JsonReader in) throws IOException {
            JsonElement element = JsonParser.parseReader(in);
            return new CheckPaymentRequest(element.isJsonObject() ? element.getAsJsonObject() : new JsonObject());
        }
    }
}
