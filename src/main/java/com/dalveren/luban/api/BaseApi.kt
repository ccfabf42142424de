/*
 * Base of the SDK's API facades: api() resolves the module implementation that a facade forwards
 * to. A facade that resolves its module another way leaves it unimplemented, and calling it then
 * fails.
 */
package com.dalveren.luban.api

abstract class BaseApi<T> {

    internal open fun api(): T {
        throw UnsupportedOperationException("${javaClass.name} has no module api")
    }
}
