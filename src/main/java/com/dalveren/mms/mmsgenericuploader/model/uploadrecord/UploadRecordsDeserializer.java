/*
 * Rebuilds UploadRecords from the JSON the serializer writes: an object whose "image" and "video"
 * members map each postfix to an UploadRecord. Each entry is parsed on its own and put into the
 * maps returned by the getters.
 */
package com.dalveren.mms.mmsgenericuploader.model.uploadrecord;

import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;
import java.util.Map;

public class UploadRecordsDeserializer implements JsonDeserializer<UploadRecords> {
  @Override
  public UploadRecords deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context)
    throws JsonParseException {
    JsonObject jsonObject = json.getAsJsonObject();
    // Expects both members to be present as JSON objects; this code has no fallback when one is
    // absent.
    JsonObject imageUploadRecordsJson = jsonObject.getAsJsonObject("image");
    JsonObject videoUploadRecordsJson = jsonObject.getAsJsonObject("video");
    UploadRecords uploadRecords = new UploadRecords();
    // A plain Gson with no custom adapters maps each UploadRecord field by field: uploadResults,
    // errCount and the two continuous counters.
    Gson gson = new Gson();
    for (Map.Entry<String, JsonElement> entry : imageUploadRecordsJson.entrySet()) {
      String postfix = entry.getKey();
      JsonElement value = entry.getValue();
      UploadRecords.UploadRecord uploadRecord = gson.fromJson(value.getAsJsonObject(),
        UploadRecords.UploadRecord.class);
      uploadRecords.getAllImageUploadRecords().put(postfix, uploadRecord);
    }
    for (Map.Entry<String, JsonElement> entry : videoUploadRecordsJson.entrySet()) {
      String postfix = entry.getKey();
      JsonElement value = entry.getValue();
      UploadRecords.UploadRecord uploadRecord = gson.fromJson(value.getAsJsonObject(),
        UploadRecords.UploadRecord.class);
      uploadRecords.getAllVideoUploadRecords().put(postfix, uploadRecord);
    }
    return uploadRecords;
  }
}
