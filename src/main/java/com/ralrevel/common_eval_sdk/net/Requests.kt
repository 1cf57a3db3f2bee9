@file:JvmName("Requests")

package com.ralrevel.common_eval_sdk.net

import com.ralrevel.common_eval_sdk.coroutine.ApiClient
import retrofit2.Call

// The request as a call (posted form), under the names the mine and stash loaders use.

fun ApiClient.RequestBuilder.execute(): Call<String> = post()
fun ApiClient.RequestBuilder.executeModel(): Call<String> = post()
fun ApiClient.RequestBuilder.toRequestFlow(): Call<String> = post()
