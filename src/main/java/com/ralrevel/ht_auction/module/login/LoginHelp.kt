/*
 * Runs a resend countdown as a chain of flow operators on a TextView. The counting runs on
 * Dispatchers.Default, and the colour, text and tick handlers run in the caller's context. The
 * casts fit the SDK's handler objects to the operator signatures.
 */
package com.ralrevel.ht_auction.module.login

import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.ralrevel.common_eval_sdk.login.CountDownFlow
import com.ralrevel.common_eval_sdk.login.CountdownCollector
import com.ralrevel.common_eval_sdk.login.ErrorColorSetter
import com.ralrevel.common_eval_sdk.login.ResendTextAction
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

/**
 * Resend countdown on a "get code" button: red "59秒后再试" down to "0秒后再试", then "重新获取" in
 * the theme colour (also when the countdown is cancelled). The login screens ask for no new code
 * while the text says "秒后再试".
 */
@Suppress("UNCHECKED_CAST")
suspend fun countDown(host: FragmentActivity, view: TextView) {
    // The order of operators matters. flowOn moves only the emitting upstream to
    // Dispatchers.Default. onCompletion sees normal end, failure and cancellation alike, so the
    // resend text always comes back. catch comes after it, so failures are swallowed only after
    // the completion action has seen them. countDown suspends until the count ends, and cancelling
    // the caller's scope stops it.
    CountDownFlow().toFlow()
        .flowOn(Dispatchers.Default)
        .onStart(ErrorColorSetter(view, null) as suspend FlowCollector<Int>.() -> Unit)
        .onCompletion(ResendTextAction(view, host, null) as suspend FlowCollector<Int>.(Throwable?) -> Unit)
        .catch { }
        .collect(CountdownCollector(view) as FlowCollector<Int>)
}
