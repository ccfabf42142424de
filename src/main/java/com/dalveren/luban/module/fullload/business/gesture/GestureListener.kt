/*
 * Watches the user's gestures on a page while its full load is measured; FullLoadInfo keeps the
 * listener of its page.
 */
package com.dalveren.luban.module.fullload.business.gesture

interface GestureListener
