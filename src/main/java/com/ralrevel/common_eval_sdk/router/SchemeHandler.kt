/*
 * Base for link handlers, which are ordered by priority. Subclasses decide matching and intent
 * creation, while the excluded set, filled from outside, vetoes pages through isExcluded.
 */
package com.ralrevel.common_eval_sdk.router

import android.content.Context
import android.net.Uri
import com.ralrevel.common_eval_sdk.navigation.RouteParams

/**
 * One kind of route link: [canHandle] says whether a link opens the page registered under
 * `currentUrl` (filling the page's extras into the holder), [createIntent] builds what starts it.
 * Handlers with a higher [priority] are asked first.
 */
abstract class SchemeHandler(@JvmField val priority: Int) {
    /** Pages that never open from a link. */
    @JvmField val excluded = HashSet<String>()

    /**
     * Every argument may be null, so implementations must check uri, currentUrl and holder
     * themselves.
     */
    abstract fun canHandle(context: Context, uri: Uri?, currentUrl: String?, holder: RouteParams?): Boolean

    abstract fun createIntent(context: Context, uri: Uri?, activityClass: Class<*>?): Any?

    fun isExcluded(currentUrl: String?): Boolean = currentUrl != null && currentUrl in excluded
}
