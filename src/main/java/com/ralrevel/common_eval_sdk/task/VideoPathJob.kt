/*
 * Runs as a suspend function that receives a coroutine scope, and the whole decision happens in
 * invoke. The copy itself is left to FileSizeFormatter's shared instance.
 */
package com.ralrevel.common_eval_sdk.task

import android.content.Context
import com.ralrevel.common_eval_sdk.Constants
import com.ralrevel.common_eval_sdk.ui.FileSizeFormatter
import kotlinx.coroutines.CoroutineScope

/**
 * Follow-up of a recorded stash video on API 30+: copies it into the album when the app config
 * asks for album copies (androidHasStore "1").
 */
class VideoPathJob(private val path: String?, private val context: Context) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Skips a null or empty path, and also skips when no app config is loaded, because the ?.
        // then yields null, which never equals "1".
        if (!path.isNullOrEmpty() && Constants.appConfig?.androidHasStore == "1") {
            FileSizeFormatter.instance.saveVideoToGallery(context, path)
        }
    }
}
