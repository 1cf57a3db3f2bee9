/*
 * Gives Kotlin callers top-level forms of the app context, toasts and per-screen loading dialogs,
 * all delegating to HTAuction, ScopeProvider and AppUtils. fromJsonCatch maps a flow of answers to
 * one parsed field each.
 */
@file:JvmName("AppKt")

package com.ralrevel.ht_auction.utils

import android.content.Context
import androidx.fragment.app.Fragment
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.ralrevel.common_eval_sdk.ui2.LoadingDialog
import com.ralrevel.ht_auction.HTAuction
import com.ralrevel.ht_auction.data.BaseModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import org.json.JSONObject

// Kotlin forms of AppUtils/ScopeProvider: app context, toasts, loading dialogs, JSON of an answer.

val globalContext: Context get() = HTAuction.instance
/**
 * All three context forms return the same application instance.
 */
fun context(): Context = HTAuction.instance
fun getAppContext(): Context = HTAuction.instance

fun showToast(activity: Context?, msg: String?) = ScopeProvider.showToast(activity, msg)
@JvmName("showToastOn") fun Context.showToast(msg: String?) = ScopeProvider.showToast(this, msg)
/**
 * A null context is passed here, so ScopeProvider decides where the toast goes.
 */
fun String.showToast() = ScopeProvider.showToast(null, this)
fun Context.toast(msg: String?) = ScopeProvider.showToast(this, msg)
fun String.toast() = ScopeProvider.showToast(null, this)
fun showError(fragment: Fragment, msg: String?) = ScopeProvider.showToast(fragment.context, msg)

/**
 * All three forms return the one cached dialog of the host's screen, the same object on every
 * call.
 */
fun scopeProvider(host: Any): LoadingDialog = AppUtils.loadingDialog(host)
fun createLoadingDialog(host: Any): LoadingDialog = AppUtils.loadingDialog(host)
val Context.scope: LoadingDialog get() = AppUtils.loadingDialog(this)

/** The field [key] of each answer's data as a [T] (null when it does not parse); T's type is taken outside the lambda, where it stays reified. */
inline fun <reified T> Flow<BaseModel>.fromJsonCatch(key: String): Flow<T?> {
    val type = object : TypeToken<T>() {}.type
    // For data {"list":[1,2]} and key "list", optString gives "[1,2]", which Gson parses as T. A
    // missing key gives "", so the result is null. Null data makes JSONObject("") throw, which is
    // caught, so that is null too. A new Gson is made for every answer.
    return map { m -> try { JSONObject(m.data ?: "").optString(key).takeIf { it.isNotEmpty() }?.let { Gson().fromJson<T>(it, type) } } catch (e: Exception) { null } }
}
