/*
 * Turns a category list response into stored categories. On errcode 0 it maps each protocol
 * Category into a DBCategory, clears the store, saves the new list and posts
 * ITEM_CATEGORY_SUCCESS. A non-zero errcode or a request failure posts ITEM_CATEGORY_FAIL with
 * empty data, and nothing is written, so the stored categories stay as they were.
 */
package com.dalveren.app.network.processors;

import com.ixtefen.android.appkit.eventbus.EventBus;
import com.dalveren.app.data.store.CategoryStore;
import com.dalveren.app.database.orm.bean.DBCategory;
import com.dalveren.app.domain.data.DataMapper;
import com.dalveren.app.network.ProtoParser;
import com.dalveren.protocol.action.ResponseCategoryList;
import com.dalveren.protocol.shop.Category;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class CategoryListProcessor extends BaseProcessor {

  @Override
  public void handleResponse(byte data[], int size) throws IOException {
    ResponseCategoryList responseCategoryList = ProtoParser.WireParser.parseFrom(data, 0, size, ResponseCategoryList.class);
    removeRequest(responseCategoryList.requestid);

    if (!isSuccess(responseCategoryList)) {
      EventBus.post("ITEM_CATEGORY_FAIL", new com.ixtefen.android.appkit.eventbus.EventData(), EventBus.BusType.NETWORK_BUS);
      return;
    }

    CategoryStore categoryStore = new CategoryStore();
    List<DBCategory> dbCategories = new ArrayList<>();
    for (Category category : responseCategoryList.category) {
      DBCategory dbCategory = new DBCategory();
      DataMapper.fillDbCategory(category, dbCategory);
      dbCategories.add(dbCategory);
    }
    // Clearing right before saving replaces the whole category set, so categories absent from the
    // response are removed; an empty category list leaves the store empty.
    categoryStore.clear();
    categoryStore.save(dbCategories);

    EventBus.post("ITEM_CATEGORY_SUCCESS", new com.ixtefen.android.appkit.eventbus.EventData(), EventBus.BusType.NETWORK_BUS);
  }

  @Override
  public void onFailure(String requestId) {
    EventBus.post("ITEM_CATEGORY_FAIL", new com.ixtefen.android.appkit.eventbus.EventData(), EventBus.BusType.NETWORK_BUS);
  }

  public final boolean isSuccess(ResponseCategoryList responseCategoryList) {
    // Returns true only when errcode is 0.
    boolean success = false;
    if (responseCategoryList.errcode == 0) {
      success = true;
    }

    if (!success) {
      responseCategoryList.errcode.intValue();
    }
    return success;
  }

  @Override
  public int getCommandId() {
    return 65;
  }
}
