/*
 * Raises the sample rate of every config section whose sample white list holds the current user
 * id, so listed users are always sampled. Crash and ANR rates (in percent) go to 100; the frame
 * graph and JS profiling sections count in ten-thousandths and go to 10000, with their ANR and
 * block rates at 1000, as the cached loaders in CcmsDataClass do.
 */
package com.dalveren.luban.ccms

object CcmsSampleRateHelper {

    fun resetCcmsSampleRate(userId: String, config: CcmsApmConfig) {
        if (userId.isEmpty()) {
            return
        }
        config.javaClass.declaredFields.forEach { field ->
            runCatching {
                field.isAccessible = true
                val section = field.get(config) as? ISampleCcmsConfig ?: return@runCatching
                if (whiteList(section)?.contains(userId) == true) {
                    section.sampleRate = 100
                }
            }
        }
        config.bugsnagMonitor?.apply {
            if (javaSampleWhiteList.contains(userId)) javaSampleRate = 100
            if (nativeSampleWhiteList.contains(userId)) nativeSampleRate = 100
            if (anrSampleWhiteList.contains(userId)) anrSampleRate = 100
        }
        config.fastProfileMonitor?.apply {
            if (sampleWhiteList.contains(userId)) {
                sampleRate = 10000
                anrSampleRate = 1000
                blockSampleRate = 1000
            }
        }
        config.jsProfileMonitor?.apply {
            if (sampleWhiteList.contains(userId)) {
                sampleRate = 10000
                blockSampleRate = 1000
            }
        }
    }

    private fun whiteList(section: Any): List<*>? {
        return runCatching {
            section.javaClass.getMethod("getSampleWhiteList").invoke(section) as? List<*>
        }.getOrNull()
    }
}
