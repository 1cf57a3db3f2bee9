/*
 * Wraps a model flow so that collecting it yields parsed ProvCityDist lists; each source item goes
 * through a CityDistCollector with no key, so the whole data string is parsed.
 */
package com.ralrevel.common_eval_sdk.mine

import com.ralrevel.ht_auction.data.BaseModel
import com.ralrevel.ht_auction.module.mine.data.ProvCityDist
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class CityDistFlow(private val source: Flow<BaseModel?>) : Flow<ArrayList<ProvCityDist>?> {
    override suspend fun collect(collector: FlowCollector<ArrayList<ProvCityDist>?>) = source.collect(CityDistCollector(collector, null))
}
