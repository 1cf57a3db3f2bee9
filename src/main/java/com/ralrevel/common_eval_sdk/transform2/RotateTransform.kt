/*
 * A Glide transformation that rotates the whole source bitmap by degrees, with filtering, and
 * ignores outWidth and outHeight.
 */
package com.ralrevel.common_eval_sdk.transform2

import android.graphics.Bitmap
import android.graphics.Matrix
import java.security.MessageDigest
import com.bumptech.glide.load.Key
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation

class RotateTransform : BitmapTransformation {

    @JvmField
    val keyId = "com.privetor.imgloader.transform.RotateTransformation1"

    @JvmField
    val degrees: Float

    constructor(degrees: Float) {
        this.degrees = degrees
    }

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        val matrix = Matrix()
        matrix.postRotate(degrees)
        // The result takes the size of the rotated bounds, so a 400x300 source turned 90 degrees
        // comes out 300x400.
        return Bitmap.createBitmap(toTransform, 0, 0, toTransform.width, toTransform.height, matrix, true)
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        // The float is appended in its text form, so 90f adds "90.0" to the key.
        messageDigest.update((keyId + degrees).toByteArray(Key.CHARSET))
    }

    override fun equals(obj: Any?): Boolean {
        return obj is RotateTransform && obj.degrees == degrees
    }

    override fun hashCode(): Int {
        // toInt() truncates, so 90.0 and 90.5 share a hash code, while equals still tells them
        // apart.
        return keyId.hashCode() + degrees.toInt() * 1000
    }
}
