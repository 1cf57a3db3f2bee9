/*
 * Each extension passes its receiver as the first argument of the matching ViewExtKt static, so
 * all behaviour lives there.
 */
@file:JvmName("PaddingExt")

package com.ralrevel.common_eval_sdk.padding

import android.view.View
import com.google.gson.reflect.TypeToken

// Kotlin forms of the statics in ViewExtKt and a JSON list reader.

fun View.setDebouncedClickListener(listener: (View) -> Unit) = ViewExtKt.setDebouncedClickListener(this, listener)
fun View.hide() = ViewExtKt.hide(this)
fun View.show() = ViewExtKt.show(this)
/**
 * Converts through ViewExtKt.dp and returns whole pixels.
 */
fun Number.toPx(): Int = ViewExtKt.dp(this)

/** This JSON array text as a list of [T]; null when it is not a JSON array of them. */
inline fun <reified T> String?.parseJsonList(): MutableList<T>? = try {
    // T is reified so the anonymous TypeToken keeps the element type. Gson gives null for null
    // text, and malformed text throws, which is caught and turned into null.
    com.google.gson.Gson().fromJson<MutableList<T>>(this, object : TypeToken<MutableList<T>>() {}.type)
} catch (e: Exception) { null }
