package com.dalveren.leego.eventbus;

import java.util.HashMap;
import java.util.Map;

/** A message posted on the engine's bus. */
public class Event {
    public String type;
    public String sourceId;
    public Map<String, String> args = new HashMap<>();
    public Object data;
}
