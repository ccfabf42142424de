/*
 * Converts PageBlankMonitorConfig to and from a JSON object using Gson's streaming reader and
 * writer. The constructor gets the adapter for the nested rate-threshold object from the given
 * Gson and builds a string-list adapter for white_list, and read and write reuse both. read copies
 * six snake_case keys onto the model's public fields and skips any other key. write emits the same
 * six keys in a fixed order and writes JSON null for absent object fields. StagFactory creates
 * this adapter when Gson asks for PageBlankMonitorConfig.
 */
package com.dalveren.app.data.store.setting;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.internal.bind.TypeAdapters;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.vimeo.stag.KnownTypeAdapters;

import java.io.IOException;
import java.util.List;

public final class PageBlankMonitorConfig$TypeAdapter extends TypeAdapter<PageBlankMonitorConfig> {

    public static final TypeToken<PageBlankMonitorConfig> TYPE_TOKEN = TypeToken.get(PageBlankMonitorConfig.class);

    private final Gson mGson;
    private final TypeAdapter<PageBlankMonitorConfig.ScreenshotRateThreshold> screenshotRateThresholdAdapter;
    private final TypeAdapter<List<String>> whiteListAdapter;

    public PageBlankMonitorConfig$TypeAdapter(Gson gson) {
        this.mGson = gson;

        // Looked up once per adapter instance. StagFactory has no branch for
        // ScreenshotRateThreshold, so Gson supplies this adapter from its other factories.
        this.screenshotRateThresholdAdapter = gson.getAdapter(TypeToken.get(PageBlankMonitorConfig.ScreenshotRateThreshold.class));
        // List elements go through Gson's built-in string adapter directly rather than through a
        // Gson lookup, so each element must be a JSON string.
        this.whiteListAdapter =
                new KnownTypeAdapters.ListTypeAdapter<>(TypeAdapters.STRING, new KnownTypeAdapters.ListInstantiator<>());
    }

    @Override
    public PageBlankMonitorConfig read(JsonReader reader) throws IOException {
        if (reader.peek() == JsonToken.NULL) {
            reader.nextNull();
            return null;
        }

        // Any other token, such as a string or an array, is consumed whole and yields null instead
        // of failing, which leaves the stream at the next value.
        if (reader.peek() != JsonToken.BEGIN_OBJECT) {
            reader.skipValue();
            return null;
        }

        reader.beginObject();
        // Starting from the no-arg constructor means missing keys keep field defaults:
        // gray_scale_rule keeps its regex, primitives stay 0 or false, and references stay null.
        PageBlankMonitorConfig model = new PageBlankMonitorConfig();

        while (reader.hasNext()) {
            String _name = reader.nextName();
            // If a key appears twice, the later value wins, because each case only assigns.
            switch (_name) {
              case "screenshot_time_interval":
                model.screenshot_time_interval = KnownTypeAdapters.PrimitiveLongTypeAdapter.read(reader, model.screenshot_time_interval);
                break;
              case "screenshot_try_count":
                model.screenshot_try_count = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(reader, model.screenshot_try_count);
                break;
              case "screenshot_rate_threshold":
                model.screenshot_rate_threshold = screenshotRateThresholdAdapter.read(reader);
                break;
              case "white_list":
                model.white_list = whiteListAdapter.read(reader);
                break;
              case "screen_shot_enabled":
                model.screen_shot_enabled = KnownTypeAdapters.PrimitiveBooleanTypeAdapter.read(reader, model.screen_shot_enabled);
                break;
              case "gray_scale_rule":
                model.gray_scale_rule = TypeAdapters.STRING.read(reader);
                break;
              default:
                // Extra keys in the JSON are skipped, so they don't break parsing.
                reader.skipValue();
                break;
            }
        }
        reader.endObject();
        return model;
    }

    @Override
    public void write(JsonWriter writer, PageBlankMonitorConfig model) throws IOException {
        if (model == null) {
            writer.nullValue();
            return;
        }

        // Every key is written even when its value is empty. Reading {"screenshot_try_count":10}
        // and writing it back gives all six keys, in this order: 0, 10, null, null, false, then
        // the default regex.
        writer.beginObject();
        writer.name("screenshot_time_interval");
        writer.value(model.screenshot_time_interval);
        writer.name("screenshot_try_count");
        writer.value(model.screenshot_try_count);
        writer.name("screenshot_rate_threshold");
        PageBlankMonitorConfig.ScreenshotRateThreshold screenshot_rate_threshold = model.screenshot_rate_threshold;
        if (screenshot_rate_threshold != null) {
            screenshotRateThresholdAdapter.write(writer, screenshot_rate_threshold);
        } else {
            writer.nullValue();
        }
        writer.name("white_list");
        List<String> white_list = model.white_list;
        if (white_list != null) {
            whiteListAdapter.write(writer, white_list);
        } else {
            writer.nullValue();
        }
        writer.name("screen_shot_enabled");
        writer.value(model.screen_shot_enabled);
        writer.name("gray_scale_rule");
        String gray_scale_rule = model.gray_scale_rule;
        if (gray_scale_rule != null) {
            TypeAdapters.STRING.write(writer, gray_scale_rule);
        } else {
            writer.nullValue();
        }
        writer.endObject();
    }
}
