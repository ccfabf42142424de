package com.dalveren.app.data.store.setting;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Reads and writes DTSConfig with Gson's field-by-field adapter.
 */
public final class DTSConfig$TypeAdapter extends TypeAdapter<DTSConfig> {

    public static final TypeToken<DTSConfig> TYPE_TOKEN = TypeToken.get(DTSConfig.class);

    private final TypeAdapter<DTSConfig> delegate;

    public DTSConfig$TypeAdapter(Gson gson) {
        this.delegate = new Gson().getAdapter(TYPE_TOKEN);
    }

    @Override
    public DTSConfig read(JsonReader reader) throws IOException {
        return delegate.read(reader);
    }

    @Override
    public void write(JsonWriter writer, DTSConfig value) throws IOException {
        delegate.write(writer, value);
    }
}
