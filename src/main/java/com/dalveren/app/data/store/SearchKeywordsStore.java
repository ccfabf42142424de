package com.dalveren.app.data.store;

import android.content.SharedPreferences;

import com.dalveren.app.data.viewmodel.SearchProductItem;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * The user's search histories: product searches, hashtags typed in edits, and the plain keyword
 * list of older app versions.
 */
public class SearchKeywordsStore extends PrefStore {

    private static final String KEY_PREV_HISTORY = "search_history";
    private static final String KEY_PRODUCT_HISTORY = "product_search_history";
    private static final String KEY_HASHTAG_HISTORY = "hashtag_edit_history";
    private static final int MAX_HISTORY = 20;

    private final Gson gson = new Gson();

    public SearchKeywordsStore(SharedPreferences pref) {
        super(pref);
    }

    /** The keyword list that older versions kept; null when there is none. */
    public List<String> getPrevSearchHistory() {
        String json = mPref.getString(KEY_PREV_HISTORY, null);
        return json == null ? null : gson.fromJson(json, new TypeToken<ArrayList<String>>() {
        }.getType());
    }

    /** Puts the item at the top of the product history of this search type. */
    public synchronized void addProductHistory(SearchProductItem item, int type) {
        String key = KEY_PRODUCT_HISTORY + "_" + type;
        String json = mPref.getString(key, null);
        List<SearchProductItem> items = json == null ? null : gson.fromJson(json, new TypeToken<ArrayList<SearchProductItem>>() {
        }.getType());
        if (items == null) {
            items = new ArrayList<>();
        }
        for (int i = items.size() - 1; i >= 0; i--) {
            if (item.getKeyword() != null && item.getKeyword().equals(items.get(i).getKeyword())) {
                items.remove(i);
            }
        }
        items.add(0, item);
        while (items.size() > MAX_HISTORY) {
            items.remove(items.size() - 1);
        }
        mPref.edit().putString(key, gson.toJson(items)).apply();
    }

    /** Puts the hashtag at the top of the hashtag history. */
    public synchronized void addHashTagEditHistory(String hashTag) {
        String json = mPref.getString(KEY_HASHTAG_HISTORY, null);
        List<String> tags = json == null ? null : gson.fromJson(json, new TypeToken<ArrayList<String>>() {
        }.getType());
        if (tags == null) {
            tags = new ArrayList<>();
        }
        tags.remove(hashTag);
        tags.add(0, hashTag);
        while (tags.size() > MAX_HISTORY) {
            tags.remove(tags.size() - 1);
        }
        mPref.edit().putString(KEY_HASHTAG_HISTORY, gson.toJson(tags)).apply();
    }
}
