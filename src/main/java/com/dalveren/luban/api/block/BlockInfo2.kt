/*
 * What a reported main-thread block held up: INPUT is an input event that waited too long.
 */
package com.dalveren.luban.api.block

enum class BlockInfo2 {
    INPUT,
}
