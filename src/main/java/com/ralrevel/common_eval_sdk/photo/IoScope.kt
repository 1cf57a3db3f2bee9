/*
 * One scope for the whole process, never cancelled here.
 */
package com.ralrevel.common_eval_sdk.photo

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/** File work off the main thread that outlives a screen (photo renames and copies). */
object IoScope : CoroutineScope {
    /**
     * SupervisorJob keeps a failing child from cancelling the others or the scope, and
     * Dispatchers.IO runs the work on the blocking-I/O pool.
     */
    override val coroutineContext = SupervisorJob() + Dispatchers.IO
}
