package com.dalveren.app.web.protocol;

/**
 * Search bar setup of a web page; empty for pages without one.
 */
public class SearchConfig {
}
