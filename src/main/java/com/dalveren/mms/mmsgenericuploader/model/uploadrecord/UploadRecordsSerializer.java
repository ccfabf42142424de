/*
 * Writes UploadRecords as an object with "image" and "video" members, each mapping a postfix to
 * its UploadRecord converted by a plain Gson. UploadRecordsDeserializer reads back this same
 * shape.
 */
package com.dalveren.mms.mmsgenericuploader.model.uploadrecord;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

public class UploadRecordsSerializer implements JsonSerializer<UploadRecords> {
  @Override
  public JsonElement serialize(UploadRecords src, Type typeOfSrc, JsonSerializationContext context) {
    JsonObject result = new JsonObject();
    JsonObject imageUploadRecordsJson = new JsonObject();
    JsonObject videoUploadRecordsJson = new JsonObject();
    Gson gson = new Gson();

    // Reads the maps through the getters without holding the records' lock.
    for (String postfix : src.getAllImageUploadRecords().keySet()) {
      imageUploadRecordsJson.add(postfix, gson.toJsonTree(src.getAllImageUploadRecords().get(postfix)));
    }
    for (String postfix : src.getAllVideoUploadRecords().keySet()) {
      videoUploadRecordsJson.add(postfix, gson.toJsonTree(src.getAllVideoUploadRecords().get(postfix)));
    }
    result.add("image", imageUploadRecordsJson);
    result.add("video", videoUploadRecordsJson);

    return result;
  }
}
