/*
 * Kotlin helpers for prices, lists and requests, which @file:JvmName exposes to Java as statics of
 * HttpExt. The formatting, list and text helpers only forward to PriceFormatKt, ViewExtensionsKt
 * and RecyclerViewUtils. Requests are built by createRequest under three names, sent with callGet
 * or post, and awaited as a BaseModel. The Flow helpers chain: asModelFlow or checkHttp turn
 * answer texts into BaseModel, successBy filters out failed answers, withErrorHandling turns an
 * exception into a failed model, and withLoading shows a dialog around the whole flow.
 */
@file:JvmName("HttpExt")

package com.ralrevel.common_eval_sdk.http

import android.widget.EditText
import android.widget.TextView
import android.text.TextWatcher
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.BindingAdapter
import com.drake.brv.PageRefreshLayout
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.ralrevel.common_eval_sdk.coroutine.ApiClient
import com.ralrevel.ht_auction.data.BaseModel
import com.ralrevel.common_eval_sdk.ui2.LoadingDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import org.json.JSONObject

// Kotlin forms of the statics in PriceFormatKt, ViewExtensionsKt and RecyclerViewUtils, plus request helpers.

fun formatWan(number: Number?): String = PriceFormatKt.formatWan(number)
@JvmName("formatWanExt") fun Number?.formatWan(): String = PriceFormatKt.formatWan(this)
fun styledYuanPrefix(text: String?): CharSequence = PriceFormatKt.styledYuanPrefix(text)
fun withYuanSign(text: String?): String = PriceFormatKt.withYuanSign(text)
@JvmName("withYuanSignExt") fun String?.withYuanSign(): String = PriceFormatKt.withYuanSign(this)
fun resourceUri(res: Int): String = PriceFormatKt.resourceUri(res)
@JvmName("resourceUriExt") fun Int.resourceUri(): String = PriceFormatKt.resourceUri(this)

@JvmName("addDataWithConditionOf") fun PageRefreshLayout.addDataWithCondition(list: List<Any?>?, hasMore: Boolean?) =
    ViewExtensionsKt.addDataWithCondition(this, list, hasMore)
fun addDataWithCondition(layout: PageRefreshLayout, list: List<Any?>?, hasMore: Boolean?) =
    ViewExtensionsKt.addDataWithCondition(layout, list, hasMore)
fun bindTextChanged(view: TextView, block: (CallbackTextWatcher) -> Unit) = ViewExtensionsKt.bindTextChanged(view, block)
fun <T> BindingAdapter.addItemClickListener(listener: (BindingAdapter.BindingViewHolder, T) -> Unit) =
    RecyclerViewUtils.addItemClickListener(this, listener)

/** A divider of [dp] between the rows of this list. */
fun RecyclerView.linearDivider(dp: Int): RecyclerView = RecyclerViewUtils.addDivider(this, dp)
fun EditText.onTextChangedListener(watcher: TextWatcher) = addTextChangedListener(watcher)

/** [data] (a JSON text) as a [T]; null when it is empty or not valid JSON. */
inline fun <reified T> String.fromJson(): T? =
    try { Gson().fromJson<T>(this, object : TypeToken<T>() {}.type) } catch (e: Exception) { null }

/** The field [key] of this answer's data, as a [T]; null when it is missing or not valid JSON. */
inline fun <reified T> BaseModel.fromJson(key: String): T? = try {
    // data is parsed as a JSON object and the field is read as text. A missing key gives "", which
    // takeIf turns into null, and a nested object or array comes back as its JSON text for Gson to
    // parse. An anonymous TypeToken subclass keeps the full type, so a T such as List<Item> yields
    // items rather than maps. Any org.json or Gson error ends in null.
    JSONObject(data ?: "").optString(key).takeIf { it.isNotEmpty() }
        ?.let { Gson().fromJson<T>(it, object : TypeToken<T>() {}.type) }
} catch (e: Exception) { null }

/** This JSON text as a [cls]; null when it is empty or not valid JSON. */
fun <T> String?.fromJson(cls: Class<T>): T? = try { Gson().fromJson(this, cls) } catch (e: Exception) { null }

/**
 * The three builders make the same call to createRequest(url, params) and pass the pairs on
 * unchanged.
 */
fun String.createRequest(vararg params: Pair<String, Any?>): ApiClient.RequestBuilder = createRequest(this, *params)
fun createRequestWithParams(url: String, vararg params: Pair<String, Any?>): ApiClient.RequestBuilder = createRequest(url, *params)
fun http(url: String, vararg params: Pair<String, Any?>): ApiClient.RequestBuilder = createRequest(url, *params)

/** The answer as a [BaseModel] (the type argument only names what its data holds). */
@JvmName("getModelOf") suspend fun <T> ApiClient.RequestBuilder.getModel(): BaseModel = callGet().await()

/** Posts the request and waits for its answer as a [BaseModel] (code -1 on a network error). */
suspend fun awaitPost(request: ApiClient.RequestBuilder): BaseModel = request.post().await()

/** Shows [loading] while [flow] runs (started on the main thread, hidden however it ends). */
fun <T> withLoading(flow: Flow<T>, loading: LoadingDialog): Flow<T> =
    flow.onStart { loading.show() }.onCompletion { loading.hide() }.flowOn(Dispatchers.Main)

/**
 * Each answer as a [BaseModel]; a failed request becomes code -1 "网络错误" instead of an exception, and
 * the message of each failed answer is shown (BaseModel.trueStatus).
 */
fun withErrorHandling(flow: Flow<*>): Flow<Any?> =
    flow.map { if (it is String) BaseModel(it) else it }.catch { emit(BaseModel(-1, null, "网络错误")) }
        .onEach { if (it is BaseModel) it.trueStatus() }

/**
 * Each answer text becomes BaseModel(text); checkHttp is the same mapping as a plain function.
 */
fun Flow<String>.asModelFlow(): Flow<BaseModel> = map { BaseModel(it) }
fun checkHttp(flow: Flow<String>): Flow<BaseModel> = flow.asModelFlow()
/** Passes on the successful answers; [onFail] runs for each failed one. */
fun Flow<BaseModel>.successBy(onFail: (BaseModel) -> Unit): Flow<BaseModel> =
    filter { it.trueStatus().also { ok -> if (!ok) onFail(it) } }
