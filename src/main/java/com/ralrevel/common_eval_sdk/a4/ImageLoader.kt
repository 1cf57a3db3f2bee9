/*
 * Configures and starts Glide image loads from settings collected on a builder. Builder gathers
 * the model, placeholders, error image, size, scale mode and blur radius. into() copies them into
 * an ImageLoader, turns them into a transformation list and checks that the context can still host
 * a load. It then picks one of six request paths: type 2 takes the drawable path, type 3 the
 * bitmap path and any other type the default drawable path, and each splits on whether the view is
 * an ImageView. Views that are not ImageViews get the result through a callback target built from
 * the view and the loader. downloadFile() is a separate blocking path, used only for type 4, that
 * yields a File.
 */
package com.ralrevel.common_eval_sdk.a4

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import java.io.File
import java.util.concurrent.ExecutionException
import com.bumptech.glide.load.Transformation

/**
 * Snapshot of one builder's settings, taken at construction; into() reads only this copy, so
 * builder changes made afterwards do not affect a load already started.
 */
class ImageLoader<T>(context: Context?, builder: Builder<T>) {

    private var context: Context? = context
    private var model: Any = builder.model
    private var circle: Boolean = builder.circle
    private var cornerRadius: Float = -1.0F
    /**
     * Only values above zero add a blur; the default of -1 means no blur.
     */
    private var blurRadius: Int = builder.blurRadius
    private var placeholderId: Int = builder.placeholderId
    private var placeholderDrawable: Drawable? = builder.placeholderDrawable
    private var errorId: Int = builder.errorId
    private var overrideHeight: Int = builder.overrideHeight
    private var overrideWidth: Int = builder.overrideWidth
    private var scaleMode: Int = builder.scaleMode


    /**
     * Type 2 selects the drawable request with a DrawableCallbackTarget for non-ImageView views;
     * types 2 and 3 are checked in that order, so at most one of these flags is true.
     */
    private var isTargetType: Boolean = builder.type == 2

    private var isBitmapType: Boolean = builder.type == 3

    /**
     * Always equal to isBitmapType; it is what gets passed to the bitmap request's skipMemoryCache() call.
     */
    private var isBitmapFlag: Boolean = builder.type == 3

    /**
     * The type code fixed here decides the request path later: 2 drawable target, 3 bitmap, 4
     * download via downloadFile(), and anything else the default drawable path.
     */
    class Builder<T>(val context: Context?, val type: Int) {

        /**
         * Stays 0 until load() replaces it.
         */
        internal var model: Any = 0
        internal var circle: Boolean = false
        internal var blurRadius: Int = -1
        /**
         * The value -1 means "not set" for placeholderId and errorId; into() skips each option
         * while it holds -1.
         */
        internal var placeholderId: Int = -1
        internal var placeholderDrawable: Drawable? = null
        internal var errorId: Int = -1
        /**
         * Both overrides default to -1, so no size override is applied unless both dimensions are
         * set above zero.
         */
        internal var overrideHeight: Int = -1
        internal var overrideWidth: Int = -1
        // 1 = default, 2 = centerCrop, 3 and 4 select the other scale options of the request
        internal var scaleMode: Int = 1


        /**
         * Accepts any model object and hands it unchanged to Glide's load(); returns the builder
         * so calls can be chained.
         */
        fun load(url: Any): Builder<T> {
            this.model = url
            return this
        }

        /**
         * 等比例填满，短的一边按比例拉伸到比ImageView大，然后居中裁剪
         */
        fun fitCenter(flag: Boolean): Builder<T> {
            // A true flag sets mode 2, which into() turns into centerCrop() and, with a blur, a
            // crop-then-blur pair; false leaves the current mode as it was.
            if (flag) {
                scaleMode = 2
            }
            return this
        }

        /**
         * Builds and starts the request; it returns nothing and gives up silently when the context
         * is null or its activity is finishing or destroyed.
         */
        fun into(view: View) {
            val loader = ImageLoader(context, this)
            // Transformations are added in a fixed order (rounded corners, then circle crop, then
            // blur), and transform() later applies them in that same order.
            val list = ArrayList<Transformation<Bitmap>>()
            if (loader.cornerRadius > 0) {
                list.add(RoundedCorners(loader.cornerRadius.toInt()))
            }
            if (loader.circle) {
                list.add(jp.wasabeef.glide.transformations.CropCircleTransformation())
            }
            val blurRadius = loader.blurRadius
            // For example, blur 25 with mode 2 adds MultiTransformation(CenterCrop, Blur(25)),
            // blur 25 with mode 1 adds Blur(25) alone, and blur -1 adds nothing. The crop is
            // bundled here because the list passed to transform() takes the place of the bitmap
            // transformation that centerCrop() sets.
            if (loader.scaleMode == 2 && blurRadius > 0) {
                list.add(MultiTransformation(CenterCrop(), jp.wasabeef.glide.transformations.BlurTransformation(blurRadius)))
            } else if (loader.blurRadius > 0) {
                list.add(jp.wasabeef.glide.transformations.BlurTransformation(loader.blurRadius))
            }
            // Building the list first does not start any load, so returning here leaves nothing
            // running.
            val context = loader.context ?: return

            // Glide refuses to start a load for a destroyed activity, so finishing or destroyed
            // activities are skipped before Glide.with() is reached.
            if (context is androidx.fragment.app.FragmentActivity) {
                if (context.isFinishing || context.isDestroyed) {
                    return
                }
            }

            if (context is Activity) {
                if (context.isFinishing || context.isDestroyed) {
                    return
                }
            }

            // Each of the six branches below repeats the same option steps; a change to one option
            // has to be made in all six.
            if (loader.isTargetType) {
                if (view is ImageView) {
                    // The return values of the option calls below are dropped, which relies on
                    // Glide's request builder applying each option to itself.
                    val requestBuilder = com.bumptech.glide.Glide.with(context).asDrawable().load(loader.model)
                    if (loader.placeholderId != -1) {
                        requestBuilder.placeholder(loader.placeholderId)
                    }
                    // The drawable placeholder is set after the resource id, so when both are
                    // given it is the last placeholder set on the request.
                    if (loader.placeholderDrawable != null) {
                        requestBuilder.placeholder(loader.placeholderDrawable!!)
                    }
                    if (loader.errorId != -1) {
                        requestBuilder.error(loader.errorId)
                    }
                    // Size override applies only when both dimensions are positive; one positive
                    // value alone is ignored. Note the call takes width first, e.g. width 200 and
                    // height 100 give override(200, 100).
                    if (loader.overrideHeight > 0 && loader.overrideWidth > 0) {
                        requestBuilder.override(loader.overrideWidth, loader.overrideHeight)
                    }
                    // Modes 2, 3 and 4 map to centerCrop, centerInside and fitCenter; mode 1 or
                    // any other value sets no scale option.
                    when (loader.scaleMode) {
                        2 -> {
                            requestBuilder.centerCrop()
                        }
                        3 -> {
                            requestBuilder.centerInside()
                        }
                        4 -> {
                            requestBuilder.fitCenter()
                        }
                    }
                    // An empty list skips transform(), so any scale option set above stays in
                    // effect.
                    if (list.isNotEmpty()) {
                        requestBuilder.transform(*list.toTypedArray())
                    }
                    // Glide binds the request to this ImageView, so a newer load into the same
                    // view takes its place.
                    requestBuilder.into(view)
                } else {
                    // Views that are not ImageViews cannot be loaded into directly, so the result
                    // is delivered to a callback target instead.
                    val requestBuilder = com.bumptech.glide.Glide.with(context).asDrawable().load(loader.model)
                    if (loader.placeholderId != -1) {
                        requestBuilder.placeholder(loader.placeholderId)
                    }
                    if (loader.placeholderDrawable != null) {
                        requestBuilder.placeholder(loader.placeholderDrawable!!)
                    }
                    if (loader.errorId != -1) {
                        requestBuilder.error(loader.errorId)
                    }
                    if (loader.overrideHeight > 0 && loader.overrideWidth > 0) {
                        requestBuilder.override(loader.overrideWidth, loader.overrideHeight)
                    }
                    when (loader.scaleMode) {
                        2 -> {
                            requestBuilder.centerCrop()
                        }
                        3 -> {
                            requestBuilder.centerInside()
                        }
                        4 -> {
                            requestBuilder.fitCenter()
                        }
                    }
                    if (list.isNotEmpty()) {
                        requestBuilder.transform(*list.toTypedArray())
                    }
                    // The target receives the view and the loader snapshot, so it sees the same
                    // settings that shaped this request.
                    requestBuilder
                        .into(DrawableCallbackTarget(view, loader, view))
                }


            } else if (loader.isBitmapType) {
                // In this branch isBitmapType is true, so isBitmapFlag is true too and
                // skipMemoryCache(true) runs: bitmap loads never read from or write to the memory
                // cache.
                if (view is ImageView) {
                    val request = com.bumptech.glide.Glide.with(context).asBitmap().load(loader.model)
                    // skipMemoryCache() is called on the bitmap request before the shared options are set, and
                    // its result is the builder that gets them.
                    val requestBuilder = request.skipMemoryCache(loader.isBitmapFlag)
                    if (loader.placeholderId != -1) {
                        requestBuilder.placeholder(loader.placeholderId)
                    }
                    if (loader.placeholderDrawable != null) {
                        requestBuilder.placeholder(loader.placeholderDrawable!!)
                    }
                    if (loader.errorId != -1) {
                        requestBuilder.error(loader.errorId)
                    }
                    if (loader.overrideHeight > 0 && loader.overrideWidth > 0) {
                        requestBuilder.override(loader.overrideWidth, loader.overrideHeight)
                    }
                    when (loader.scaleMode) {
                        2 -> {
                            requestBuilder.centerCrop()
                        }
                        3 -> {
                            requestBuilder.centerInside()
                        }
                        4 -> {
                            requestBuilder.fitCenter()
                        }
                    }
                    if (list.isNotEmpty()) {
                        requestBuilder.transform(*list.toTypedArray())
                    }
                    requestBuilder
                        .into(view)



                } else {
                    // Same bitmap request as the ImageView case, including the memory-cache skip,
                    // but delivered through a BitmapCallbackTarget.
                    val request = com.bumptech.glide.Glide.with(context).asBitmap().load(loader.model)
                    val requestBuilder = request.skipMemoryCache(loader.isBitmapFlag)
                    if (loader.placeholderId != -1) {
                        requestBuilder.placeholder(loader.placeholderId)
                    }
                    if (loader.placeholderDrawable != null) {
                        requestBuilder.placeholder(loader.placeholderDrawable!!)
                    }
                    if (loader.errorId != -1) {
                        requestBuilder.error(loader.errorId)
                    }
                    if (loader.overrideHeight > 0 && loader.overrideWidth > 0) {
                        requestBuilder.override(loader.overrideWidth, loader.overrideHeight)
                    }
                    when (loader.scaleMode) {
                        2 -> {
                            requestBuilder.centerCrop()
                        }
                        3 -> {
                            requestBuilder.centerInside()
                        }
                        4 -> {
                            requestBuilder.fitCenter()
                        }
                    }
                    if (list.isNotEmpty()) {
                        requestBuilder.transform(*list.toTypedArray())
                    }

                    // BitmapCallbackTarget receives the bitmap result that the drawable paths
                    // deliver as a drawable.
                    requestBuilder.into(BitmapCallbackTarget(view, loader, view))

                }
            } else {
                // Default path, taken for every type other than 2 and 3, type 4 included; it
                // builds the same drawable request as type 2.
                if (view is ImageView) {
                    val requestBuilder = com.bumptech.glide.Glide.with(context).asDrawable().load(loader.model)
                    if (loader.placeholderId != -1) {
                        requestBuilder.placeholder(loader.placeholderId)
                    }
                    if (loader.placeholderDrawable != null) {
                        requestBuilder.placeholder(loader.placeholderDrawable!!)
                    }
                    if (loader.errorId != -1) {
                        requestBuilder.error(loader.errorId)
                    }
                    if (loader.overrideHeight > 0 && loader.overrideWidth > 0) {
                        requestBuilder.override(loader.overrideWidth, loader.overrideHeight)
                    }
                    when (loader.scaleMode) {
                        2 -> {
                            requestBuilder.centerCrop()
                        }
                        3 -> {
                            requestBuilder.centerInside()
                        }
                        4 -> {
                            requestBuilder.fitCenter()
                        }
                    }
                    if (list.isNotEmpty()) {
                        requestBuilder.transform(*list.toTypedArray())
                    }

                    requestBuilder.into(view)

                } else {
                    // For non-ImageView views this differs from the type 2 path only in the target
                    // class it hands the result to.
                    val requestBuilder = com.bumptech.glide.Glide.with(context).asDrawable().load(loader.model)
                    if (loader.placeholderId != -1) {
                        requestBuilder.placeholder(loader.placeholderId)
                    }
                    if (loader.placeholderDrawable != null) {
                        requestBuilder.placeholder(loader.placeholderDrawable!!)
                    }
                    if (loader.errorId != -1) {
                        requestBuilder.error(loader.errorId)
                    }
                    if (loader.overrideHeight > 0 && loader.overrideWidth > 0) {
                        requestBuilder.override(loader.overrideWidth, loader.overrideHeight)
                    }
                    when (loader.scaleMode) {
                        2 -> {
                            requestBuilder.centerCrop()
                        }
                        3 -> {
                            requestBuilder.centerInside()
                        }
                        4 -> {
                            requestBuilder.fitCenter()
                        }
                    }
                    if (list.isNotEmpty()) {
                        requestBuilder.transform(*list.toTypedArray())
                    }
                    // DefaultCallbackTarget receives the view and the loader snapshot, like the
                    // other callback targets.
                    requestBuilder
                        .into(DefaultCallbackTarget(view, loader, view))
                }

            }
        }


        /**
         * Reads the builder's fields directly, with no ImageLoader snapshot, and blocks the
         * calling thread until the file is ready, so it belongs off the main thread. Failures
         * surface as ExecutionException, and interruption as InterruptedException.
         */
        @Throws(InterruptedException::class, ExecutionException::class)
        fun downloadFile(): File? {
            val context = context
            val model = model
            val targetWidth = overrideWidth
            val targetHeight = overrideHeight
            // Any other type, or a null context, skips the download and falls through to return
            // null.
            if (type == 4 && context != null) {
                // Both sizes must be above zero to use them; for example, width 300 with height -1
                // takes the no-size branch.
                return if (targetWidth > 0 && targetHeight > 0) {
                    val requestBuilder = com.bumptech.glide.Glide.with(context).downloadOnly().load(model)
                    // The future is both target and listener, so get() returns once the download
                    // finishes or fails.
                    val future = requestBuilder.submit(targetWidth, targetHeight)
                    future.get()
                } else {
                    val requestBuilder = com.bumptech.glide.Glide.with(context).downloadOnly().load(model)
                    // submit() with no size keeps the original size
                    val future = requestBuilder.submit()
                    future.get()
                }
            }
            // A null result means no download was attempted, not that a download failed.
            return null
        }

    }
}
