/*
 * Closes the address editor by calling finish on the activity for each emitted model, without
 * reading the model.
 */
package com.ralrevel.common_eval_sdk.mine

import com.ralrevel.ht_auction.data.BaseModel
import com.ralrevel.ht_auction.module.mine.AddressEditActivity
import kotlinx.coroutines.flow.FlowCollector

class AddressSubmitCollector(private val activity: AddressEditActivity) : FlowCollector<BaseModel> {
    override suspend fun emit(value: BaseModel) {
        activity.finish()
    }
}
