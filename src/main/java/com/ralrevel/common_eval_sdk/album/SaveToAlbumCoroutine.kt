/*
 * Wraps the album save as a suspending block so it can be passed wherever a CoroutineScope lambda
 * is expected.
 */
package com.ralrevel.common_eval_sdk.album

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** Block of launchWithLoading that downloads [url] and saves it to the gallery as [fileName]. */
class SaveToAlbumCoroutine(private val context: Context, private val url: String, private val fileName: String, c: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = saveToAlbumInternal(context, url, fileName)
}
