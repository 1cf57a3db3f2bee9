/*
 * Resolves the media folder afresh on every read, from the shared context provider.
 */
package com.ralrevel.common_eval_sdk.album

import android.os.Environment
import com.ralrevel.common_eval_sdk.packages.ContextProvider
import java.io.File

/** Where recorded album media lives before it is copied to the gallery: the app's movies folder. */
object AlbumFileDir {
    /** External app movies dir (files dir when there is no external storage); made if missing. */
    val fileDir: File
        get() {
            val context = ContextProvider.getContext()
            // getExternalFilesDir returns null when shared storage is unavailable, hence the
            // internal fallback.
            val dir = context.getExternalFilesDir(Environment.DIRECTORY_MOVIES) ?: File(context.filesDir, "movies")
            // The folder is created on demand so callers can write to it at once.
            if (!dir.exists()) dir.mkdirs()
            return dir
        }
}
