/*
 * Empty type used as the input of GetFBIds and kept by its helper map.
 */
package com.zalsabex.sdk.plugin.impl;

public class ShareItem {
}
