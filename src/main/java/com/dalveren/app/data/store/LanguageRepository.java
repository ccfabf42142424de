package com.dalveren.app.data.store;

import androidx.annotation.Nullable;

import com.dalveren.app.database.AppDatabase;
import com.dalveren.app.database.orm.bean.DBActionContent;

import java.util.List;

/**
 * The stored contents of the action-box entries (kept per language: a language switch clears
 * them so they load again in the new language).
 */
public class LanguageRepository {

    public LanguageRepository() {
    }

    @Nullable
    public DBActionContent getActionContent(long actionId) {
        return AppDatabase.getInstance().actionContentDao().getById(actionId);
    }

    public void saveActionContents(List<DBActionContent> contents) {
        AppDatabase.getInstance().actionContentDao().saveAll(contents);
    }

    public void delete(long actionId) {
        AppDatabase.getInstance().actionContentDao().deleteActionContent(actionId);
    }

    public void clear() {
        AppDatabase.getInstance().actionContentDao().deleteAll();
    }
}
