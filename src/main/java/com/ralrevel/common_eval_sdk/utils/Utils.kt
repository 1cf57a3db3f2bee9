/*
 * Top-level helpers, compiled into the UtilsKt class, that pass settings reads, theme colour
 * lookups and error reporting on to the ktx, FragmentUtils and ScopeProvider helpers.
 */
@file:JvmName("UtilsKt")

package com.ralrevel.common_eval_sdk.utils

import android.content.Context
import com.ralrevel.common_eval_sdk.ktx.getString
import com.ralrevel.common_eval_sdk.ktx.getThemeColor
import com.ralrevel.common_eval_sdk.ktx.isColorLight
import com.ralrevel.common_eval_sdk.util.FragmentUtils
import com.ralrevel.ht_auction.utils.ScopeProvider

// Settings, theme colours and error toasts, under the names these callers import.

fun getPrefString(context: Context, key: String, def: String?): String? = getString(context, key, def)
/**
 * Dark is the plain negation of isColorLight, so any colour that is not light counts as dark.
 */
fun isColorDark(color: Int): Boolean = !color.isColorLight()
fun Context.resolveThemeColor(attr: Int, def: Int): Int = getThemeColor(attr, def)
/** A data error: logged, and the user told that the answer could not be read. */
fun showErrorToast(e: Throwable) {
    FragmentUtils.logError(e, "Http")
    ScopeProvider.showToast(null, "解析异常")
}
