/*
 * Kotlin top-level helpers, exposed to Java as UtilExt, that mostly forward to CommonUtils,
 * FragmentUtils and the ktx extensions.
 */
@file:JvmName("UtilExt")

package com.ralrevel.common_eval_sdk.util

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.Toast
import com.ralrevel.common_eval_sdk.callbacks2.isNullString
import com.ralrevel.common_eval_sdk.ktx.getThemeColor
import com.ralrevel.common_eval_sdk.ktx.isColorLight

// Text checks, toasts, titles, clicks, colours and background work of the evaluation screens.

fun isEmpty(s: CharSequence?): Boolean = s.isNullOrEmpty()
/**
 * isEmpty and isNotEmpty count whitespace as content; isValidValue is the stricter check.
 */
fun isNotEmpty(s: CharSequence?): Boolean = !s.isNullOrEmpty()
/** A value read from JSON that holds something (not blank, not the text "null"). */
fun String?.isValidValue(): Boolean = !isNullString(this)
fun Activity.setToolbarTitle(title: CharSequence) = CommonUtils.setActivityTitle(this, title)
/**
 * Uses the application context, so the toast holds no reference to the calling activity; null or
 * empty text shows nothing.
 */
fun Context.showLongToast(msg: CharSequence?) { if (!msg.isNullOrEmpty()) Toast.makeText(applicationContext, msg, Toast.LENGTH_LONG).show() }
/**
 * A plain listener, without the 500 ms repeat-tap guard of CommonUtils.setOnClick.
 */
fun View.click(block: (View) -> Unit) = setOnClickListener(block)
fun Context.attrColor(attr: Int, def: Int): Int = getThemeColor(attr, def)
fun Int.isLightColor(): Boolean = isColorLight()
/** Reports this error to the log under [tag]. */
fun Throwable.fire(tag: String) = FragmentUtils.logError(this, tag)
/** Runs [block] later on the main thread (the requests it starts answer on their own). */
fun runAsync(block: () -> Unit) { Handler(Looper.getMainLooper()).post(block) }
