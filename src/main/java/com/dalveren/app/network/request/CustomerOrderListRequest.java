package com.dalveren.app.network.request;

/**
 * A request for one page of an order list; its reply is matched back to it by request id.
 */
public class CustomerOrderListRequest extends BaseRequest {

    public int listType;
    public int offset;

    public int getListType() {
        return listType;
    }

    public int getOffset() {
        return offset;
    }
}
