/*
 * Parses batch item score responses, copies each returned view count onto the matching stored item
 * details, and reports success or error over an event bus. The processor decodes the bytes,
 * removes the pending request and passes the decoded response to a handler fetched from the
 * application component on every call. The handler checks errcode, builds an itemid-keyed map of
 * scores, loads the stored details for those ids, updates and saves them, then looks up the
 * registered ItemScoreRequest to post its request code. A request failure becomes an error event
 * carrying -100.
 */
package com.dalveren.app.network.processors;

import android.util.LongSparseArray;
import android.util.Pair;

import com.dalveren.app.application.ShopeeApplication;
import com.dalveren.app.data.store.ItemDetailStore;
import com.dalveren.app.database.orm.bean.DBItemDetail;
import com.dalveren.app.domain.data.DataMapper;
import com.dalveren.app.manager.RequestRegistry;
import com.dalveren.app.network.ProtoParser;
import com.dalveren.app.network.compat.ParsedProcessor;
import com.dalveren.app.network.request.ItemScoreRequest;
import com.dalveren.app.util.EventBusWrapper;
import com.dalveren.app.util.ListUtils;
import com.dalveren.protocol.action.ResponseBatchItemScore;
import com.dalveren.protocol.action.SearchItemScore;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class BatchItemScoreProcessor extends BaseProcessor implements ParsedProcessor<ResponseBatchItemScore> {

  @Override
  public Pair<String, ResponseBatchItemScore> parse(byte[] data) throws IOException {
    // Decodes the whole array and pairs the response with its request id, whereas handleResponse
    // decodes only the first size bytes.
    ResponseBatchItemScore res = ProtoParser.WireParser.parseFrom(data, 0, data.length, ResponseBatchItemScore.class);
    return new Pair<>(res.requestid, res);
  }

  @Override
  public void handleResponse(byte data[], int size) throws IOException {
    ResponseBatchItemScore responseBatchItemScore = ProtoParser.WireParser.parseFrom(data, 0, size, ResponseBatchItemScore.class);
    removeRequest(responseBatchItemScore.requestid);
    getHandler().handleResponse(responseBatchItemScore);
  }

  @Override
  public void onFailure(String requestId) {
    getHandler().handleTimeout();
  }

  public final BatchItemScoreHandler getHandler() {
    // The handler is requested from the component on each call; whether it is a new instance
    // depends on that component.
    return (ShopeeApplication.get()).getComponent().newGetBatchItemScoreProcessor();
  }

  @Override
  public int getCommandId() {
    return 240;
  }

  public static class BatchItemScoreHandler {
    public EventBusWrapper eventSender;
    public final ItemDetailStore itemScoreStore;

    public BatchItemScoreHandler(EventBusWrapper eventSender, ItemDetailStore itemScoreStore) {
      this.eventSender = eventSender;
      this.itemScoreStore = itemScoreStore;
    }

    public final boolean isSuccess(ResponseBatchItemScore responseBatchItemScore) {
      if (responseBatchItemScore.errcode == 0) {
        return true;
      } else {
        // A non-zero errcode is forwarded as the event payload, and the caller then drops the
        // response.
        eventSender.register("CMD_GET_ITEM_SCORES_ERROR",
            new com.ixtefen.android.appkit.eventbus.EventData(responseBatchItemScore.errcode));
        return false;
      }
    }

    /**
     * Handle the batch item score response
     */
    public void handleResponse(ResponseBatchItemScore responseBatchItemScore) {
      if (!isSuccess(responseBatchItemScore))
        return;
      if (ListUtils.isEmpty(responseBatchItemScore.items)) {
        return;
      }

      // The map lets each loaded detail find its score by item id in one lookup; a duplicate
      // itemid keeps the last score in the map while the id list holds that id twice.
      LongSparseArray<SearchItemScore> scoreMap = new LongSparseArray<>(responseBatchItemScore.items.size());
      List<Long> itemIds = new ArrayList<>(responseBatchItemScore.items.size());
      for (SearchItemScore searchItemScore : responseBatchItemScore.items) {
        itemIds.add(searchItemScore.itemid);
        scoreMap.put(searchItemScore.itemid, searchItemScore);
      }
      // Only items the store already holds come back, so scores for ids it does not know are not
      // written anywhere.
      List<DBItemDetail> dbItems = itemScoreStore.getItemDetails(itemIds);

      for (DBItemDetail dbItemDetail : dbItems) {
        // Fill in the view count
        dbItemDetail.setViewCount(DataMapper.longOrDefault(scoreMap.get(dbItemDetail.getItemId()).view_count, 0L));
      }

      itemScoreStore.saveItemDetails(dbItems);

      // Indicate we are done
      ItemScoreRequest itemScoreRequest = (ItemScoreRequest) RequestRegistry.getInstance().removeRequest(responseBatchItemScore.requestid);
      if (itemScoreRequest != null) {
        eventSender.register("CMD_GET_ITEM_SCORES_SUCCESS",
            new com.ixtefen.android.appkit.eventbus.EventData(Integer.valueOf(itemScoreRequest.requestCode)));
      }
    }

    /**
     * Handle failure of the batch item score request
     */
    public void handleTimeout() {
      // A failure has no server errcode, so -100 is sent in its place on the same error event.
      eventSender.register("CMD_GET_ITEM_SCORES_ERROR", new com.ixtefen.android.appkit.eventbus.EventData(Integer.valueOf(-100)));
    }
  }


}
