package com.ralrevel.common_eval_sdk.packages

import androidx.lifecycle.Lifecycle
import com.privetor.retrofit.interfaces.Failure
import com.privetor.retrofit.interfaces.Success
import com.ralrevel.common_eval_sdk.coroutine.ApiClient

/** Failure callback that is dropped once [lifecycle] is destroyed (see ConfigHelperKt). */
fun ApiClient.RequestBuilder.FailWithLife(lifecycle: Lifecycle, failCallback: Failure): ApiClient.RequestBuilder =
    ConfigHelperKt.FailWithLife(this, lifecycle, failCallback)

/** Success callback that is dropped once [lifecycle] is destroyed. */
fun ApiClient.RequestBuilder.SuccessWithLife(lifecycle: Lifecycle, successCallback: Success): ApiClient.RequestBuilder =
    ConfigHelperKt.SuccessWithLife(this, lifecycle, successCallback)

