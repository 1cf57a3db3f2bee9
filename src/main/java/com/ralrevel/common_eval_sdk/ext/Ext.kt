/*
 * Short-named extensions and top-level functions that forward to CommonUtils, FragmentUtils,
 * ViewBindings and the BRV list library. The file compiles to a Java class named Ext, so Java
 * calls them as Ext.name(...) with the receiver as the first argument. Several functions are plain
 * aliases of one another and behave identically.
 */
@file:JvmName("Ext")

package com.ralrevel.common_eval_sdk.ext

import android.app.Activity
import android.content.Intent
import android.content.res.Resources
import android.graphics.Bitmap
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.load.Transformation
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.drake.brv.BindingAdapter
import com.drake.brv.DefaultDecoration
import com.drake.brv.utils.divider
import com.drake.brv.utils.setup
import com.ralrevel.common_eval_sdk.views.ViewBindings
import com.ralrevel.common_eval_sdk.coroutine.ApiClient
import com.ralrevel.common_eval_sdk.ktx.putString
import com.ralrevel.common_eval_sdk.util.CommonUtils
import com.ralrevel.common_eval_sdk.util.FragmentUtils
import com.ralrevel.ht_auction.utils.AppUtils
import com.ralrevel.ht_auction.utils.ScopeProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import retrofit2.Call

// Kotlin helpers of the SDK screens: titles, text checks, requests, lists, views, logging, sizes.

fun Activity.setPageTitle(title: CharSequence) = CommonUtils.setActivityTitle(this, title)
fun String?.isEmptyText(): Boolean = isNullOrEmpty()
fun String?.isNotEmptyText(): Boolean = !isNullOrEmpty()
/**
 * The extension and the top-level function of the same name would both compile to
 * isEmptyText(String); the JvmName keeps their Java signatures apart.
 */
@JvmName("isEmptyTextOf") fun isEmptyText(s: String?): Boolean = s.isNullOrEmpty()
@JvmName("isNotEmptyTextOf") fun isNotEmptyText(s: String?): Boolean = !s.isNullOrEmpty()
/**
 * Parses through Double and truncates toward zero: " 12.7 " gives 12, "-3.9" gives -3, and "abc"
 * or null give null.
 */
fun String?.toIntSafely(): Int? = this?.trim()?.toDoubleOrNull()?.toInt()

/** The request as a call (posted form). */
fun ApiClient.RequestBuilder.toFlow(): Call<String> = post()
/**
 * Same call as toFlow; every one of these names posts the form.
 */
fun ApiClient.RequestBuilder.requestModel(): Call<String> = post()
fun ApiClient.RequestBuilder.requestNullableModel(): Call<String> = post()

/** The login has expired (answer code 9003): the user is told, logged out and sent to the login screen. */
fun onTokenExpired() {
    // The token is replaced at once on the calling thread, before the posted part runs.
    putString(AppUtils.getContext(), "access_token", null)
    // The toast and the login cleanup go through the main looper, so this can be called from a
    // request thread.
    Handler(Looper.getMainLooper()).post {
        ScopeProvider.showToast(null, "登录已过期，请重新登录")
        ViewBindings.clearLoginData()
    }
}

/** Corners rounded by [dp] for an image request. */
fun roundCorners(dp: Int): Transformation<Bitmap> = RoundedCorners(dp.dp)

fun RecyclerView.setGridLayoutManager(spanCount: Int) { layoutManager = GridLayoutManager(context, spanCount) }
fun RecyclerView.addDivider(block: DefaultDecoration.() -> Unit): RecyclerView = divider(block)

/** The list's adapter set up by [block], taking its rows by either name its callers use. */
class ListSetup(val adapter: BindingAdapter) {
    // A null list goes to the adapter as is.
    fun submitList(list: List<Any?>?) { adapter.models = list }
    fun setItems(list: List<Any?>?) = submitList(list)
}
/**
 * Inside setup the adapter is the receiver and the RecyclerView the argument; both are handed to
 * block, and block's result is discarded.
 */
fun RecyclerView.setupRecycler(block: (BindingAdapter, RecyclerView) -> Any?): ListSetup = ListSetup(setup { block(this, it) })

/**
 * The JvmName avoids a clash with the top-level logError(Throwable, String). All four log
 * functions end in FragmentUtils.logError.
 */
@JvmName("logErrorOf") fun Throwable.logError(tag: String) = FragmentUtils.logError(this, tag)
fun logError(e: Throwable, tag: String) = FragmentUtils.logError(e, tag)
@JvmName("logExceptionOf") fun Throwable.logException(tag: String) = FragmentUtils.logError(this, tag)
fun logException(e: Throwable, tag: String) = FragmentUtils.logError(e, tag)

fun View.setVisible(visible: Boolean) = CommonUtils.setVisible(this, visible)
fun View.setOnClick(onClick: (View) -> Unit) = CommonUtils.setOnClick(this, onClick)

/**
 * Rounds to the nearest pixel using the system density: 3 at density 1.5 is 4.5, which rounds to
 * 5.
 */
val Int.dp: Int get() = Math.round(this * Resources.getSystem().displayMetrics.density)
fun dp(value: Int): Int = value.dp

/** Runs [block] while this fragment's view lives. */
fun Fragment.launchInLifecycle(block: suspend CoroutineScope.() -> Unit): Job = viewLifecycleOwner.lifecycleScope.launch(block = block)

/** The intent as started from outside an activity (new task). */
fun Intent.wrapIntent(): Intent = addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
