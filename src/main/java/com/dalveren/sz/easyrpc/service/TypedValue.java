package com.dalveren.sz.easyrpc.service;

/**
 * Pairs a value with its class.
 */
public final class TypedValue {

    /**
     * A Class object specifying the data type of this TypedValue.
     */
    public Class type;

    /**
     * Holds value of this TypedValue.
     */
    public Object value;

    public TypedValue(Class type, Object value) {
        this.type = type;
        this.value = value;
    }
}
