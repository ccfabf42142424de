package com.dalveren.app.appuser;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Gson adapter of UserInfo that StagFactory hands out: reads and writes the fields by name, with
 * a Gson of its own so that it does not ask StagFactory again.
 */
public final class UserInfo$TypeAdapter extends TypeAdapter<UserInfo> {

    private final TypeAdapter<UserInfo> delegate;

    public UserInfo$TypeAdapter(Gson gson) {
        this.delegate = new Gson().getAdapter(UserInfo.class);
    }

    @Override
    public void write(JsonWriter out, UserInfo value) throws IOException {
        delegate.write(out, value);
    }

    @Override
    public UserInfo read(JsonReader in) throws IOException {
        return delegate.read(in);
    }
}
