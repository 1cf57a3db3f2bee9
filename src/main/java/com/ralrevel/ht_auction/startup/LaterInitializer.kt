/*
 * Defers third-party SDK setup behind the privacy consent: androidx.startup gets only a Holder,
 * and the real work happens when initSdks is called later.
 */
package com.ralrevel.ht_auction.startup

import android.content.Context
import androidx.startup.Initializer

/**
 * An initializer whose work (third-party SDKs) runs only after the user agreed to the privacy terms:
 * create() hands back a [Holder], and StartupHelper.initializeComponent runs [initSdks] once.
 */
abstract class LaterInitializer : Initializer<LaterInitializer.Holder> {
    /**
     * A flag for the later run; nothing in this class sets it.
     */
    @JvmField var initialized = false

    abstract fun initSdks(context: Context)

    class Holder(@JvmField val target: LaterInitializer, @JvmField val context: Context)

    /**
     * Does no SDK work, so it is harmless before consent.
     */
    override fun create(context: Context): Holder = Holder(this, context)

    /**
     * An empty list means no other initializer has to run first.
     */
    override fun dependencies(): MutableList<Class<out Initializer<*>>> = ArrayList()
}
