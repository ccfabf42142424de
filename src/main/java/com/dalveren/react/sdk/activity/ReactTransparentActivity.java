package com.dalveren.react.sdk.activity;

/**
 * A React page in a see-through window, laid over the page below it (which counts as only
 * partly hidden, not stopped).
 */
public class ReactTransparentActivity extends TransparentProxyActivity {
}
