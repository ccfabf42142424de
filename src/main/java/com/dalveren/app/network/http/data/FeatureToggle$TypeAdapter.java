/*
 * Hand-written Gson stream adapter for FeatureToggle. Read builds an object field by field from a
 * JSON object, and write emits both fields in a fixed order. StagFactory hands this adapter out
 * for the FeatureToggle class.
 */
package com.dalveren.app.network.http.data;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.internal.bind.TypeAdapters;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.vimeo.stag.KnownTypeAdapters;

import java.io.IOException;

public final class FeatureToggle$TypeAdapter extends TypeAdapter<FeatureToggle> {

    public static final TypeToken<FeatureToggle> TYPE_TOKEN = TypeToken.get(FeatureToggle.class);
    private final Gson mGson;

    public FeatureToggle$TypeAdapter(Gson gson) {
        mGson = gson;
    }

    @Override
    public FeatureToggle read(JsonReader reader) throws IOException {
        // Only a JSON object produces a toggle. Null is consumed, and any other token, such as an
        // array or string, is skipped whole; both cases return null.
        JsonToken token = reader.peek();
        if (JsonToken.NULL == token) {
            reader.nextNull();
            return null;
        } else if (JsonToken.BEGIN_OBJECT == token) {
            reader.beginObject();
        } else {
            reader.skipValue();
            return null;
        }
        FeatureToggle object = new FeatureToggle();
        // Keys may come in any order. Unknown keys are skipped, and keys that never appear leave
        // the defaults false and empty string.
        while (reader.hasNext()) {
            String key = reader.nextName();
            switch (key) {
                case "toggle":
                    object.toggle = KnownTypeAdapters.PrimitiveBooleanTypeAdapter.read(reader, object.toggle);
                    break;
                case "name":
                    object.name = TypeAdapters.STRING.read(reader);
                    break;
                default:
                    reader.skipValue();
            }
        }
        reader.endObject();
        return object;
    }

    @Override
    public void write(JsonWriter writer, FeatureToggle object) throws IOException {
        if (object == null) {
            writer.nullValue();
            return;
        }
        // Both keys are always written, so a null name becomes an explicit JSON null rather than
        // being left out.
        writer.beginObject();
        writer.name("toggle");
        writer.value(object.toggle);
        writer.name("name");
        String name = object.name;
        if (name != null) {
            TypeAdapters.STRING.write(writer, name);
        } else {
            writer.nullValue();
        }
        writer.endObject();
    }
}
