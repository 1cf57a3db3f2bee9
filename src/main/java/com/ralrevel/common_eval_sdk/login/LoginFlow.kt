/*
 * Runs one login request as a suspend block that can be handed to a coroutine launcher. It posts
 * the user name with either a password or a code, depending on the activity's login mode. A
 * response counts as a success only when it has a non-empty access token and a non-empty
 * permission type list; if either is missing, a failure toast is shown. On success it stores the
 * permission flags, phone, token and user id, updates the SDK's token and starts the main screen.
 * After that, the stored user id, if there is one, is registered as the push alias.
 */
package com.ralrevel.common_eval_sdk.login

import com.ralrevel.common_eval_sdk.ui2.LoadingDialog
import android.content.Intent
import android.text.Editable
import android.text.TextUtils
import android.view.autofill.AutofillManager
import androidx.core.content.ContextCompat
import com.ralrevel.common_eval_sdk.views.ViewBindings
import com.ralrevel.common_eval_sdk.util.FragmentUtils
import com.ralrevel.common_eval_sdk.http.filterTrueDefault
import com.ralrevel.common_eval_sdk.http.http
import com.ralrevel.common_eval_sdk.http.withFlowLoading
import com.ralrevel.common_eval_sdk.padding.JsonUtils
import com.ralrevel.common_eval_sdk.util.CommonUtils
import com.ralrevel.ht_auction.module.MainActivity
import com.ralrevel.ht_auction.module.login.LoginActivity
import com.ralrevel.ht_auction.utils.AppUtils
import com.ralrevel.ht_auction.utils.ScopeProvider
import com.google.gson.internal.bind.JsonTreeReader
import com.google.gson.reflect.TypeToken
import com.umeng.message.PushAgent
import kotlinx.coroutines.flow.catch

class LoginFlow(private val userName: Editable, private val activity: LoginActivity, private val passwordOrCode: Editable) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /**
     * Takes an extra continuation argument and drops it; the object it builds is the same as the
     * primary constructor's.
     */
    constructor(userName: Editable, activity: LoginActivity, passwordOrCode: Editable, c: kotlin.coroutines.Continuation<*>?) : this(userName, activity, passwordOrCode)
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = run()
    suspend fun run() {
        // Login mode 1 sends the second field as passWord; any other mode sends it as code.
        val key = if ((activity.loginMode == 1)) {
            "passWord"
        } else {
            "code"
        }
        ViewBindings.callPost(
            http(
                "api/app/v1/login/login",
                "userName" to userName,
                key to passwordOrCode
            )
        )
            .withFlowLoading(activity.loadingDialog.value as LoadingDialog).filterTrueDefault().catch {
                ScopeProvider.showToast(activity, "网络异常")
            }
            .collect { baseModel ->
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                    // Commits the autofill session so the platform can offer to save the entered
                    // credentials. runCatching absorbs a missing service (checkNotNull throws) or
                    // a failing commit, so the login goes on.
                    runCatching {
                        checkNotNull(
                            ContextCompat.getSystemService(
                                activity.applicationContext,
                                AutofillManager::class.java
                            )
                        )
                            .commit()
                    }
                }
                val userNameStr = userName.toString()
                val accessToken = CommonUtils.jsonField(baseModel.data, "accessToken")
                val data = baseModel.data
                if (TextUtils.isEmpty(accessToken)) {
                    ScopeProvider.showToast(AppUtils.appContext(), "登录失败")
                } else {
                    // Permission types granted to the user; a missing or unparsable list counts as empty
                    val type = object : TypeToken<ArrayList<Int>>() {}.type
                    val permissionTypeList = (if (JsonUtils.INSTANCE.isNotBlank(data) && JsonUtils.INSTANCE.isNotBlank("permissionTypeList")) {
                        try {
                            // JsonTreeReader lets gson read the already-parsed element straight
                            // into the ArrayList<Int> type given above.
                            JsonUtils.parseJson(data)?.get("permissionTypeList")?.let {
                                JsonUtils.INSTANCE.gson.fromJson<ArrayList<Int>>(
                                    JsonTreeReader(
                                        it
                                    ),
                                    type
                                )
                            }
                        } catch (e: Exception) {
                            null
                        }
                    } else {
                        null
                    }) ?: ArrayList()
                    // An empty list is rejected even when the token is valid, so nothing is stored
                    // and no screen is opened.
                    if (permissionTypeList.isEmpty()) {
                        ScopeProvider.showToast(AppUtils.appContext(), "登录失败")
                    } else {
                        // Each flag is true when its id is in the list: for [1, 3], enable_auction
                        // and enable_message become true, and enable_after_loan and enable_mine
                        // become false.
                        FragmentUtils.putBoolean(
                            AppUtils.appContext(),
                            "enable_auction",
                            permissionTypeList.contains(1)
                        )
                        FragmentUtils.putBoolean(
                            AppUtils.appContext(),
                            "enable_after_loan",
                            permissionTypeList.contains(2)
                        )
                        FragmentUtils.putBoolean(
                            AppUtils.appContext(),
                            "enable_message",
                            permissionTypeList.contains(3)
                        )
                        FragmentUtils.putBoolean(
                            AppUtils.appContext(),
                            "enable_mine",
                            permissionTypeList.contains(4)
                        )
                        // tel holds the text typed into the user name field, captured as a string
                        // before the token check.
                        FragmentUtils.putString(AppUtils.appContext(), "tel", userNameStr)
                        FragmentUtils.putString(
                            AppUtils.appContext(),
                            "access_token",
                            accessToken
                        )
                        // The SDK puts its token on every request (its header interceptor): it gets the new one too.
                        com.ralrevel.common_eval_sdk.Constants.INSTANCE.setAccessToken(accessToken)
                        // The id comes from the same data payload as the token and is stored so
                        // the push alias step below can read it back.
                        val userId = JsonUtils.INSTANCE.queryString(data, "id")
                        FragmentUtils.putString(AppUtils.appContext(), "user_id", userId)
                        val intent = ViewBindings.withFlags(Intent(AppUtils.appContext(), MainActivity::class.java))
                        AppUtils.appContext().startActivity(intent)
                    }

                }
                // Runs after every collected response, success or failure. It reads the stored id
                // rather than a local one, so after a failed login it uses any id an earlier login
                // stored, and it sets no alias when none exists.
                val userId = FragmentUtils.getString(AppUtils.appContext(), "user_id", null)
                userId?.let {
                    PushAgent.getInstance(activity)
                        .setAlias(it, "DEFAULT") { _, _ -> }
                }

            }
    }

}
