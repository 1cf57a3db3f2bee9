/*
 * Deletes one delivery address by id and runs a callback once a reply model passes
 * filterTrueDefault. The request is posted, wrapped by withFlowLoading with a dialog built for the
 * address list activity, and collected by AddressDeleteCollector. DeleteAddressCoroutine lets Java
 * code launch the same work as a coroutine body.
 */
package com.ralrevel.common_eval_sdk.mine

import com.ralrevel.common_eval_sdk.http.createRequest
import com.ralrevel.common_eval_sdk.http.filterTrueDefault
import com.ralrevel.common_eval_sdk.http.withFlowLoading
import com.ralrevel.common_eval_sdk.net.execute
import com.ralrevel.ht_auction.module.mine.AddressListActivity
import com.ralrevel.ht_auction.utils.createLoadingDialog

suspend fun AddressDelete(id: String, activity: AddressListActivity, onSuccess: () -> Unit) {
    // The id is the only parameter, passed inline to createRequest as a name-value pair.
    val r = createRequest("api/app/v1/auction/delDeliveryAddress", "id" to id)
    val sf = r.post()
    val loadingDialog = createLoadingDialog(activity)
    val flow = sf
        .withFlowLoading(loadingDialog)
        .filterTrueDefault()
    val c = AddressDeleteCollector(onSuccess)
    flow.collect(c)
}

/** Java entry: deletes address [id] as a coroutine body of the address list. */
class DeleteAddressCoroutine(private val id: String, private val activity: AddressListActivity, private val onSuccess: () -> Unit) :
    suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    constructor(id: String, activity: AddressListActivity, onSuccess: () -> Unit, c: kotlin.coroutines.Continuation<*>?) : this(id, activity, onSuccess)
    /**
     * The scope argument is not read; each invoke sends a new delete request for the stored id.
     */
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = AddressDelete(id, activity, onSuccess)
}
