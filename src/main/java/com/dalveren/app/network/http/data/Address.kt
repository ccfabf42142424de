/*
 * Wraps the leveled_addresses string list, which is null when the key is absent.
 */
package com.dalveren.app.network.http.data

import com.google.gson.annotations.SerializedName

data class Address(@SerializedName("leveled_addresses")
                   val address: List<String>?)
