package com.dalveren.app.data.store.setting;

/**
 * The item days-to-ship settings of one region. Read from the setting config JSON; nothing reads its keys yet, so it keeps none.
 */
public class DTSConfig {
}
