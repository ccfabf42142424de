package com.dalveren.app.data.store.setting;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Reads and writes ShopeeCreditConfigs with Gson's field-by-field adapter.
 */
public final class ShopeeCreditConfigs$TypeAdapter extends TypeAdapter<ShopeeCreditConfigs> {

    public static final TypeToken<ShopeeCreditConfigs> TYPE_TOKEN = TypeToken.get(ShopeeCreditConfigs.class);

    private final TypeAdapter<ShopeeCreditConfigs> delegate;

    public ShopeeCreditConfigs$TypeAdapter(Gson gson) {
        this.delegate = new Gson().getAdapter(TYPE_TOKEN);
    }

    @Override
    public ShopeeCreditConfigs read(JsonReader reader) throws IOException {
        return delegate.read(reader);
    }

    @Override
    public void write(JsonWriter writer, ShopeeCreditConfigs value) throws IOException {
        delegate.write(writer, value);
    }
}
