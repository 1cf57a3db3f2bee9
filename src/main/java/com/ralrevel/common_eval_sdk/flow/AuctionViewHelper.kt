/*
 * Binds auction and asset-package data onto item and detail bindings, choosing the price text and
 * its label from the auction status, room type, reserve flag and the prices that are present. It
 * also holds camera image helpers: a private JPEG path generator, and a save routine that rotates
 * or mirrors a frame, can crop it through cropBitmap and then writes it. A dialog helper and a
 * one-time setup of the global StateConfig layouts sit alongside a helper that wraps a flow in a
 * FlowOperator only for some buffer settings. The companion keeps public mutable static fields and
 * two separate helper instances. Instance methods serve as callback implementations: most pass
 * values through or do nothing, and two build a slide-in animator and a toast view.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PROPERTY_TYPE")
package com.ralrevel.common_eval_sdk.flow

import android.animation.Animator
import android.animation.ObjectAnimator
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Matrix
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.DecelerateInterpolator
import android.widget.TextView
import com.ralrevel.common_eval_sdk.animation.AnimatorFactory
import com.ralrevel.common_eval_sdk.binding.AuctionDetailBinding2
import com.ralrevel.common_eval_sdk.binding.AuctionItemBinding
import com.ralrevel.common_eval_sdk.context.TaskContext
import com.ralrevel.common_eval_sdk.engine.ImageResource
import com.ralrevel.common_eval_sdk.errors.MissingValueException
import com.ralrevel.common_eval_sdk.errors.OutOfRangeException
import com.ralrevel.common_eval_sdk.http.formatWan
import com.ralrevel.common_eval_sdk.http.resourceUri
import com.ralrevel.common_eval_sdk.http.styledYuanPrefix
import com.ralrevel.common_eval_sdk.a4.ImageLoader2
import com.ralrevel.common_eval_sdk.instance.ResolvedInstance
import com.ralrevel.common_eval_sdk.net.RequestUrl
import com.ralrevel.common_eval_sdk.net.UrlListener
import com.ralrevel.common_eval_sdk.operator.FlowOperator
import com.ralrevel.common_eval_sdk.options.LoadOptions
import com.ralrevel.common_eval_sdk.provider.InstanceProvider
import com.ralrevel.common_eval_sdk.range.ValueRange
import com.ralrevel.common_eval_sdk.resolve.InstanceResolver
import com.ralrevel.common_eval_sdk.rules.BaseRule
import com.ralrevel.common_eval_sdk.rules.PrimaryRule
import com.ralrevel.common_eval_sdk.rules.SecondaryRule
import com.ralrevel.common_eval_sdk.rules.chain
import com.ralrevel.common_eval_sdk.rules.combine
import com.ralrevel.common_eval_sdk.toast.Toasty as ToastController
import com.ralrevel.common_eval_sdk.toast.ToastBuilder as ToastRequest
import com.ralrevel.common_eval_sdk.transcode.Transcoder
import com.ralrevel.common_eval_sdk.views.ViewBindings
import com.ralrevel.ht_auction.data.AuctionStatus
import com.ralrevel.ht_auction.data.AuctionType
import com.ralrevel.ht_auction.module.auction.asset_package.data.AssetPackage
import com.ralrevel.ht_auction.module.auction.asset_package.data.Auction
import com.ralrevel.ht_auction.module.auction.asset_package.data.VehicleInfo
import com.huitong.yunhuipai.R
import com.drake.statelayout.StateConfig
import java.io.File
import java.io.FileOutputStream
import java.util.Objects
import java.util.UUID
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.internal.Symbol

/**
 * One class serves as transcoder, instance resolver, URL listener, toast view factory and animator
 * factory, so a single object can be registered for all of these roles.
 */
class AuctionViewHelper : Transcoder, InstanceResolver, UrlListener, ToastController.ViewFactory, AnimatorFactory {

    companion object {
        @JvmField
        var enabled: Boolean = false

        @JvmField
        var cachedIds: IntArray? = null

        @JvmField
        var primaryHandler: ((Any?, Any?) -> Any?)? = null

        @JvmField
        var secondaryHandler: ((Any?, Any?) -> Any?)? = null

        @JvmField
        var tertiaryHandler: ((Any?, Any?) -> Any?)? = null

        /**
         * The three index fields start at -1 and are changed only by code outside this class.
         */
        @JvmField
        var primaryIndex: Int = -1

        @JvmField
        var secondaryIndex: Int = -1

        @JvmField
        var tertiaryIndex: Int = -1

        /**
         * NO_VALUE and CONDITION_FALSE are distinct Symbol objects, so they differ from each other
         * and from any real value by identity.
         */
        @JvmField
        val NO_VALUE = Symbol("NO_VALUE")

        @JvmField
        val INSTANCE = AuctionViewHelper()

        @JvmField
        val CONDITION_FALSE = Symbol("CONDITION_FALSE")

        /**
         * SHARED is a second instance apart from INSTANCE, so the two are never identical by
         * reference.
         */
        @JvmField
        val SHARED = AuctionViewHelper()

        /** The app-wide empty, error and loading views of the screens' state layouts and their binders. */
        @JvmStatic
        fun init(emptyLayout: Int, errorLayout: Int, retryIds: IntArray, loadingLayout: Int,
                 onError: (View, Any?) -> Any?, onEmpty: (View, Any?) -> Any?, onLoading: (View, Any?) -> Any?) {
            StateConfig.emptyLayout = emptyLayout
            StateConfig.errorLayout = errorLayout
            StateConfig.retryIds = retryIds
            StateConfig.loadingLayout = loadingLayout
            // Inside each StateConfig callback, the receiver the state layout passes in is
            // forwarded as the View argument, along with the tag it passes.
            StateConfig.onError = { onError(this, it) }
            StateConfig.onEmpty = { onEmpty(this, it) }
            StateConfig.onLoading = { onLoading(this, it) }
        }

        @JvmStatic
        fun bindAuctionInfo(auction: Auction?, vehicleInfo: VehicleInfo?, binding: AuctionItemBinding) {

            // The AuctionType extension turns the model name into a span that depends on the room
            // type; a null vehicle or auction is passed through as null.
            binding.titleView.text =
                with(AuctionType) { vehicleInfo?.modelName?.toAuctionTypeSpan(auction?.auctionRoomType) }
            binding.descView.text = vehicleInfo?.getDesc()

            val loader = ImageLoader2<Any>(binding.imageView.context, 1)
            loader.transformation = ViewBindings.transformation(1)
            loader.placeholder = R.drawable.img_car_default
            loader.error = R.drawable.img_car_default
            // With no vehicle image, the default car drawable is loaded through its resource URI,
            // and the same drawable is used while loading and on error.
            loader.url = vehicleInfo?.getVehicleImage() ?: resourceUri(R.drawable.img_car_default)
            loader.into(binding.imageView)

            // This status text is a default: the early-return branch and status 2 replace it with
            // a start-time text, and status 3 replaces it with an expected end time.
            binding.statusOrTimeView.text = with(AuctionStatus) { auction?.auctionStatus.toSpan() }


            // A null auction or a status below 2 shows "--" as the price under the starting-price
            // label; the time shows the start time, or "--" when there is no auction.
            if (auction == null || auction.auctionStatus < 2) {
                binding.priceView.text = styledYuanPrefix("--")
                binding.priceTypeView.text = "起拍价"
                binding.statusOrTimeView.text = if (auction != null) auction.auctionStartTime + "开始" else "--"
                return
            }

            // The when has no else, so a status above 6 keeps the status span set above and leaves
            // the price views as they were before this call.
            when (auction.auctionStatus) {
                2 -> {
                    binding.priceView.text = styledYuanPrefix(auction.startingPrice.formatWan())
                    binding.priceTypeView.text = "起拍价"
                    binding.statusOrTimeView.text = auction.auctionStartTime + "开始"
                }

                3 -> {
                    binding.statusOrTimeView.text = "预计" + auction.auctionEndTime + "结束"
                    // For room type 1 the current price is shown once it exists; until then the
                    // starting price is shown.
                    if (auction.auctionRoomType == 1) {
                        if (auction.currentPrice != null) {
                            binding.priceView.text = styledYuanPrefix(auction.currentPrice.formatWan())
                            binding.priceTypeView.text = "当前价格"
                        } else {
                            binding.priceView.text = styledYuanPrefix(auction.startingPrice.formatWan())
                            binding.priceTypeView.text = "起拍价"
                        }
                    } else {
                        // Other room types show the starting price only when the reserve flag is 1
                        // and the user has no price yet. Otherwise they show the user's total, or
                        // "--" with the same label: status 3, reserve 0 and myPrice null gives
                        // "--" under "我的总价".
                        if (auction.isWithReserve == 1 && auction.myPrice == null) {
                            binding.priceView.text = styledYuanPrefix(auction.startingPrice.formatWan())
                            binding.priceTypeView.text = "起拍价"
                        } else {
                            if (auction.myPrice == null) {
                                binding.priceView.text = styledYuanPrefix("--")
                            } else {
                                binding.priceView.text = styledYuanPrefix(auction.myPrice.formatWan())
                            }
                            binding.priceTypeView.text = "我的总价"
                        }
                    }
                }

                // Statuses 4 to 6 share one rule: room type 1 shows the current price, and any
                // other room type shows the user's total.
                4, 5, 6 -> {
                    if (auction.auctionRoomType == 1) {
                        binding.priceView.text = styledYuanPrefix(auction.currentPrice.formatWan())
                        binding.priceTypeView.text = "当前价格"
                    } else {
                        binding.priceView.text = styledYuanPrefix(auction.myPrice.formatWan())
                        binding.priceTypeView.text = "我的总价"
                    }
                }
            }
        }


        @JvmStatic
        fun bindAssetPackage(
            auction: Auction?,
            assetPackage: AssetPackage?,
            binding: AuctionDetailBinding2
        ) {
            // The asset-package name gets the same type span, driven by the auction's room type.
            binding.titleView.text =
                with(AuctionType) { assetPackage?.assetPackageName.toAuctionTypeSpan(auction?.auctionRoomType) }

            val loader = ImageLoader2<Any>(binding.imageView.context, 1)
            loader.url = assetPackage?.assetPackageImage ?: resourceUri(R.drawable.img_car_default)
            loader.transformation = ViewBindings.transformation(1)
            loader.placeholder = R.drawable.img_car_default
            loader.error = R.drawable.img_car_default
            loader.into(binding.imageView)

            // The asset count is written with the "辆" unit suffix appended.
            binding.auctionCount.text = "${assetPackage?.assetCount}辆"
            binding.auctionStartTime.text = auction?.auctionStartTime
            binding.auctionEndTime.text = auction?.auctionEndTime

            binding.statusView.text = with(AuctionStatus) { auction?.auctionStatus.toSpan() }

            // Unlike bindAuctionInfo, this early branch writes a plain "--" without the yuan
            // prefix and sets a fixed status text instead of a time.
            if (auction == null || auction.auctionStatus < 2) {
                binding.statusView.text = "待开拍"
                binding.priceView.text = "--"
                binding.priceTypeView.text = "起拍价"
                return
            }

            // The status 3 to 6 branches follow the same price rules as bindAuctionInfo, but leave
            // the status span alone.
            when (auction.auctionStatus) {
                2 -> {
                    binding.priceView.text = styledYuanPrefix(auction.startingPrice.formatWan())
                    binding.priceTypeView.text = "起拍价"
                    binding.statusView.text = "待开拍"
                }

                3 -> {
                    if (auction.auctionRoomType == 1) {
                        if (auction.currentPrice != null) {
                            binding.priceView.text = styledYuanPrefix(auction.currentPrice.formatWan())
                            binding.priceTypeView.text = "当前价格"
                        } else {
                            binding.priceView.text = styledYuanPrefix(auction.startingPrice.formatWan())
                            binding.priceTypeView.text = "起拍价"
                        }
                    } else {
                        if (auction.isWithReserve == 1 && auction.myPrice == null) {
                            binding.priceView.text = styledYuanPrefix(auction.startingPrice.formatWan())
                            binding.priceTypeView.text = "起拍价"
                        } else {
                            if (auction.myPrice == null) {
                                binding.priceView.text = styledYuanPrefix("--")
                            } else {
                                binding.priceView.text = styledYuanPrefix(auction.myPrice.formatWan())
                            }
                            binding.priceTypeView.text = "我的总价"
                        }
                    }
                }

                4, 5, 6 -> {
                    if (auction.auctionRoomType == 1) {
                        binding.priceView.text = styledYuanPrefix(auction.currentPrice.formatWan())
                        binding.priceTypeView.text = "当前价格"
                    } else {
                        binding.priceView.text = styledYuanPrefix(auction.myPrice.formatWan())
                        binding.priceTypeView.text = "我的总价"
                    }
                }
            }
        }

        @JvmStatic
        fun <T> fuseFlow(
            flow: SharedDataFlow<T>,
            context: TaskContext,
            capacity: Int,
            onBufferOverflow: BufferOverflow
        ): DataFlow<T> {
            // The flow is returned as is only when capacity is 0 or -3 and overflow is SUSPEND;
            // capacity 64 with SUSPEND, or capacity 0 with DROP_OLDEST, is wrapped in a
            // FlowOperator.
            if ((capacity != 0 && capacity != -3) || onBufferOverflow != BufferOverflow.SUSPEND) {
                return FlowOperator(flow, context, capacity, onBufferOverflow)
            }
            return flow
        }

        /** Returns a unique JPEG path inside the app's private "cameraLib" directory. */
        @JvmStatic
        fun createImagePath(context: Context): String {
            // Context.getDir creates the directory when it does not exist; the branch below covers
            // a null result by building the same name under the base private directory.
            var dir: File? = context.getDir("cameraLib", Context.MODE_PRIVATE)
            if (dir == null) {
                dir = File(context.getDir("", Context.MODE_PRIVATE).absolutePath + "/cameraLib")
            }
            // A UUID without dashes gives 32 hex characters, so names look like cameraLib_
            // followed by 32 hex characters and .jpg.
            val id = UUID.randomUUID().toString().replace("-", "")
            return File(dir, "cameraLib_${id}.jpg").absolutePath
        }

        @JvmStatic
        fun composeHandlers(): (Any?) -> Any? {
            val base = BaseRule
            // BaseRule is combined with PrimaryRule and, separately, with SecondaryRule, and the
            // two results are chained in that order.
            return chain(arrayOf(combine(base, PrimaryRule), combine(base, SecondaryRule)))
        }

        /**
         * Rotates the camera frame (mirroring it when not taken by the back camera), optionally crops it
         * to [targetWidth] and writes it to [file] as JPEG; [callback] receives whether it succeeded.
         */
        @JvmStatic
        fun saveBitmap(
            targetWidth: Int,
            targetHeight: Int,
            bmp: Bitmap,
            file: File,
            isBackCamera: Boolean,
            callback: (Boolean) -> Unit
        ) {
            try {
                // The output file is opened and truncated before the bitmap is processed; use
                // closes the stream even when compress throws.
                FileOutputStream(file).buffered().use { stream ->
                    val matrix = Matrix()
                    // A non-back-camera frame is flipped vertically and then turned -90°, while a
                    // back-camera frame is only turned 90°.
                    if (!isBackCamera) {
                        matrix.postScale(1.0f, -1.0f)
                        matrix.postRotate(-90.0f)
                    } else {
                        matrix.postRotate(90.0f)
                    }
                    // Turning by ±90° swaps the dimensions, so a 1920x1080 frame becomes 1080x1920
                    // before any crop.
                    val bitmap = Bitmap.createBitmap(bmp, 0, 0, bmp.width, bmp.height, matrix, true)
                    (if (targetWidth != -1) cropBitmap(bitmap, targetWidth, targetHeight) else bitmap)
                        .compress(Bitmap.CompressFormat.JPEG, 100, stream)
                    stream.flush()
                }
                // The callback runs only after the stream has closed; any Exception, including one
                // from cropping, reports false instead.
                callback(true)
            } catch (e: Exception) {
                callback(false)
                e.printStackTrace()
            }
        }

        @JvmStatic
        fun resolveBoundedInt(read: (ValueRange) -> Comparable<*>?, range: ValueRange): Int {
            // A null read throws MissingValueException, and a value outside the range throws
            // OutOfRangeException; only a value that passes both checks is cast to Number and
            // truncated to Int.
            val value = read(range) ?: throw MissingValueException(range)
            if (!range.contains(value)) {
                throw OutOfRangeException(value, range)
            }
            return (value as Number).toInt()
        }

        /** Shows [view] in a non-cancelable centered dialog; [widthType] 1 = 66%, 2 = 90% of screen width, else full width. */
        @JvmStatic
        fun showDialog(activity: Activity, view: View, widthType: Int): Dialog {
            val dialog = Dialog(activity, com.gengqiquan.permission.R.style.common_dialog)
            // A view that already has a parent cannot be set as content, so it is detached by
            // clearing its parent's children.
            if (view.parent != null) {
                (view.parent as ViewGroup).removeAllViews()
            }
            dialog.setContentView(view)
            dialog.setCanceledOnTouchOutside(false)
            dialog.setCancelable(false)
            dialog.show()
            val window = dialog.window!!
            // Zero decor padding makes the width set below the real dialog width; the attributes
            // are set after show().
            window.decorView.setPadding(0, 0, 0, 0)
            val attributes = window.attributes
            when (widthType) {
                // On a 1080 px wide display, type 1 gives 712 px (0.66 × 1080 = 712.8, truncated)
                // and type 2 gives 972 px.
                1 -> attributes.width = (activity.windowManager.defaultDisplay.width * 0.66).toInt()
                2 -> attributes.width = (activity.windowManager.defaultDisplay.width * 0.9).toInt()
                else -> attributes.width = WindowManager.LayoutParams.MATCH_PARENT
            }
            attributes.gravity = Gravity.CENTER
            window.attributes = attributes
            return dialog
        }

        /** Crops a 4:3 area (relative to [targetWidth]) out of [bitmap] and recycles the source. */
        @JvmStatic
        fun cropBitmap(bitmap: Bitmap, targetWidth: Int, targetHeight: Int): Bitmap {
            // The crop height is three quarters of the target width, for example 810 for a width
            // of 1080.
            val cropHeight = targetWidth * 3 / 4
            val width = bitmap.width
            val height = bitmap.height
            val outHeight: Int
            val outWidth: Int
            // A source wider than the target ratio keeps its full height and narrows its width:
            // 1920x1080 with width 1080 gives 1440x1080, centred at x = 240 with no vertical
            // offset.
            if (width.toDouble() / height > targetWidth.toDouble() / cropHeight) {
                outWidth = height * targetWidth / cropHeight
                outHeight = height
            } else {
                // A taller source keeps its full width: 1080x1920 with width 1080 gives 1080x810.
                outHeight = width * cropHeight / targetWidth
                outWidth = width
            }
            val x = if (width > outWidth) (width - outWidth) / 2 else 0
            // For that 1080x1920 source with target height 1920, the offset is (1920 − 810) / 3 ×
            // 2 = 740, scaled by bitmap width over target width to y = 740.
            val offset = if (height > outHeight) (targetHeight - cropHeight) / 3 * 2 else 0
            val cropped = Bitmap.createBitmap(bitmap, x, bitmap.width * offset / targetWidth, outWidth, outHeight, null, false)
            // The input is recycled here, so callers must not use the bitmap they passed in after
            // this returns.
            bitmap.recycle()
            return cropped
        }
    }


    override fun transformValue(
        value: ImageResource,
        options: LoadOptions
    ): ImageResource {
        // Images pass through unchanged whatever the load options.
        return value
    }

    override fun onUrlLoaded(
        url: RequestUrl,
        drawables: List<*>?
    ) {
    }

    override fun onUrlFailed(url: RequestUrl) {
    }

    override fun createAnimators(view: View): Array<Animator> {
        // The view slides up from one measured height below its place to 0; an unmeasured view has
        // height 0 and does not visibly move.
        val set = ObjectAnimator.ofFloat(view, "translationY", view.measuredHeight.toFloat(), 0f)
        set.duration = 400
        set.interpolator = DecelerateInterpolator(1.3f)
        return arrayOf(set)
    }

    override fun createView(
        context: Context,
        toast: ToastRequest
    ): View {

        // Inflating with a null root means the layout's root layout_ attributes are not applied to
        // the returned view.
        val view = LayoutInflater.from(context).inflate(R.layout.toasty_layout_toast, null, false)

        val tv_toast = view.findViewById<TextView>(R.id.tv_toast)

        tv_toast.text = toast.message

        return view
    }

    override fun resolveInstance(value: Any?): Any? {
        // The cast throws when the value is neither null nor a ResolvedInstance, and the next line
        // throws when no current InstanceProvider exists. Otherwise the value is returned
        // unchanged.
        val instance = value as ResolvedInstance?
        Objects.requireNonNull(InstanceProvider.current())
        return instance
    }

}
