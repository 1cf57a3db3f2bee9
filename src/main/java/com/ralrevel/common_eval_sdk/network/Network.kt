@file:JvmName("Network")

package com.ralrevel.common_eval_sdk.network

import kotlinx.coroutines.flow.Flow
import retrofit2.Call
import com.ralrevel.common_eval_sdk.http.withFlow as httpFlow

/** The answer text of this call as a flow (see http.withFlow). */
fun Call<String>.withFlow(): Flow<String> = httpFlow()
