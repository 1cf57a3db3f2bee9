/*
 * Forwards to ImageSaver.saveImage in the caller's scope, and JvmStatic lets Java call it as a
 * static method.
 */
package com.ralrevel.common_eval_sdk.photo

import android.content.Context
import com.ralrevel.common_eval_sdk.media.ImageSaver
import kotlinx.coroutines.CoroutineScope

/** Long press on a vehicle photo of a package: offers to save it to the album under [name]. */
object PhotoNameDialog {
    @JvmStatic
    fun show(context: Context, scope: CoroutineScope, url: String, name: String) = ImageSaver.saveImage(context, scope, url, name)
}
