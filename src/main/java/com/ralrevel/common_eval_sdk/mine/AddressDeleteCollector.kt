/*
 * Runs the onSuccess callback once for each emitted model and never reads the model's contents.
 */
package com.ralrevel.common_eval_sdk.mine

import com.ralrevel.ht_auction.data.BaseModel
import kotlinx.coroutines.flow.FlowCollector

class AddressDeleteCollector(private val onSuccess: () -> Unit) : FlowCollector<BaseModel> {
    override suspend fun emit(value: BaseModel) {
        onSuccess()
    }
}
