/*
 * Sends the four registration fields to the register endpoint from a coroutine, showing the
 * screen's loading dialog while the request runs. The top-level suspend function builds and
 * collects the flow. The class wraps it as a suspend function on CoroutineScope, so Java code can
 * hand it over as a coroutine block.
 */
package com.ralrevel.common_eval_sdk.login

import com.ralrevel.common_eval_sdk.ui2.LoadingDialog
import android.text.Editable
import com.ralrevel.common_eval_sdk.ext.toFlow
import com.ralrevel.common_eval_sdk.http.createRequest
import com.ralrevel.common_eval_sdk.http.filterTrueDefault
import com.ralrevel.common_eval_sdk.http.withFlowLoading
import com.ralrevel.ht_auction.module.login.RegisterActivity
import com.ralrevel.ht_auction.utils.showToast
import kotlinx.coroutines.flow.catch

/**
 * Sends the registration form. On success the server message is shown and the screen is closed;
 * on failure a network error toast is shown.
 */
suspend fun registerCoroutine(phone: Editable, userName: Editable, password: Editable,
                              code: Editable,activity: RegisterActivity){
    val request = createRequest(
        "api/app/v1/login/register",
        "phone" to phone,
        "userName" to userName,
        "passWord" to password,
        "code" to code
    )
            .toFlow()
            .withFlowLoading(activity.loadingDialog.value as LoadingDialog)
            .filterTrueDefault()
            .catch {
                error ->
                showToast(activity = activity, msg = "网络异常")
            }
            .collect {
                model ->
                showToast(activity = activity, msg = model.msg)
                // The screen is closed only after a model reaches collect, so after a failure it
                // stays open.
                activity.finish()
            }
        }

/** Java entry: sends the registration form as a coroutine body of the register screen. */
class RegisterCoroutine(private val phone: Editable, private val userName: Editable, private val password: Editable,
                        private val code: Editable, private val activity: RegisterActivity) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /**
     * The Continuation argument is accepted and dropped.
     */
    constructor(phone: Editable, userName: Editable, password: Editable, code: Editable, activity: RegisterActivity,
                c: kotlin.coroutines.Continuation<*>?) : this(phone, userName, password, code, activity)
    /**
     * The scope is ignored; the request runs in whichever coroutine calls invoke.
     */
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = registerCoroutine(phone, userName, password, code, activity)
}
