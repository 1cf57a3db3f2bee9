/*
 * Process-wide coroutine scope whose jobs run on the main thread; a failing child does not cancel
 * its siblings.
 */
package com.ralrevel.common_eval_sdk.task

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/** Work that outlives a screen (runs until done, one failure does not stop the others). */
object AppScope : CoroutineScope {
    override val coroutineContext = SupervisorJob() + Dispatchers.Main
}
