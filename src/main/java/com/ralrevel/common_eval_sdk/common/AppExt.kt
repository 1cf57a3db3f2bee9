/*
 * Kotlin helpers exposed as static methods to Java callers, mostly forwarding to ViewBindings.
 * toModelFlow is built on toFlow, so both issue the request the same way and differ only in what
 * they emit.
 */
package com.ralrevel.common_eval_sdk.common

import android.content.Context
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.ralrevel.common_eval_sdk.coroutine.ApiClient
import com.ralrevel.common_eval_sdk.http.DialogBuilder
import com.ralrevel.common_eval_sdk.http.asModelFlow
import com.ralrevel.common_eval_sdk.views.ViewBindings
import com.ralrevel.ht_auction.data.BaseModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import kotlin.coroutines.Continuation

/** Screen helpers of the order screens: bindings, launching, requests as flows, confirm dialogs. */
object AppExt {
    @JvmStatic fun findChildViewById(root: View, id: Int): View? = ViewBindings.findChildViewById(root, id)
    /**
     * The job belongs to the owner's lifecycleScope, so it is cancelled when that lifecycle is
     * destroyed.
     */
    @JvmStatic fun launch(owner: LifecycleOwner, block: suspend CoroutineScope.() -> Unit): Job = owner.lifecycleScope.launch(block = block)
    /** Launches a coroutine body written as a (scope, continuation) function, e.g. a SuspendBlock. */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic @JvmName("launchBlock")
    fun launch(owner: LifecycleOwner, block: (CoroutineScope, Continuation<Unit>) -> Any?): Job =
        owner.lifecycleScope.launch(block = block as suspend CoroutineScope.() -> Unit)
    @JvmStatic fun toFlow(request: ApiClient.RequestBuilder): Flow<String> = ViewBindings.toFlow(request)
    /**
     * Turns each string that toFlow emits into a BaseModel through asModelFlow.
     */
    @JvmStatic fun toModelFlow(request: ApiClient.RequestBuilder): Flow<BaseModel> = toFlow(request).asModelFlow()
    /**
     * config receives the DialogBuilder to customise the dialog, and the AlertDialog is returned
     * so callers can keep a handle on it.
     */
    @JvmStatic fun showConfirmDialog(context: Context, title: CharSequence?, message: CharSequence?, config: (DialogBuilder) -> Unit): AlertDialog =
        ViewBindings.showAlert(context, title, message, config)
}
