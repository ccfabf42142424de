package com.dalveren.app.network.request;

/**
 * A request for item scores; requestCode tells the caller\x27s requests apart.
 */
public class ItemScoreRequest extends BaseRequest {

    public int requestCode;
}
