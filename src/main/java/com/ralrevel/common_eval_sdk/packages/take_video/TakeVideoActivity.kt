/*
 * Records and stores the inspection video for one order, which is looked up from OrderDb by the
 * "order_id" extra; if no order is found the screen closes at once. A saved video is shown through
 * VideoPreviewFragment, and a new one is recorded in VideoCaptureActivity once camera and
 * microphone access are granted. The returned file path is saved to VideoDb together with the
 * address and coordinates that the location request wrote into this activity's fields. Save and
 * Next both mark the order with status 2, and Next also loads the server time before opening
 * UploadPreviewActivity.
 */
package com.ralrevel.common_eval_sdk.packages.take_video

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.ralrevel.baidulocation.LocationCallBack
import com.ralrevel.common_eval_sdk.Constants
import com.huitong.yunhuipai.R
import com.ralrevel.common_eval_sdk.base.BaseActivity
import com.ralrevel.common_eval_sdk.callback.FailureCallback
import com.ralrevel.common_eval_sdk.callback.SuccessCallback
import com.ralrevel.common_eval_sdk.settings.VideoCaptureConfig
import com.ralrevel.common_eval_sdk.coroutine.ApiClient
import com.ralrevel.common_eval_sdk.init.AuctionSdk
import com.ralrevel.common_eval_sdk.model.OrderBean
import com.ralrevel.common_eval_sdk.model.OrderDb
import com.ralrevel.common_eval_sdk.model.VideoBean
import com.ralrevel.common_eval_sdk.model.VideoDb
import com.ralrevel.common_eval_sdk.packages.PublicLogic
import com.ralrevel.common_eval_sdk.packages.preview.UploadPreviewActivity
import com.ralrevel.common_eval_sdk.packages.preview.VideoPreviewFragment
import com.ralrevel.common_eval_sdk.permission.Permission2
import com.ralrevel.common_eval_sdk.ui.FileSizeFormatter
import com.ralrevel.common_eval_sdk.ui.IntentResultLauncher
import com.ralrevel.common_eval_sdk.util.isEmpty
import com.ralrevel.common_eval_sdk.util.isNotEmpty
import com.ralrevel.common_eval_sdk.util.setToolbarTitle
import com.ralrevel.ht_auction.utils.showToast
import com.ralrevel.ht_auction.ui.DrawableTextView
import com.jmolsmobile.landscapevideocapture.VideoCaptureActivity

class TakeVideoActivity : BaseActivity() {
    /**
     * Holds the proxied demo URL from loadDemoVideo and is passed to both the demo player and the
     * capture screen, so it is null until onCreate reaches loadDemoVideo.
     */
    private var demoUrl: String? = null
    /**
     * addr, lng and lat stay null and 0.0 until the location callback runs, and whatever they hold
     * when a recording returns is copied into the video row.
     */
    private var addr: String? = null
    private var lng = 0.0
    private var lat = 0.0
    /**
     * Null means this order has no video row yet, and the first recording then inserts one.
     */
    private var videoInfo: VideoBean? = null
    /**
     * Becomes an empty string when the extra is missing, which then fails the order lookup below.
     */
    private val orderId: String by lazy { intent.getStringExtra("order_id") ?: "" }
    private val orderInfo: OrderBean? by lazy { OrderDb.selectOne(orderId) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.common_eval_sdk_activity_take_video)
        setToolbarTitle("视频录入")
        // The return leaves onCreate after finish(), so no listeners, location request or demo
        // setup happen for a missing order.
        val order = orderInfo ?: run {
            showToast("订单不存在")
            finish()
            return
        }
        videoInfo = VideoDb.select(orderId)
        PublicLogic.updateServerTime()
        // When opened from the preview screen the bottom Save/Next bar is hidden, and finish()
        // reports RESULT_OK back.
        if (intent.getBooleanExtra("from_preview", false)) findViewById<View>(R.id.ll_bottom_bar).visibility =
            View.GONE
        // car_type 2 selects the cv tips text, and every other value selects the default video
        // tips.
        findViewById<TextView>(R.id.tv_video_requirement).text = if (order.car_type == 2) {
            Constants.appConfig.cvVideoTips
        } else {
            Constants.appConfig.videoTips
        }
        val video = videoInfo
        // The preview frame is shown only for a stored non-empty path, and the placeholder text
        // otherwise.
        if (video != null && isNotEmpty(video.local_path)) {
            findViewById<View>(R.id.tv_video_default).visibility = View.GONE
            findViewById<View>(R.id.fl_video).visibility = View.VISIBLE
            prepareVideo(video.local_path)
        } else {
            findViewById<View>(R.id.tv_video_default).visibility = View.VISIBLE
            findViewById<View>(R.id.fl_video).visibility = View.GONE
        }
        findViewById<DrawableTextView>(R.id.tv_take).setOnClickListener {
            // takeVideo runs only from the requestWith callback, which is reached after both
            // permissions are asked for.
            Permission2.create(this, "android.permission.CAMERA", "android.permission.RECORD_AUDIO")
                .requestWith { takeVideo() }
        }

        findViewById<TextView>(R.id.tv_save).setOnClickListener {
            // Save works without a video: it silently skips the status change in that case, and
            // finishAll runs either way.
            if (checkFinish(false)) {
                OrderDb.updateStatus(orderId, 2)
            }
            finishAll()
        }

        findViewById<TextView>(R.id.tv_next).setOnClickListener {
            // Next is blocked with a toast until a video exists, and the server time is stored
            // before UploadPreviewActivity opens.
            if (checkFinish()) {
                OrderDb.updateStatus(orderId, 2)
                PublicLogic.loadServerTime(this) {
                    Constants.serverTime = it
                    startActivity(
                        Intent(
                            this, UploadPreviewActivity::class.java
                        ).putExtra("order_id", orderId)
                    )
                }
            }
        }

        // 获取当前地址
        initLocation()
        loadDemoVideo(order)
    }

    private fun initLocation() {
        // The one callback is wrapped by both the failure and the success adapter below, so either
        // outcome writes into the same three fields.
        val iAutoLocationCallBack = LocationCallBack { address, lng, lat ->
            this.addr = address?.address
            this.lng = lng
            this.lat = lat
        }
        val builder = ApiClient.RequestBuilder("api/app/v1/loan/locationCity")
        builder.failureCallback = FailureCallback(iAutoLocationCallBack)
        builder.successCallback = SuccessCallback(applicationContext, iAutoLocationCallBack)
        builder.enqueueGet()
    }

    private fun loadDemoVideo(order: OrderBean) {
        // 计算演示视频文件路径
        demoUrl = if (order.car_type == 2) {
            Constants.appConfig.cvModelUrl
        } else {
            Constants.appConfig.pcModelUrl
        }
        // The configured model URL is swapped for the cache server's proxy URL before it is used
        // anywhere.
        demoUrl = AuctionSdk.getInstance().cacheServer.getProxyUrl(demoUrl)
        findViewById<DrawableTextView>(R.id.tv_demo).setOnClickListener {
            startActivity(Intent(this, VideoDemoPlayerActivity::class.java).putExtra("url", demoUrl))
        }
    }

    private fun prepareVideo(videoPath: String?) {
        val fragment = VideoPreviewFragment.getInstance(videoPath)
        // replace swaps out any earlier preview fragment, so recording again shows only the newest
        // file.
        supportFragmentManager.beginTransaction().replace(R.id.fl_video, fragment, null).commit()
    }

    private fun takeVideo() {
        // The !! operators throw if either configured length is null.
        val config = VideoCaptureConfig(Constants.appConfig.videoMinLength!!, Constants.appConfig.videoMaxLength!!)
        val intent = Intent(this, VideoCaptureActivity::class.java)
        intent.putExtra("com.jmolsmobile.extravideodemourl", demoUrl)
        intent.putExtra("com.jmolsmobile.extracaptureconfiguration", config)
        intent.putExtra(
            "com.jmolsmobile.extraoutputfilename", FileSizeFormatter.instance.buildVideoPath(orderId)
        )
        val launcher = IntentResultLauncher(this, intent)
        launcher.resultCallback = onResult@{
            val tmpVideoPath = it.getStringExtra("com.jmolsmobile.extraoutputfilename")
            // An empty path, for example after cancelling, leaves the stored video and the UI
            // unchanged.
            if (isEmpty(tmpVideoPath)) {
                return@onResult
            }
            videoInfo = videoInfo ?: VideoBean()
            videoInfo!!.run {
                local_path = tmpVideoPath!!
                this.addr = this@TakeVideoActivity.addr ?: ""
                lng = this@TakeVideoActivity.lng
                lat = this@TakeVideoActivity.lat
            }
            val execResult: Long
            videoInfo!!.run {
                // An empty id means the row is new, so it is inserted and the returned value
                // becomes its id (an insert returning 5 gives id "5"). Otherwise only the local
                // path is updated.
                if (isEmpty(id)) {
                    order_id = orderId
                    execResult = VideoDb.add(this, Constants.serverTime)
                    id = execResult.toString()
                } else {
                    execResult = VideoDb.updateLocalPath(this, Constants.serverTime)
                }
            }
            // A negative result only shows a toast, and the preview below is still updated.
            if (execResult < 0) {
                showToast("视频信息插入失败")
            }
            findViewById<View>(R.id.tv_video_default).visibility = View.GONE
            findViewById<View>(R.id.fl_video).visibility = View.VISIBLE
            prepareVideo(videoInfo!!.local_path)
            // Copying to the gallery happens only above API level Q and only when androidHasStore
            // equals "1".
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q && Constants.appConfig.androidHasStore == "1") {
                // 将视频写到相册
                FileSizeFormatter.instance.saveVideoToGallery(this, tmpVideoPath)
            }
        }
        launcher.launch()
    }

    /**
     * Save calls this with false to check quietly, and Next uses the default to show the toast.
     */
    private fun checkFinish(showToast: Boolean = true): Boolean {
        val video = videoInfo
        if (video == null || isEmpty(video.local_path)) {
            if (showToast) showToast("未拍摄视频")
            return false
        }
        return true
    }

    override fun finish() {
        // The result is set before super.finish(), so the preview screen that opened this one
        // receives RESULT_OK.
        if (intent.getBooleanExtra("from_preview", false)) {
            setResult(RESULT_OK)
        }
        super.finish()
    }

    companion object {
        // Entry points of the shared click listeners and callback adapter: each does what this
        // screen's own button or location callback does.
        @JvmStatic fun handleSaveClick(activity: TakeVideoActivity, view: View) {
            // performClick runs only the listener set in onCreate, so it does nothing if onCreate
            // returned early for a missing order.
            activity.findViewById<View>(R.id.tv_save).performClick()
        }

        @JvmStatic fun handleRecordClick(activity: TakeVideoActivity, view: View) {
            activity.findViewById<View>(R.id.tv_take).performClick()
        }

        @JvmStatic fun onDemoClick(activity: TakeVideoActivity, view: View) {
            activity.findViewById<View>(R.id.tv_demo).performClick()
        }

        @JvmStatic fun handleBackClick(activity: TakeVideoActivity, view: View) = activity.onBackPressed()

        /** Camera and microphone granted (shared permission callback): the video capture starts. */
        @JvmStatic fun takeVideoAfterPermission(activity: TakeVideoActivity) = activity.takeVideo()

        /**
         * Writes the same fields as the callback in initLocation, so a later call overwrites an
         * earlier location before the next recording copies it.
         */
        @JvmStatic fun onLocationUpdated(activity: TakeVideoActivity, address: LocationCallBack.Address?, lng: Double, lat: Double) {
            activity.addr = address?.address
            activity.lng = lng
            activity.lat = lat
        }
    }
}
