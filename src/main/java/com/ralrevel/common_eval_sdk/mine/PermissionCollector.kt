/*
 * Passes each non-null MineUserPermission on to a wider Any? collector.
 */
package com.ralrevel.common_eval_sdk.mine

import com.ralrevel.ht_auction.module.mine.data.MineUserPermission
import kotlinx.coroutines.flow.FlowCollector

class PermissionCollector(@JvmField val downstream: FlowCollector<Any?>): FlowCollector<MineUserPermission?> {
    override suspend fun emit(value: MineUserPermission?) {
        // Null values return without reaching downstream.
        value?.run {
            downstream.emit(this)
        }
    }
}
