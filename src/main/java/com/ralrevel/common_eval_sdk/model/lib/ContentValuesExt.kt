@file:JvmName("ContentValuesExt")

package com.ralrevel.common_eval_sdk.model.lib

import android.content.ContentValues

// Kotlin forms of the ContentValues statics in ExtKt (a null value leaves the key unset).

fun ContentValues.add(key: String, value: Boolean?): ContentValues = ExtKt.add(this, key, value)
fun ContentValues.add(key: String, value: Double?): ContentValues = ExtKt.add(this, key, value)
fun ContentValues.add(key: String, value: Int?): ContentValues = ExtKt.add(this, key, value)
fun ContentValues.add(key: String, value: Long?): ContentValues = ExtKt.add(this, key, value)
fun ContentValues.add(key: String, value: String?): ContentValues = ExtKt.add(this, key, value)
