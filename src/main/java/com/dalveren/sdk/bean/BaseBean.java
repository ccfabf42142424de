package com.dalveren.sdk.bean;

import java.io.Serializable;

/**
 * Base of the SDK's plain data beans.
 */
public class BaseBean implements Serializable {
}
