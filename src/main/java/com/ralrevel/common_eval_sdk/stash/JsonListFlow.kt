/*
 * Adapts a flow of response models into a flow of stash item lists; each collection wraps the
 * collector in a JsonListParser that reads the "list" field.
 */
package com.ralrevel.common_eval_sdk.stash

import com.ralrevel.ht_auction.data.BaseModel
import com.ralrevel.ht_auction.module.stash.data.StashItemInfo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class JsonListFlow(
    private val source: Flow<BaseModel?>
) : Flow<ArrayList<StashItemInfo>?> {

    override suspend fun collect(collector: FlowCollector<ArrayList<StashItemInfo>?>) {
        source.collect(JsonListParser(collector, "list"))
    }

}
