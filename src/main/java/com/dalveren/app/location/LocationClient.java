package com.dalveren.app.location;

/**
 * A source of device locations that a map provider (IHuawei.createLocationClient) hands out for a
 * context. The app calls nothing on it yet.
 */
public interface LocationClient {
}
