/*
 * Serializable box for a call argument that carries the value, its boxed class and whether the
 * declared parameter was primitive.
 */
package com.dalveren.sz.easyrpc.service;

import java.io.Serializable;

public class PrimitiveWrapper implements Serializable {
    public Object value;
    public Boolean isPrimitive = false;
    public Class<?> aClass;

    public PrimitiveWrapper(Object value, Boolean isPrimitive, Class aClass) {
        this.value = value;
        this.isPrimitive = isPrimitive;
        this.aClass = aClass;
    }
}
