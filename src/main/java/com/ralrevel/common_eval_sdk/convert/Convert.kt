@file:JvmName("Convert")

package com.ralrevel.common_eval_sdk.convert

import com.ralrevel.common_eval_sdk.coroutine.ApiClient
import retrofit2.Call

/** The request as a call (posted form). */
fun ApiClient.RequestBuilder.toResponse(): Call<String> = post()
