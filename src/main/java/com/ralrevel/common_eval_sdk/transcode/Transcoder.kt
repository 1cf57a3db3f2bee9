/*
 * Single-method contract that maps a decoded ImageResource to another ImageResource, with the load
 * options available to steer the result.
 */
package com.ralrevel.common_eval_sdk.transcode

import com.ralrevel.common_eval_sdk.engine.ImageResource
import com.ralrevel.common_eval_sdk.options.LoadOptions

/** Turns a loaded image into the form its target shows. */
interface Transcoder {
    fun transformValue(value: ImageResource, options: LoadOptions): ImageResource
}
