package com.dalveren.app.data.viewmodel;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;

/**
 * Hands out the adapter of ChatCounter.ChatCount (exact class only); other types get null so Gson
 * tries its next factory. The adapter uses a Gson of its own so that it does not ask this factory
 * again.
 */
public final class StagFactory implements TypeAdapterFactory {
    @Override
    @SuppressWarnings("unchecked")
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
        if (type.getRawType() == ChatCounter.ChatCount.class) {
            return (TypeAdapter<T>) new Gson().getAdapter(ChatCounter.ChatCount.class);
        }
        return null;
    }
}
