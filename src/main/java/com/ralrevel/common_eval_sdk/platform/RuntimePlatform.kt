/*
 * VersionedPlatform builds the service on the first get, and the same instance is returned after
 * that.
 */
package com.ralrevel.common_eval_sdk.platform

import com.ralrevel.common_eval_sdk.service.PlatformService

/** The platform service of this device, chosen once. */
class RuntimePlatform private constructor() {
    companion object {
        /**
         * by lazy is synchronized by default, so concurrent first calls still create only one
         * instance.
         */
        private val current: PlatformService by lazy { VersionedPlatform().create() }
        fun get(): PlatformService? = current
    }
}
