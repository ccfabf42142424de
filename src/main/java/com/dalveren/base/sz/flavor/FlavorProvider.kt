/*
 * Lets a feature supply the flavor CoreBase; FeaturesProvider uses the first implementer it
 * loaded.
 */
package com.dalveren.base.sz.flavor

import com.dalveren.core.CoreBase

interface FlavorProvider {
    fun provideFlavorCore(): CoreBase
}
