/*
 * Java statics over the Kotlin request helpers. launchWithLoading and postWithParams forward to
 * HttpKtKt, withLoading and withErrorHandling forward to HttpExt, and post only creates an
 * ApiClient.RequestBuilder for the url.
 */
package com.ralrevel.common_eval_sdk.http;

import com.ralrevel.common_eval_sdk.coroutine.ApiClient;
import com.ralrevel.common_eval_sdk.ui2.LoadingDialog;


import kotlin.Pair;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.Flow;

/**
 * Static entry to the request helpers of HttpKt.kt (for Java, and Kotlin code that names HttpKt).
 */
public final class HttpKt {
    public static void launchWithLoading(CoroutineScope scope, LoadingDialog loading,
                                         Function2<? super CoroutineScope, ? super Continuation<? super kotlin.Unit>, ?> block) {
        HttpKtKt.launchWithLoading(scope, loading, block);
    }

    /**
     * Nothing is sent here; the caller sends the builder, for example with awaitPost.
     */
    public static ApiClient.RequestBuilder post(String url) { return new ApiClient.RequestBuilder(url); }

    @SafeVarargs
    public static ApiClient.RequestBuilder postWithParams(String url, Pair<String, ?>... params) {
        // The array is cast to a raw Pair[] to fit the vararg as Java sees it; the pairs
        // themselves go on unchanged.
        return HttpKtKt.createRequest(url, (Pair[]) params);
    }

    public static <T> Flow<T> withLoading(Flow<T> flow, LoadingDialog loading) { return HttpExt.withLoading(flow, loading); }

    public static Flow<Object> withErrorHandling(Flow<?> flow) { return HttpExt.withErrorHandling(flow); }
}
