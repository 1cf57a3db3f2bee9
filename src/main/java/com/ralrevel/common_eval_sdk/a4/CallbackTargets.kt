/*
 * Lets Glide paint a loaded image as a view's background instead of an ImageView's content. Each
 * target is sized and tracked through the view given to CustomViewTarget, but every state change
 * (ready, failed or cleared) is written to host's background.
 */
package com.ralrevel.common_eval_sdk.a4

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.view.View
import com.bumptech.glide.request.target.CustomViewTarget
import com.bumptech.glide.request.transition.Transition

/** ImageLoader's targets for views that are not ImageViews: the image becomes the view's background. */
open class DrawableCallbackTarget(view: View, val loader: ImageLoader<*>, val host: View) : CustomViewTarget<View, Drawable>(view) {
    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) { host.background = resource }
    override fun onLoadFailed(errorDrawable: Drawable?) { host.background = errorDrawable }
    /**
     * Putting the placeholder back on clear stops the view from showing an image that Glide may
     * recycle.
     */
    override fun onResourceCleared(placeholder: Drawable?) { host.background = placeholder }
}

class DefaultCallbackTarget(view: View, loader: ImageLoader<*>, host: View) : DrawableCallbackTarget(view, loader, host)

class BitmapCallbackTarget(view: View, val loader: ImageLoader<*>, val host: View) : CustomViewTarget<View, Bitmap>(view) {
    /**
     * The bitmap is wrapped with host's resources so the drawable takes the screen density.
     */
    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) { host.background = BitmapDrawable(host.resources, resource) }
    override fun onLoadFailed(errorDrawable: Drawable?) { host.background = errorDrawable }
    override fun onResourceCleared(placeholder: Drawable?) { host.background = placeholder }
}
