package com.ralrevel.common_eval_sdk.messaging

import com.ralrevel.common_eval_sdk.http.await
import com.ralrevel.common_eval_sdk.http.createRequest
import com.ralrevel.common_eval_sdk.mine.CityDistFlow
import com.ralrevel.common_eval_sdk.mine.RegionCollector
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.flowOf
import kotlin.coroutines.Continuation

/**
 * Fetches the province/city/district tree once per start into RegionHolder, where the address
 * editor's city picker reads it. A failed request keeps the regions loaded earlier.
 */
class CityListLoader() : suspend (CoroutineScope) -> Unit {
    constructor(c: Continuation<*>?) : this()

    override suspend fun invoke(scope: CoroutineScope) {
        val model = createRequest("api/app/v1/common/getCityList").post().await()
        if (model.trueStatus(false)) CityDistFlow(flowOf(model)).collect(RegionCollector())
    }
}
