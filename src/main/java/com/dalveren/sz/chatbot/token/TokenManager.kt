/*
 * Holds the chat access token, refresh token and expiry in one process-wide object, with a
 * background heartbeat thread that checks the expiry every second. setToken stores a token and its
 * expiry and starts the heartbeat if it is stopped. Near expiry the heartbeat stops itself and
 * asks the registered TokenCallback for a new token, and the next non-null setToken starts it
 * again.
 */
package com.dalveren.sz.chatbot.token

import kotlin.concurrent.thread

object TokenManager {
    @Volatile
    private var accessToken: String? = null
    @Volatile
    private var refreshToken: String? = null
    @Volatile
    private var expireTime: Long = 0L

    private var tokenCallback: TokenCallback? = null

    @Volatile
    private var heartbeatStopped: Boolean = true // 心跳是否停止

    @Volatile
    private var heartbeatGeneration: Int = 0 // 当前心跳线程编号

    private var retryCount = 3

    /**
     * Example: after setToken with expires 3600, the remaining time falls to 300000 ms after 3300
     * s, so the loop exits and getToken is called once. After clearToken the expiry is 0, so the
     * next check fires at once.
     */
    private fun checkExpiry() {
        val remainingTime = expireTime - System.currentTimeMillis()
        if (remainingTime <= 300000) { // 剩余5分钟
            heartbeatStopped = true // 停止心跳
            // 触发token获取
            tokenCallback?.getToken()
        }
    }

    fun clearToken() {
        accessToken = null
        refreshToken = null
        expireTime = 0L
    }

    fun getRemainingSeconds(): Int {
        val currentTime = System.currentTimeMillis()
        return ((expireTime - currentTime) / 1000).toInt()
    }

    fun getAccessToken(): String? {
        return accessToken
    }

    fun getRefreshToken(): String? {
        return refreshToken
    }

    // 注册token回调函数
    fun setTokenCallback(callback: TokenCallback?) {
        tokenCallback = callback
    }

    // 启动心跳
    fun startHeartbeat() {
        heartbeatStopped = false
        // Bumping the generation makes any older heartbeat thread exit on its next check, so only
        // the newest loop keeps running.
        val generation = ++heartbeatGeneration

        // 新建线程执行心跳
        thread {
            while (!heartbeatStopped && generation == heartbeatGeneration) {
                Thread.sleep(1000) // 每秒执行一次心跳
                checkExpiry()
            }
        }
    }

    fun stopHeartbeat() {
        heartbeatStopped = true
    }

    /**
     * Starting from 3, the first two calls ask for a token again and the third stops the
     * heartbeat; any non-null setToken resets the count.
     */
    fun retryTokenRequest() {
        retryCount--
        if (retryCount > 0) {
            tokenCallback?.getToken()
        } else {
            // 重试次数用尽后停止心跳
            heartbeatStopped = true
        }
    }

    fun setToken(token: String?, expires: Int?) {
        // 成功拿token后重置重试次数
        if (token != null) {
            retryCount = 3
            accessToken = token

            // 计算过期时间
            if (expires != null) {
                // A null expires keeps the previous expiry time.
                expireTime = System.currentTimeMillis() + (expires * 1000L)
            }

            // 启动心跳
            if (heartbeatStopped) {
                startHeartbeat()
            }
        }
    }

    
    fun setRefreshToken(tk : String?){
        refreshToken = tk
    }

    interface TokenCallback {
        // 回调函数
        fun getToken();
    }
}
