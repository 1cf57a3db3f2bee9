/*
 * A Glide transformation that center-crops the source to the requested size, then paints it
 * through a shader onto a pooled ARGB_8888 bitmap as a rounded rectangle with corner radius in
 * pixels. The disk cache key, equals and hashCode all combine keyId with radius, so transforms
 * with equal radii are treated as interchangeable and different radii are cached apart. The
 * no-argument constructor uses radius 0, which gives square corners.
 */
package com.ralrevel.common_eval_sdk.transform2

import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import java.security.MessageDigest
import com.bumptech.glide.load.Key
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bumptech.glide.load.resource.bitmap.TransformationUtils

class CircleCornerTransform : BitmapTransformation {

    @JvmField
    val keyId = "com.privetor.imgloader.transform.CircleCornerTransformation1"

    @JvmField
    val radius: Int

    constructor() : this(0)

    constructor(radius: Int) {
        this.radius = radius
    }

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        // Despite its name, size holds the cropped bitmap that will be drawn, not a dimension.
        val size = TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight)
        // A recycled bitmap from the pool is reused when one of matching size exists, otherwise a
        // new one is allocated.
        val result = pool.get(size.width, size.height, Bitmap.Config.ARGB_8888).run {this?:Bitmap.createBitmap(size.width, size.height, Bitmap.Config.ARGB_8888)}
        val canvas = Canvas(result!!)
        val paint = Paint()
        paint.shader = BitmapShader(size, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
        paint.isAntiAlias = true
        val rectF = RectF(0f, 0f, size.width.toFloat(), size.height.toFloat())
        // The same radius is used for x and y, so each corner is a circular arc.
        canvas.drawRoundRect(rectF, radius.toFloat(), radius.toFloat(), paint)
        return result
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        // With radius 8, the digest receives keyId followed by "8".
        val data = keyId + radius
        messageDigest.update(data.toByteArray(Key.CHARSET))
    }

    override fun equals(obj: Any?): Boolean {
        return obj is CircleCornerTransform && obj.radius == radius
    }

    override fun hashCode(): Int {
        // Radius 8 adds 8000 to the key's hash, keeping the hash consistent with equals, which
        // compares radius only.
        return keyId.hashCode() + radius * 1000
    }
}
