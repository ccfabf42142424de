package com.dalveren.app.network.http.api

/**
 * The coin balance calls of the logged-in user; the user graph hands it on.
 */
interface CoinApi
