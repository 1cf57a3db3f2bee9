/*
 * Builds server addresses from a base URL that a system property can override.
 */
package com.ralrevel.ht_auction.data

import com.ralrevel.common_eval_sdk.Constants as SdkConstants

/**
 * Server addresses. The system property ht.baseUrl (ending in "/") overrides the SDK host, so runs and
 * tests talk to a local server; without it the SDK's host is used.
 */
object Url {
    /** [host], unless the ht.baseUrl setting names another server. */
    @JvmStatic
    fun baseUrl(host: String): String = System.getProperty("ht.baseUrl") ?: host

    /**
     * This is a getter, not a stored value, so each read sees the current property and SDK host.
     * GUARD_AGREEMENT appends its path directly, so the base must end with "/".
     */
    @JvmStatic
    val BASE_URL: String
        get() = baseUrl(SdkConstants.INSTANCE.getHOST())

    /** The margin (guarantee) agreement page. */
    val GUARD_AGREEMENT: String
        get() = BASE_URL + "linkArticle/guard-agreement"
}
