/*
 * Collects the app's internal and external cache and files directory paths once, on first access,
 * through the shared context helper. It also offers recursive directory deletion and a shallow
 * size measure for a path.
 */
package com.ralrevel.common_eval_sdk.padding

import com.ralrevel.basic_utils.ContextGetter
import java.io.File

object StorageUtils {
    /**
     * Holds two to four paths: the internal cache and files directories always, and the external
     * ones only when the context returns a non-null directory.
     */
    val storagePaths: Array<String>

    init {
        val context = ContextGetter.helper.context
        val arrayList = ArrayList<String>()
        arrayList.add(context.cacheDir.absolutePath)
        arrayList.add(context.filesDir.absolutePath)
        context.externalCacheDir?.absolutePath?.let {
            arrayList.add(it)
        }
        context.getExternalFilesDir(null)?.absolutePath?.let {
            arrayList.add(it)
        }

        storagePaths = arrayList.toTypedArray()
    }

    /**
     * Returns true for a missing path and false for a plain file. It stops at the first child that
     * fails to delete, leaving later entries in place, and an empty directory is deleted directly.
     */
    fun deleteRecursively(file: File): Boolean {
        if (!file.exists()) {
            return true
        }

        if (!file.isDirectory) {
            return false
        }

        val fileList = file.listFiles()
        if (fileList != null && fileList.isNotEmpty()) {
            for (item in fileList) {
                if (item.isFile) {
                    if (!item.delete()) {
                        return false
                    }
                } else if (item.isDirectory) {
                    if (!deleteRecursively(item)) {
                        return false
                    }
                }
            }
        }

        return file.delete()
    }

    /**
     * Any failure, including a path that is neither a file nor a listable directory, is swallowed
     * and returns the size counted so far, usually 0; a subdirectory adds only its own length, not
     * its contents.
     */
    fun getSize(path: String): Long {
        var size = 0L
        try {
            val file = File(path)
            if (file.isFile) {
                size += file.length()
            } else {
                // only the direct children of a directory are counted
                file.listFiles()!!.forEach {
                    size += it.length()
                }
            }
        } catch (e: Exception) {
        }

        return size
    }
}
