/*
 * Adds a Context extension that returns a color resource's value through ContextCompat.getColor.
 */
@file:JvmName("ResourcesKt")

package com.ralrevel.common_eval_sdk.resource

import android.content.Context
import androidx.core.content.ContextCompat

fun Context.color(res: Int): Int = ContextCompat.getColor(this, res)
