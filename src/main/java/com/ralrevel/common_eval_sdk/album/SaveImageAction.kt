/*
 * A dialog button action that forwards the image address and file name to a save callback.
 */
package com.ralrevel.common_eval_sdk.album

import android.content.Context
import android.content.DialogInterface
import com.ralrevel.common_eval_sdk.media.SaveImageCallback

/** The “保存” button of the save prompt: hands the image to [callback]. */
class SaveImageAction(
    private val context: Context,
    private val callback: SaveImageCallback?,
    private val imageUrl: String,
    private val fileName: String,
) : (DialogInterface) -> Unit {
    override fun invoke(dialog: DialogInterface) {
        // A null callback makes the tap do nothing, and the dialog is not dismissed here.
        callback?.save(context, imageUrl, fileName)
    }
}
