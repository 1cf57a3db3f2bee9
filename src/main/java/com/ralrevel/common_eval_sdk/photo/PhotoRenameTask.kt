/*
 * Implements a suspending function type, so an instance can be passed wherever a suspend block
 * that takes a scope is expected.
 */
package com.ralrevel.common_eval_sdk.photo

import android.content.Context
import com.ralrevel.common_eval_sdk.Constants
import com.ralrevel.common_eval_sdk.ui.FileSizeFormatter
import kotlinx.coroutines.CoroutineScope

/**
 * Follow-up of a renamed stash photo on API 30+: copies it into the album when the app config
 * asks for album copies (androidHasStore "1").
 */
class PhotoRenameTask(private val path: String, private val context: Context) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // A null app config, or any value other than "1", skips the copy.
        if (Constants.appConfig?.androidHasStore == "1") FileSizeFormatter.instance.saveImageToGallery(context, path)
    }
}
