package com.dalveren.app.data.viewmodel;

/**
 * One product search of the search history: its keyword and the category searched in.
 */
public class SearchProductItem {

    private final String keyword;
    private final int categoryId;

    public SearchProductItem(String keyword, int categoryId) {
        this.keyword = keyword;
        this.categoryId = categoryId;
    }

    public static SearchProductItem from(String keyword, int categoryId) {
        return new SearchProductItem(keyword, categoryId);
    }

    public String getKeyword() {
        return keyword;
    }

    public int getCategoryId() {
        return categoryId;
    }
}
