package com.ralrevel.common_eval_sdk.coroutine

import android.util.Log
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope

class LaunchCoroutine2(
    private val scope: CoroutineScope,
    private val block: suspend CoroutineScope.() -> Unit,
    private val onError: ((Throwable) -> Unit)?
) {
    /**
     * Same contract as LaunchCoroutine1: Exceptions from the block are logged and passed to
     * onError, Errors and cancellation still propagate.
     */
    suspend fun run() {
        try {
            // 在新协程中执行业务，确保异常能被捕获
            this.scope.block()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // 记录异常信息
            Log.e("==>jobError", e.message ?: "")
            // 调用错误回调
            onError?.invoke(e)
        }
    }
}
