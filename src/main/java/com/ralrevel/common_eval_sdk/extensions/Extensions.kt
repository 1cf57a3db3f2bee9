/*
 * Aliases compiled into class Extensions. withNewTask adds FLAG_ACTIVITY_NEW_TASK to the same
 * intent and returns it, and setupList just calls setupRecycler.
 */
@file:JvmName("Extensions")

package com.ralrevel.common_eval_sdk.extensions

import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.BindingAdapter
import com.ralrevel.common_eval_sdk.ext.ListSetup
import com.ralrevel.common_eval_sdk.ext.setupRecycler

fun Intent.withNewTask(): Intent = addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
fun RecyclerView.setupList(block: (BindingAdapter, RecyclerView) -> Any?): ListSetup = setupRecycler(block)
