/*
 * Wraps Retrofit string calls as a suspend result or as flows, turning each response body into a
 * BaseModel. Flow helpers can drop responses whose trueStatus is false and can show a
 * LoadingDialog while a request runs.
 */
package com.ralrevel.common_eval_sdk.http

import com.ralrevel.common_eval_sdk.coroutine.ApiClient
import com.ralrevel.common_eval_sdk.ui2.LoadingDialog
import com.ralrevel.common_eval_sdk.ext.logException
import com.ralrevel.ht_auction.data.BaseModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import retrofit2.Call
import retrofit2.await as awaitBody

/**
 * Any exception is logged under the "Http" tag and returned as a BaseModel built from -1, null and
 * a fixed message, so callers never see a throw.
 */
suspend fun Call<String>.await(): BaseModel {
    return try {
        BaseModel(this.awaitBody())
    } catch (e: Exception) {
        logException(e, "Http")
        BaseModel(-1, null, "网络错误")
    }
}

/**
 * Maps each response to a [BaseModel] and only passes on the successful ones;
 * the others are handed to [call].
 */
fun Flow<String>.filterTrue(
    call: (BaseModel) -> Unit
): Flow<BaseModel> {
    return this.map { BaseModel(it) }.filter {
        val predAns = it.trueStatus()
        if (!predAns) {
            // This runs during collection, once for each rejected item, before that item is
            // dropped.
            call(it)
        }
        predAns
    }
}

fun Flow<String>.filterTrueDefault(): Flow<BaseModel> {
    // Rejected responses are dropped without notice.
    return filterTrue { }
}

fun createRequest(url: String, vararg params: Pair<String, Any?>): ApiClient.RequestBuilder {
    val r = ApiClient.RequestBuilder(url)
    for (pair in params) {
        val key = pair.first
        // Null values are skipped and others are stringified, so ("page", 2) adds "2" and ("q",
        // null) adds nothing.
        val v = pair.second ?: continue
        r.addParam(key, v.toString())
    }
    return r
}

fun CoroutineScope.launchWithLoading(
    loading: LoadingDialog,
    loadBlock: suspend CoroutineScope.() -> Unit
) {
    // The dialog shows on the caller's thread before the coroutine starts.
    loading.show()
    launch {
        try {
            loadBlock()
        } finally {
            // Runs whether loadBlock returns normally, throws or is cancelled.
            loading.hide()
        }
    }
}

fun Call<String>.withFlow(): Flow<String> {
    // Unlike await, errors are not caught here, so they reach the collector.
    return flow {
        val r = awaitBody()
        emit(r)
    }.flowOn(Dispatchers.IO)
}

fun Call<String>.withFlowLoading(loading: LoadingDialog): Flow<String> {
    // The later flowOn puts show and hide on Main, and hide runs on success, error or
    // cancellation.
    return withFlow().onStart {
        loading.show()
    }.onCompletion {
        loading.hide()
    }.flowOn(Dispatchers.Main)
}

suspend fun ApiClient.RequestBuilder.getModel(): BaseModel {
    // Failures come back as the -1 model from await.
    return callGet().await()
}
