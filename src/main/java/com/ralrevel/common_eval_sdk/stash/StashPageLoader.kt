/*
 * Turns a layout and a status into a suspend function object; each call delegates to a new
 * LoadStashListCoroutine.
 */
package com.ralrevel.common_eval_sdk.stash

import com.drake.brv.PageRefreshLayout
import kotlinx.coroutines.CoroutineScope

/**
 * Coroutine body a stash list page starts on each refresh or load-more: loads the layout's current
 * page for the given examine status.
 */
class StashPageLoader(
    private val layout: PageRefreshLayout,
    private val status: Int
) : suspend (CoroutineScope) -> Unit {
    /**
     * The continuation is ignored; only the layout and the status are kept.
     */
    constructor(layout: PageRefreshLayout, status: Int, c: kotlin.coroutines.Continuation<*>?) : this(layout, status)

    override suspend fun invoke(scope: CoroutineScope) = LoadStashListCoroutine(layout, status).run()
}
