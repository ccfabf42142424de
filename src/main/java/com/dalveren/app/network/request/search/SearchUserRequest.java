/*
 * Turns the public search fields into a user-search protocol message, so callers fill keyword,
 * offset, limit and officialOnly before the request is sent. The request id is taken from the
 * network handler at the moment the message is built.
 */
package com.dalveren.app.network.request.search;

import com.dalveren.app.application.ShopeeApplication;
import com.dalveren.app.network.compat.ProtoRequest;
import com.dalveren.app.network.request.BaseRequest;
import com.dalveren.protocol.action.SearchUser;
import com.squareup.wire.Message;

public class SearchUserRequest extends BaseRequest implements ProtoRequest {

    public int offset;
    public int limit;
    public String keyword;
    public boolean officialOnly;

    @Override
    public int getRequestType() {
        return 90;
    }

    @Override
    public Message buildMessage() {
        // The session id is read from the device store on every build rather than kept in a field,
        // so a session change between requests is picked up.
        return new SearchUser.Builder()
                .requestid(getNetworkHandler().getId())
                .country("VN")
                .keyword(keyword)
                .limit(limit)
                .sessionid(ShopeeApplication.get().getComponent().deviceStore().getSessionId())
                .offset(offset)
                .official_only(officialOnly)
                .platform(4)
                .build();
    }

    public String getKeyword() {
        return keyword;
    }
}
