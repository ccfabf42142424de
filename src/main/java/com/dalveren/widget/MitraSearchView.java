/*
 * Holds a search field and returns its current text as the search key, or null while
 * searchEditText is unset.
 */
package com.dalveren.widget;

import android.widget.EditText;

import androidx.constraintlayout.widget.ConstraintLayout;

public class MitraSearchView extends ConstraintLayout {

    public EditText searchEditText;

    public interface SearchKeyListener {
    }

    public void setOnSearchKeyChangeListener(SearchKeyListener listener) {
    }

    public String getSearchKey() {
        return searchEditText == null ? null : searchEditText.getText().toString();
    }

    protected MitraSearchView() {
        super(null);
    }
}
