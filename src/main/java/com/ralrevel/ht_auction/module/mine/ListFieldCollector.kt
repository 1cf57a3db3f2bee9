/*
 * Cold flow that, on each collection, collects the BaseModel source through a JsonFieldParser
 * keyed on "list", so downstream receives that field parsed as SafeGuardItem lists.
 */
package com.ralrevel.ht_auction.module.mine

import com.ralrevel.ht_auction.data.BaseModel
import com.ralrevel.ht_auction.module.mine.data.SafeGuardItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ListFieldCollector(
    private val source: Flow<BaseModel>
) : Flow<ArrayList<SafeGuardItem>?> {
    override suspend fun collect(collector: FlowCollector<ArrayList<SafeGuardItem>?>) {
        source.collect(JsonFieldParser(collector, "list"))
    }
}
