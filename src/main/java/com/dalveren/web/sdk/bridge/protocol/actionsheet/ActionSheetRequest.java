package com.dalveren.web.sdk.bridge.protocol.actionsheet;

import com.google.gson.annotations.SerializedName;
import com.dalveren.navigator.JsonModel;

import java.util.List;

/**
 * The page asks for an action sheet: an optional title and the items to choose from, in order.
 */
public class ActionSheetRequest extends JsonModel {

  @SerializedName("sheetTitle")
  private String sheetTitle;

  @SerializedName("items")
  private List<Item> items;

  public String getSheetTitle() {
    return sheetTitle;
  }

  public List<Item> getItems() {
    return items;
  }

  public static class Item {

    @SerializedName("title")
    private String title;

    public String getTitle() {
      return title;
    }
  }
}
