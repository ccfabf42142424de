/*
 * The page loading module: it only builds its task (blank page detection by screenshot), so its
 * API has no calls of its own.
 */
package com.dalveren.luban.api.pageloading

interface PageLoadingModuleApi
