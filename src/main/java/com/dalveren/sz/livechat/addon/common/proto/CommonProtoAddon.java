/*
 * Empty, non-final JsonModel subclass that other proto classes can extend.
 */
package com.dalveren.sz.livechat.addon.common.proto;

import com.dalveren.addon.common.JsonModel;

public class CommonProtoAddon extends JsonModel {}
