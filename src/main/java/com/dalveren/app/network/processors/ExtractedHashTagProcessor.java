/*
 * Records hashtags from an extracted-hashtag response into the search keyword edit history. On
 * errcode 0 the processor hands the decoded response to a handler from the application component,
 * which adds each hashtag string in list order; a non-zero errcode is ignored and no event is
 * posted.
 */
package com.dalveren.app.network.processors;

import com.dalveren.app.application.ShopeeApplication;
import com.dalveren.app.data.store.SearchKeywordsStore;
import com.dalveren.app.network.ProtoParser;
import com.dalveren.app.util.ListUtils;
import com.dalveren.protocol.action.ResponseExtractedHashTag;

import java.io.IOException;

public class ExtractedHashTagProcessor extends BaseProcessor {

  @Override
  public void handleResponse(byte[] data, int size) throws IOException {
    ResponseExtractedHashTag responseExtractedHashTag = ProtoParser.WireParser.parseFrom(data, 0, size, ResponseExtractedHashTag.class);
    if (!isSuccess(responseExtractedHashTag)) {
      return;
    }
    (ShopeeApplication.get()).getComponent().extractedHashTagProcessor().saveHashTags(responseExtractedHashTag);
  }

  public final boolean isSuccess(ResponseExtractedHashTag responseExtractedHashTag) {
    return responseExtractedHashTag.errcode == 0;
  }

  @Override
  public int getCommandId() {
    return 178;
  }

  public static class ExtractedHashTagHandler {

    public final SearchKeywordsStore searchKeywordsStore;

    public ExtractedHashTagHandler(SearchKeywordsStore searchKeywordsStore) {
      this.searchKeywordsStore = searchKeywordsStore;
    }

    public void saveHashTags(ResponseExtractedHashTag responseExtractedHashTag) {
      // An empty or absent list adds nothing; a hashtag listed twice is passed to the store twice.
      if (!ListUtils.isEmpty(responseExtractedHashTag.hashtag_list)) {
        for (String item : responseExtractedHashTag.hashtag_list) {
          searchKeywordsStore.addHashTagEditHistory(item);
        }
      }
    }
  }
}
