/*
 * Downloads an image from a URL on the IO dispatcher and reads the file's header to choose an
 * extension. It then writes the file to the device album through saveToAlbum, under a timestamped
 * display name and the app's name. A toast reports each of three outcomes: download failed, save
 * failed, or saved. All file work stays on Dispatchers.IO, and the toasts are shown after those IO
 * blocks return.
 */
package com.ralrevel.common_eval_sdk.album

import android.content.Context
import android.net.Uri
import android.util.Log
import com.bumptech.glide.load.ImageHeaderParser.ImageType.GIF
import com.bumptech.glide.load.ImageHeaderParser.ImageType.JPEG
import com.bumptech.glide.load.ImageHeaderParser.ImageType.PNG
import com.bumptech.glide.load.ImageHeaderParser.ImageType.PNG_A
import com.bumptech.glide.load.ImageHeaderParser.ImageType.RAW
import com.bumptech.glide.load.ImageHeaderParser.ImageType.WEBP
import com.bumptech.glide.load.ImageHeaderParser.ImageType.WEBP_A
import com.ralrevel.common_eval_sdk.a4.ImageLoader2
import com.ralrevel.common_eval_sdk.media.saveToAlbum
import com.ralrevel.ht_auction.utils.toast
import com.huitong.yunhuipai.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File
import java.io.FileInputStream
import com.bumptech.glide.load.resource.bitmap.DefaultImageHeaderParser

suspend fun saveToAlbumInternal(context: Context, imageUrl: String, fileName: String) {
        val bf = withContext(Dispatchers.IO) {
            val imageLoader = ImageLoader2<File>(context, 4)
            imageLoader.load(imageUrl)
            // A download error is printed and turned into null, so it leads to the download-failed
            // toast instead of escaping this function.
            runCatching {
                imageLoader.download()
            }.onFailure {
                it.printStackTrace()
            }.getOrNull()
        }
        if (bf != null && bf.exists()) {
            val uri = withContext(Dispatchers.IO) {
                // The extension comes from the header bytes, not the URL, so a URL ending in .jpg
                // that serves WebP is saved as .webp; types not matched below fall back to .jpg.
                val type = bf.inputStream().use {
                    DefaultImageHeaderParser().getType(it)
                }.let {
                    when (it) {
                        JPEG -> ".jpg"
                        PNG, PNG_A -> ".png"
                        GIF -> ".gif"
                        RAW -> ".raw"
                        WEBP,
                        WEBP_A -> ".webp"
                        else -> ".jpg"
                    }
                }
                // The millisecond suffix keeps repeated saves of one name distinct; for example,
                // fileName "photo" with PNG data gives "photo_<millis>.png".
                val displayName = "${fileName}_${System.currentTimeMillis()}${type}"
                val appName = context.getString(R.string.app_name)
                var uri: Uri? = null
                if (bf.canRead() && bf.exists()) {
                    uri = FileInputStream(bf).use {
                            saveToAlbum(
                                it,
                                context,
                                displayName,
                                appName
                            )
                    }
                } else {
                    Log.w("ImageExt", "check: read file error: $bf")
                }
                uri
            }

            // A null uri covers both an unreadable file and saveToAlbum returning no uri, so both
            // show the save-failed toast.
            if (uri != null) {
                context.toast("保存成功")
            } else {
                context.toast("保存失败")
            }
        } else {
            context.toast("下载失败")
        }
    }
