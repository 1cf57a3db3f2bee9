/*
 * Resolves the app's storage root on every read of dir. It uses the external files folder and
 * falls back to internal storage when that folder is unavailable.
 */
package com.ralrevel.common_eval_sdk.cache

import com.ralrevel.basic_utils.ContextGetter
import java.io.File

/** The app's folders for files it keeps: the root (external files, else internal files). */
enum class CacheDir {
    ROOT;

    val dir: File
        get() = ContextGetter.helper.context.let { it.getExternalFilesDir(null) ?: it.filesDir }
}
