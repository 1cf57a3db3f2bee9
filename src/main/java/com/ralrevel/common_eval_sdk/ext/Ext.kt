@file:JvmName("Ext")

package com.ralrevel.common_eval_sdk.ext

import android.app.Activity
import android.content.Intent
import android.content.res.Resources
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.DefaultDecoration
import com.drake.brv.utils.divider
import com.ralrevel.common_eval_sdk.coroutine.ApiClient
import com.ralrevel.common_eval_sdk.util.CommonUtils
import com.ralrevel.common_eval_sdk.util.FragmentUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import retrofit2.Call

// Kotlin helpers of the SDK screens: titles, text checks, requests, lists, views, logging, sizes.

fun Activity.setPageTitle(title: CharSequence) = CommonUtils.setActivityTitle(this, title)
fun String?.isEmptyText(): Boolean = isNullOrEmpty()
fun String?.isNotEmptyText(): Boolean = !isNullOrEmpty()
@JvmName("isEmptyTextOf") fun isEmptyText(s: String?): Boolean = s.isNullOrEmpty()
@JvmName("isNotEmptyTextOf") fun isNotEmptyText(s: String?): Boolean = !s.isNullOrEmpty()
fun String?.toIntSafely(): Int? = this?.trim()?.toDoubleOrNull()?.toInt()

/** The request as a call (posted form). */
fun ApiClient.RequestBuilder.toFlow(): Call<String> = post()

fun RecyclerView.setGridLayoutManager(spanCount: Int) { layoutManager = GridLayoutManager(context, spanCount) }
fun RecyclerView.addDivider(block: DefaultDecoration.() -> Unit): RecyclerView = divider(block)

fun Throwable.logError(tag: String) = FragmentUtils.logError(this, tag)
fun logError(e: Throwable, tag: String) = FragmentUtils.logError(e, tag)
fun Throwable.logException(tag: String) = FragmentUtils.logError(this, tag)
fun logException(e: Throwable, tag: String) = FragmentUtils.logError(e, tag)

fun View.setVisible(visible: Boolean) = CommonUtils.setVisible(this, visible)
fun View.setOnClick(onClick: (View) -> Unit) = CommonUtils.setOnClick(this, onClick)

val Int.dp: Int get() = Math.round(this * Resources.getSystem().displayMetrics.density)
fun dp(value: Int): Int = value.dp

/** Runs [block] while this fragment's view lives. */
fun Fragment.launchInLifecycle(block: suspend CoroutineScope.() -> Unit): Job = viewLifecycleOwner.lifecycleScope.launch(block = block)

/** The intent as started from outside an activity (new task). */
fun Intent.wrapIntent(): Intent = addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
