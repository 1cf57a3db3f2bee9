/*
 * Holds the IO dispatcher for start-up work and StartupBlock, which initializes the SDKs only when
 * a stored agreement flag is true.
 */
package com.ralrevel.common_eval_sdk.startup

import android.content.Context
import com.ralrevel.common_eval_sdk.ktx.getBoolean
import com.ralrevel.ht_auction.startup.SDKInitializer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext

/** Where start-up work runs (off the main thread). */
object StartupManager {
    @JvmField val dispatcher: CoroutineContext = Dispatchers.IO
}

/**
 * Start-up work of the login screen: once the privacy terms were agreed to (earlier), the SDKs are
 * started here; before that ProtocolFragment starts them when the user agrees.
 */
class StartupBlock(private val context: Context, continuation: Continuation<*>?) : SuspendBlock() {
    override suspend fun run(scope: CoroutineScope) {
        // The flag defaults to false, so on a fresh install nothing is initialized here until the
        // flag has been stored as true.
        if (getBoolean(context, "agreed_privacy_agreement", false)) StartupHelper.initializeComponent(SDKInitializer::class.java)
    }
}
