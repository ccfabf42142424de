/*
 * The media job's template provider: asks the configured server (MediaListRequest's template
 * paths) for the template tabs, a tab's pages (each page follows the templates this provider
 * already handed out for that tab and keyword) and the one template a keyword names.
 */
package com.dalveren.sz.mediasdk.load;

import com.dalveren.sz.mediasdk.config.SSZMediaTemplateModel;
import com.dalveren.sz.mediasdk.config.SSZMediaTemplatesResponseModel;
import com.dalveren.sz.mediasdk.network.MediaListRequest;
import com.dalveren.sz.mediasdk.template.SSZMediaTemplateCategory;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ServerTemplateProvider implements TemplateProvider {
    private final Map<String, Integer> offsets = new ConcurrentHashMap<>();

    @Override
    public void queryTemplates(String tabId, String keyword, LoadCallback<SSZMediaTemplateModel> callback) {
        MediaListRequest.get(MediaListRequest.TEMPLATE_DETAIL, SSZMediaTemplateModel.class, callback,
                "tab_id", tabId, "keyword", keyword);
    }

    @Override
    public void queryTemplatePage(String keyword, int pageSize, String tabId,
                                  LoadCallback<SSZMediaTemplatesResponseModel> callback) {
        String key = tabId + "\n" + keyword;
        int offset = offsets.containsKey(key) ? offsets.get(key) : 0;
        MediaListRequest.get(MediaListRequest.TEMPLATE_LIST, SSZMediaTemplatesResponseModel.class,
                new LoadCallback<SSZMediaTemplatesResponseModel>() {
                    @Override
                    public void onSuccess(SSZMediaTemplatesResponseModel result) {
                        offsets.put(key, offset + (result.templates == null ? 0 : result.templates.size()));
                        callback.onSuccess(result);
                    }

                    @Override
                    public void onFailure(int code, String message) {
                        callback.onFailure(code, message);
                    }
                }, "tab_id", tabId, "keyword", keyword, "offset", String.valueOf(offset),
                "page_size", String.valueOf(pageSize));
    }

    @Override
    public void load(LoadCallback<ArrayList<SSZMediaTemplateCategory>> callback) {
        MediaListRequest.get(MediaListRequest.TEMPLATE_TABS,
                new TypeToken<ArrayList<SSZMediaTemplateCategory>>() {}.getType(), callback);
    }
}
