package com.ralrevel.common_eval_sdk.media

import android.content.Context
import com.ralrevel.common_eval_sdk.album.SaveImageDialogs
import com.ralrevel.common_eval_sdk.album.saveToAlbumInternal
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Long press on a photo: asks, then downloads it in [scope] and saves it to the album. */
object ImageSaver {
    @JvmStatic
    fun saveImage(context: Context, scope: CoroutineScope, imageUrl: String?, fileName: String) =
        SaveImageDialogs.showSaveImagePrompt(context, { ctx, url, name -> scope.launch { saveToAlbumInternal(ctx, url, name) } }, imageUrl, fileName)
}
