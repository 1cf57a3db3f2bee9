package com.ralrevel.common_eval_sdk.media

import android.content.Context

/** What the save prompt runs once the user agrees: saves [imageUrl] to the album as [fileName]. */
fun interface SaveImageCallback {
    fun save(context: Context, imageUrl: String, fileName: String)
}
