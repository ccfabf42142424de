package com.dalveren.app.data.store.setting;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Reads and writes ImageConfig with Gson's field-by-field adapter.
 */
public final class ImageConfig$TypeAdapter extends TypeAdapter<ImageConfig> {

    public static final TypeToken<ImageConfig> TYPE_TOKEN = TypeToken.get(ImageConfig.class);

    private final TypeAdapter<ImageConfig> delegate;

    public ImageConfig$TypeAdapter(Gson gson) {
        this.delegate = new Gson().getAdapter(TYPE_TOKEN);
    }

    @Override
    public ImageConfig read(JsonReader reader) throws IOException {
        return delegate.read(reader);
    }

    @Override
    public void write(JsonWriter writer, ImageConfig value) throws IOException {
        delegate.write(writer, value);
    }
}
