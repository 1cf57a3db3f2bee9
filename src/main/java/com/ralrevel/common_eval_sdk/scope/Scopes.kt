@file:JvmName("Scopes")

package com.ralrevel.common_eval_sdk.scope

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/** Runs [block] while this screen lives. */
fun LifecycleOwner.launchInScope(block: suspend CoroutineScope.() -> Unit): Job = lifecycleScope.launch(block = block)
