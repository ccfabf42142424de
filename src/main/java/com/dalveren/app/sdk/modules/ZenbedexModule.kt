package com.dalveren.app.sdk.modules

/**
 * Declares no members, so it relies only on what ZenbedexService itself provides.
 */
class ZenbedexModule: com.dalveren.sdk.modules.app.zenbedex.ZenbedexService {

}
