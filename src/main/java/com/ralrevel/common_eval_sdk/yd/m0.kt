/*
 * Abstract coroutine dispatcher base that keeps a use count in b and runs queued dispatched tasks
 * one at a time. j0 undoes m0's increment and calls shutdown once the count reaches zero after a
 * non-unconfined use. l0 enqueues tasks, and p0 and o0 drain them.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_PARAMETER_TYPE")
package com.ralrevel.common_eval_sdk.yd

import kotlinx.coroutines.internal.ArrayQueue
import kotlinx.coroutines.CoroutineDispatcher as z
import kotlinx.coroutines.DispatchedTask as h0


abstract class m0 : z() {

    var b: Long = 0L
    var c_3: Boolean = false
    /**
     * True once at least one unconfined use is counted, e.g. b = 4294967296 after m0(true).
     */
    fun n0(): Boolean = b >= k0(true)

    var d: ArrayQueue<h0<*>>? = null

    companion object {
        const val e_3 = 0
    }


    fun m0(unconfined: Boolean) {
        b += k0(unconfined)
        if (!unconfined) {
            c_3 = true
        }
    }

    fun j0(unconfined: Boolean) {
        b -= k0(unconfined)
        // For example, m0(false) then j0(false) takes b from 1 to 0, and shutdown runs because c_3
        // was set.
        if (b > 0) return
        if (c_3) shutdown()

    }




    public fun l0(h: h0<*>) {
        var d = this.d
        if (d == null) {
            d = ArrayQueue<h0<*>>()
            this.d = d
        }
        d.addLast(h)
    }

    open fun shutdown() {}

    open fun o0(): Long {
        if (!p0()) {
            return Long.MAX_VALUE
        } else {
            // 0 means one task was run; Long.MAX_VALUE means the queue was empty or never created.
            return 0L
        }
    }

    fun p0(): Boolean {
        return (d?.removeFirstOrNull() ?: return false).let {
            it.run()
            true
        }
    }

    // Unconfined uses are counted in the upper 32 bits.
    fun k0(unconfined: Boolean): Long {
        return if (unconfined) 4294967296L else 1L
    }
}
