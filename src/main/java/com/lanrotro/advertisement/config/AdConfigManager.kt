/*
 * One shared AdConfig, reachable from Java as a static field or through a static getter.
 */
package com.lanrotro.advertisement.config

class AdConfigManager : AdConfig() {

    companion object {
        @JvmField
        val instance = AdConfigManager()

        @JvmStatic
        fun getInstance() = instance
    }
}
