/*
 * Why a load-time stage was recorded again; NO_UPDATE when it was not.
 */
package com.dalveren.luban.api.fullload

enum class UpdateReason {
    NO_UPDATE,
}
