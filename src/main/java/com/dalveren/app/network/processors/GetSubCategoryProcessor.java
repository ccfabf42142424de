/*
 * Handles the reply to command 219, which carries a category list, and stores those categories
 * locally through a GetSubCategoryHandler from the application component. Depending on the
 * originating request, the handler either clears the CategoryStore first or adds to it. It then
 * saves every category in the reply and posts CMD_GET_SUBCATEGORY_SUCCESS through an
 * EventBusWrapper. A nonzero error code, or -100 for a transport error, is posted as
 * CMD_GET_SUBCATEGORY_ERROR and nothing is stored. parse decodes the whole byte array and pairs
 * the result with its request id.
 */
package com.dalveren.app.network.processors;

import android.util.Pair;

import com.dalveren.app.application.ShopeeApplication;
import com.dalveren.app.data.store.CategoryStore;
import com.dalveren.app.database.orm.bean.DBCategory;
import com.dalveren.app.domain.data.DataMapper;
import com.dalveren.app.network.ProtoParser;
import com.dalveren.app.network.compat.ParsedProcessor;
import com.dalveren.app.network.request.BaseRequest;
import com.dalveren.app.network.request.GetSubCategoryRequest;
import com.dalveren.app.manager.RequestRegistry;
import com.dalveren.app.util.EventBusWrapper;
import com.ixtefen.android.appkit.eventbus.EventData;
import com.dalveren.protocol.action.ResponseCategoryList;
import com.dalveren.protocol.shop.Category;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class GetSubCategoryProcessor extends BaseProcessor implements ParsedProcessor<ResponseCategoryList> {

    @Override
    public Pair<String, ResponseCategoryList> parse(byte[] bytes) throws IOException {
        ResponseCategoryList response = ProtoParser.WireParser.parseFrom(bytes, 0, bytes.length, ResponseCategoryList.class);
        return new Pair<>(response.requestid, response);
    }

    @Override
    public void handleResponse(byte[] bytes, int length) throws IOException {
        ResponseCategoryList response = ProtoParser.WireParser.parseFrom(bytes, 0, length, ResponseCategoryList.class);
        removeRequest(response.requestid);
        getHandler().saveCategories(response);
    }

    @Override
    public void onFailure(String response) {
        getHandler().postError();
    }

    public final GetSubCategoryHandler getHandler() {
        return ShopeeApplication.get().getComponent().newGetSubCategoryProcessor();
    }

    @Override
    public int getCommandId() {
        return 219;
    }

    public static class GetSubCategoryHandler {

        public EventBusWrapper bus;
        public CategoryStore categoryStore;

        public GetSubCategoryHandler(EventBusWrapper bus, CategoryStore categoryStore) {
            this.bus = bus;
            this.categoryStore = categoryStore;
        }

        public final boolean checkSuccess(ResponseCategoryList response) {
            if (response.errcode == 0) {
                return true;
            }
            bus.register("CMD_GET_SUBCATEGORY_ERROR", new EventData(response.errcode));
            return false;
        }

        public void saveCategories(ResponseCategoryList response) {

            if (!checkSuccess(response)) {
                return;
            }

            // The request is removed here, so a repeated reply with the same id gets null, fails
            // the instanceof test and therefore clears the store.
            BaseRequest request = RequestRegistry.getInstance().removeRequest(response.requestid);
            // Requests of other types always replace the stored categories
            boolean clearAll = !(request instanceof GetSubCategoryRequest) || ((GetSubCategoryRequest) request).shouldClear();

            if (clearAll) {
                categoryStore.clear();
            }
            // Each proto Category is mapped into a new DBCategory and all are saved in one call;
            // an empty category list still clears the store when that was chosen, and still posts
            // success.
            List<DBCategory> dbCategories = new ArrayList<>();
            for (Category category : response.category) {
                DBCategory dbCategory = new DBCategory();
                DataMapper.fillDbCategory(category, dbCategory);
                dbCategories.add(dbCategory);
            }
            categoryStore.saveAll(dbCategories);

            bus.register("CMD_GET_SUBCATEGORY_SUCCESS", new EventData());
        }

        public void postError() {
            bus.register("CMD_GET_SUBCATEGORY_ERROR", new EventData(Integer.valueOf(-100)));
        }
    }
}
