/*
 * A config section that carries its own sample rate.
 */
package com.dalveren.luban.ccms

interface ISampleCcmsConfig : ICcmsConfig {
    var sampleRate: Int
}
