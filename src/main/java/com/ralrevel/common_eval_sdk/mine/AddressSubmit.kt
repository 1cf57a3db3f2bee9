/*
 * Posts an address form to a caller-chosen URL and closes the editor once a reply model passes
 * filterTrueDefault. The suspend function does the work, and the class of the same name lets Java
 * code launch it as a coroutine body.
 */
package com.ralrevel.common_eval_sdk.mine

import com.ralrevel.common_eval_sdk.http.createRequest
import com.ralrevel.common_eval_sdk.http.filterTrueDefault
import com.ralrevel.common_eval_sdk.http.withFlow
import com.ralrevel.common_eval_sdk.net.execute
import com.ralrevel.ht_auction.module.mine.AddressEditActivity

suspend fun AddressSubmit(url: String, params: HashMap<String, String>, activity: AddressEditActivity) {
    val request = createRequest(url)
    // All form fields are added through addParams, since createRequest here receives only the URL.
    request.addParams(params)
    val flow = request
        .post()
        .withFlow()
        .filterTrueDefault()
    val collector = AddressSubmitCollector(activity)
    flow.collect(collector)
}

/** Java entry: sends the address form as a coroutine body of the address editor. */
class AddressSubmit(private val url: String, private val params: HashMap<String, String>, private val activity: AddressEditActivity,
                    c: kotlin.coroutines.Continuation<*>?) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /**
     * With three arguments this call resolves to the suspend function, not to this class's
     * four-argument constructor; scope is not read.
     */
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = AddressSubmit(url, params, activity)
}
