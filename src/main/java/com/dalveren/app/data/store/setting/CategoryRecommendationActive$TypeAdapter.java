/*
 * Converts between a JSON object and a CategoryRecommendationActive using Gson's streaming API.
 * Reading starts from a fresh instance whose flags are all false. It fills only the three known
 * keys that appear and skips every other key. A JSON null, or any value that is not an object,
 * yields null. Writing emits the same three keys in a fixed order, or JSON null for a null config,
 * so a written object reads back with equal flags.
 */
package com.dalveren.app.data.store.setting;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.vimeo.stag.KnownTypeAdapters;

import java.io.IOException;

public final class CategoryRecommendationActive$TypeAdapter extends TypeAdapter<CategoryRecommendationActive> {
    public static final TypeToken<CategoryRecommendationActive> TYPE_TOKEN = TypeToken.get(CategoryRecommendationActive.class);
    private final Gson mGson;

    public CategoryRecommendationActive$TypeAdapter(Gson gson) {
        mGson = gson;
    }

    @Override
    public CategoryRecommendationActive read(JsonReader reader) throws IOException {
        // Consuming the null token leaves the reader positioned after it, so the enclosing
        // structure can keep reading.
        if (JsonToken.NULL == reader.peek()) {
            reader.nextNull();
            return null;
        }

        // A non-object, such as an array or a string, is skipped whole instead of throwing, so a
        // malformed setting comes back as null.
        if (JsonToken.BEGIN_OBJECT != reader.peek()) {
            reader.skipValue();
            return null;
        }

        reader.beginObject();

        final CategoryRecommendationActive config = new CategoryRecommendationActive();
        String name;
        while (reader.hasNext()) {
            name = reader.nextName();

            // A repeated key is read again and the last value wins. For example,
            // {"preferred_seller":true,"x":1} gives preferred_seller true, skips x, and leaves the
            // other two flags false.
            switch (name) {
                case "category_recommendation_active":
                    config.category_recommendation_active = KnownTypeAdapters.PrimitiveBooleanTypeAdapter
                            .read(reader, config.category_recommendation_active);
                    break;
                case "preferred_seller":
                    config.preferred_seller = KnownTypeAdapters.PrimitiveBooleanTypeAdapter
                            .read(reader, config.preferred_seller);
                    break;
                case "non_preferred_seller":
                    config.non_preferred_seller = KnownTypeAdapters.PrimitiveBooleanTypeAdapter
                            .read(reader, config.non_preferred_seller);
                    break;
                default:
                    reader.skipValue();
                    break;
            }
        }

        // Consumes the closing brace; without it the enclosing reader would meet an unexpected
        // token next.
        reader.endObject();

        return config;
    }

    @Override
    public void write(JsonWriter writer, CategoryRecommendationActive config) throws IOException {
        if (config == null) {
            writer.nullValue();
            return;
        }

        writer.beginObject();
        writer.name("category_recommendation_active");
        writer.value(config.category_recommendation_active);
        writer.name("preferred_seller");
        writer.value(config.preferred_seller);
        writer.name("non_preferred_seller");
        writer.value(config.non_preferred_seller);
        writer.endObject();
    }
}
