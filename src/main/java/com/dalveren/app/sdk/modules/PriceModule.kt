/*
 * Implements the SDK price service without declaring any members of its own.
 */
package com.dalveren.app.sdk.modules

class PriceModule:com.dalveren.sdk.modules.app.price.PriceService {
    
}
