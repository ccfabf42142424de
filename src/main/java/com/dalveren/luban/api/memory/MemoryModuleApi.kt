/*
 * The memory module: it only builds its tasks (memory usage per page, Hermes heap per page), so
 * its API has no calls of its own.
 */
package com.dalveren.luban.api.memory

interface MemoryModuleApi
