/*
 * Requests a verification code by GET, sending the code type and the phone number and showing the
 * given loading dialog during the call. On success it toasts the server's message and then starts
 * the resend countdown on the given text view. An exception shows the network-error toast instead,
 * and the countdown does not start.
 */
package com.ralrevel.common_eval_sdk.login

import android.widget.TextView
import com.ralrevel.common_eval_sdk.ui2.LoadingDialog
import com.ralrevel.common_eval_sdk.http.filterTrueDefault
import com.ralrevel.common_eval_sdk.http.http
import com.ralrevel.common_eval_sdk.http.withFlowLoading
import com.ralrevel.ht_auction.utils.ScopeProvider
import com.ralrevel.ht_auction.module.login.countDown
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

class VerificationCodeRequest(private val type: String, private val phone: String, private val config: LoadingDialog, private val context: androidx.fragment.app.FragmentActivity, private val view: TextView) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /**
     * The extra continuation argument is ignored; it builds the same object as the primary
     * constructor.
     */
    constructor(type: String, phone: String, config: LoadingDialog, context: androidx.fragment.app.FragmentActivity, view: TextView, c: kotlin.coroutines.Continuation<*>?) : this(type, phone, config, context, view)
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = run()
    suspend fun run() {
        http(
            "api/app/v1/login/getVerificationCode",
            "type" to type, "phone" to phone
        ).callGet()
            .withFlowLoading(config)
            .filterTrueDefault()
            .catch {
                ScopeProvider.showToast(context, "网络异常")
            }.collect { baseModel ->
                ScopeProvider.showToast(context, baseModel.msg)
                // Resend countdown shown on the button
                countDown(context, view)
            }
    }

}
