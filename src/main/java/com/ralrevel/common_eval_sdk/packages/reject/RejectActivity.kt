/*
 * Drives the screen for a rejected order: it fetches the rejection details, makes sure the order
 * exists in OrderDb, and builds a two-column grid of retake and supplement photo slots plus an
 * optional video section. Saved PhotoDb rows are matched to each rejected item by category and
 * original id. Each item's maximum count goes into additionalMaps, where the RejectAdapter
 * callbacks read it to offer more optional slots. Photo and video saves are stamped with the last
 * location received. The upload button proceeds only when checkFinish passes; it then sets order
 * status 2 and opens UploadActivity.
 */
package com.ralrevel.common_eval_sdk.packages.reject

import android.Manifest
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.method.ScrollingMovementMethod
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.privetor.customcamera.CarPhotoInfo
import com.ralrevel.baidulocation.LocationCallBack
import com.ralrevel.common_eval_sdk.Constants
import com.huitong.yunhuipai.R
import com.ralrevel.common_eval_sdk.base.BaseActivity
import com.ralrevel.common_eval_sdk.settings.VideoCaptureConfig
import com.ralrevel.common_eval_sdk.coroutine.ApiClient
import com.ralrevel.common_eval_sdk.init.AuctionSdk
import com.ralrevel.common_eval_sdk.http.fromJson
import com.ralrevel.common_eval_sdk.ui2.LoadingDialog
import com.ralrevel.common_eval_sdk.callback.ErrorCallback
import com.ralrevel.common_eval_sdk.callback.SuccessCallback
import com.ralrevel.common_eval_sdk.model.BaseModel
import com.ralrevel.common_eval_sdk.model.OrderBean
import com.ralrevel.common_eval_sdk.model.OrderDb
import com.ralrevel.common_eval_sdk.model.PhotoBean
import com.ralrevel.common_eval_sdk.model.PhotoDb
import com.ralrevel.common_eval_sdk.model.VideoBean
import com.ralrevel.common_eval_sdk.model.VideoDb
import com.ralrevel.common_eval_sdk.model.reject.RejectInfo
import com.ralrevel.common_eval_sdk.model.reject.RejectOrderInfo
import com.ralrevel.common_eval_sdk.model.take_pic.PicTitle
import com.ralrevel.common_eval_sdk.packages.PublicLogic
import com.ralrevel.common_eval_sdk.packages.preview.VideoPreviewFragment
import com.ralrevel.common_eval_sdk.packages.take_pic.TakePicAdapter
import com.ralrevel.common_eval_sdk.packages.take_video.VideoDemoPlayerActivity
import com.ralrevel.common_eval_sdk.packages.upload.UploadActivity
import com.ralrevel.common_eval_sdk.permission.Permission2
import com.ralrevel.common_eval_sdk.ui.CommonDialog
import com.ralrevel.common_eval_sdk.ui.FileSizeFormatter
import com.ralrevel.common_eval_sdk.ui.IntentResultLauncher
import com.ralrevel.common_eval_sdk.util.CommonUtils
import com.ralrevel.ht_auction.ui.DrawableTextView
import com.jmolsmobile.landscapevideocapture.VideoCaptureActivity

/**
 * description ： 驳回界面
 *
 */
@Suppress("DEPRECATION")
class RejectActivity : BaseActivity(), RejectAdapter.RejectAdapterCallback {
    /**
     * Lazily read from the "order_id" extra, falling back to an empty string; every database
     * lookup and file path on this screen is keyed by it.
     */
    private val orderId: String by lazy { intent.getStringExtra("order_id") ?: "" }
    /**
     * Set by loadDemoVideo and passed to the capture screen; it stays null when the order row is
     * missing or the video section is not shown.
     */
    private var demoUrl: String? = null
    /**
     * Last location reported by onLocationReceived; until a result arrives, photos and videos are
     * saved with an empty address and 0.0 coordinates.
     */
    private var addr: String? = null
    private var lng = 0.0
    private var lat = 0.0
    /**
     * Created on first use; loadRejectInfo shows it, and both result handlers dismiss it before
     * doing anything else.
     */
    private val loadingDialog by lazy { LoadingDialog(this) }

    /**
     * 附加照片分类标识对应拍摄次数 {附加照片分类标识：附加可拍摄个数}
     */
    private val additionalMaps = linkedMapOf(
        "87" to 10
    )

    /**
     * The photo list and upload button are built only inside the loadRejectInfo callback.
     * initLocation runs right after the request is queued, so location may arrive before or after
     * the list exists.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.common_eval_sdk_activity_reject)
        initTitle()
        PublicLogic.loadServerTime(this)
        loadRejectInfo { rejectOrder ->

            var orderBean: OrderBean? = OrderDb.selectOne(orderId)
            // On first visit the order is built from the server response and inserted. The
            // "order_no" and "order_id" extras are forced non-null here, so opening this screen
            // without them throws.
            if (orderBean == null) {
                orderBean = rejectOrder.toOrderBean()
                orderBean.series_name = intent.getStringExtra(SERIESNAME)
                orderBean.order_no = intent.getStringExtra("order_no")!!
                orderBean.order_id = intent.getStringExtra("order_id")!!

                if (OrderDb.add(orderBean) <= 0L) {
                    CommonUtils.showToast(this, "插入订单失败")
                }
            }
            bindBaseInfo(rejectOrder)
            // 绘制拍照列表
            val list = ArrayList<TakePicAdapter.IPicBean>()

            // Rows with status -1 are dropped before matching, so they never reappear as taken
            // photos.
            val photoList = PhotoDb.select(orderId)
                .filter { it.status != -1 }
                .toList()
            // Collects every saved photo that mapRejectPhotoInfo attaches to a slot.
            val savedPhotos = arrayListOf<PhotoBean>()

            // Each rejected item adds a RejectInfo header (alias, reason text, original picture,
            // sample) followed by its photo slots; a null or empty list adds nothing, not even the
            // section title.
            rejectOrder.images?.takeIf { it.isNotEmpty() }?.let { rejectPhotos ->
                list.add(PicTitle("重拍照片"))
                for (photo in rejectPhotos) {
                    list.add(
                        RejectInfo(
                            photo.alias,
                            "驳回原因：\n${photo.rejectComments ?: ""}",
                            photo.picUrl,
                            photo.getSample()
                        )
                    )

                    // Only saved rows whose category and reject id both equal this item's
                    // categoryId and originalId are passed on, so photos of one rejected item
                    // never fill another's slots.
                    mapRejectPhotoInfo(
                        list,
                        this,
                        savedPhotos,
                        orderBean,
                        rejectOrder,
                        photoList.filter { it.category_id == photo.categoryId && it.reject_id == photo.originalId },
                        photo
                    )
                }
            }

            // Supplement items use the same slot logic, but their header has no reason text and no
            // original picture.
            rejectOrder.supplement_images?.takeIf { it.isNotEmpty() }?.let { supplementPhotos ->
                list.add(PicTitle("增补照片"))
                for (photo in supplementPhotos) {
                    list.add(RejectInfo(photo.alias, null, null, photo.getSample()))
                    mapRejectPhotoInfo(
                        list,
                        this,
                        savedPhotos,
                        orderBean,
                        rejectOrder,
                        photoList.filter { it.category_id == photo.categoryId && it.reject_id == photo.originalId },
                        photo
                    )
                }
            }

            // The list order set up above (title, header, slots per item) is the display order.
            bindListData(list)

            val video = rejectOrder.video
            // Called after the list is bound; it hides or shows the video section depending on
            // whether the response carries a video.
            bindVideoInfo(rejectOrder, video)
            // Status 2 is written before UploadActivity starts, and this screen then finishes, so
            // back navigation does not return here.
            findViewById<TextView>(R.id.tv_upload).setOnClickListener {
                if (checkFinish(rejectOrder)) {
                    OrderDb.updateStatus(orderId, 2)
                    startActivity(Intent(this, UploadActivity::class.java).putExtra("order_id", orderId))
                    finish()
                }
            }
        }
        initLocation()
    }

    /**
     * Keeps only the address text and coordinates; a null address leaves addr null, which later
     * saves store as an empty string.
     */
    private fun onLocationReceived(address: LocationCallBack.Address?, longitude: Double, latitude: Double) {
        addr = address?.address
        lng = longitude
        lat = latitude
    }

    /**
     * 获取当前定位地址与经纬度
     */
    private fun initLocation() {
        val context = applicationContext
        val callback = ::onLocationReceived
        // The same function reference is wrapped in both the success and the error callback
        // wrappers.
        ApiClient.RequestBuilder("api/app/v1/loan/locationCity")
            .withSuccess(SuccessCallback(callback))
            .withError(ErrorCallback(context, callback))
            .enqueueGet()
    }

    /**
     * 绑定列表数据
     */
    private fun bindListData(list: ArrayList<TakePicAdapter.IPicBean>) {
        // The grid has two columns, and each item's own spanSize decides its width: an item
        // reporting 2 fills a row, and one reporting 1 takes half. The lookup indexes the same
        // list the adapter gets, so both must stay in step.
        findViewById<RecyclerView>(R.id.rv_photo).layoutManager = GridLayoutManager(this, 2).apply {
            spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    return list[position].spanSize
                }
            }
        }
        // This activity is passed as the adapter callback, so the adapter's delete, update and
        // additional-slot queries come back to the overrides below.
        findViewById<RecyclerView>(R.id.rv_photo).adapter = RejectAdapter(this, this, list)
    }

    /**
     * 调用加载驳回数据接口
     */
    private fun loadRejectInfo(success: (RejectOrderInfo) -> Unit) {
        // The dialog is shown again on every retry, because the retry actions call this method
        // anew.
        loadingDialog.show()
        ApiClient.RequestBuilder("api/app/v1/loan/getRejectionDetailInfo")
            .addParam("orderId", orderId)
            .withSuccess { data -> onRejectInfoLoaded(success, data) }
            .withError { i, s, t -> onRejectInfoFailed(success, i, s, t) }
            .enqueueGet()
    }

    /**
     * Network failures offer the same retry as bad responses: confirming the dialog reloads with
     * the same success callback.
     */
    private fun onRejectInfoFailed(success: (RejectOrderInfo) -> Unit, i: Int, s: String, t: Throwable?) {
        loadingDialog.dismiss()
        CommonUtils.showConfirmDialog(this, "提示", s) {
            loadRejectInfo(success)
        }
    }

    /**
     * There are three outcomes: a server error message, a body that fails to parse into
     * RejectOrderInfo, or success. Only the last calls success; the other two offer a retry.
     */
    private fun onRejectInfoLoaded(success: (RejectOrderInfo) -> Unit, data: String) {
        loadingDialog.dismiss()
        val bean = BaseModel(data)
        if (!bean.isSuccess(this, false)) {
            CommonUtils.showConfirmDialog(this, "提示", bean.msg) {
                loadRejectInfo(success)
            }
            return
        }
        val responseInfo = bean.data.fromJson(RejectOrderInfo::class.java)
        if (responseInfo == null) {
            CommonUtils.showConfirmDialog(this, "提示", "驳回数据解析错误") {
                loadRejectInfo(success)
            }
            return
        }
        success(responseInfo)
    }

    /**
     * 处理驳回照片数据
     */
    private fun mapRejectPhotoInfo(
        pics: ArrayList<TakePicAdapter.IPicBean>, activity: RejectActivity,
        savedPhotos: ArrayList<PhotoBean>, orderBean: OrderBean?, info: RejectOrderInfo,
        photos: List<PhotoBean>, photo: RejectOrderInfo.RejectPhoto
    ) {
        // The first saved photo of an item gets a required CarPhotoInfo and the rest optional
        // ones. For example, with maxCount 3 and two saved photos, the first is required, the
        // second optional, and one optional empty slot is added after them.
        photos.forEachIndexed { index, it ->
            val carPhotoInfo = photo.toCarPhotoInfo(orderBean, info).apply {
                setOptional(index != 0)
                comments = photo.alias
            }
            it.carPhotoInfo = carPhotoInfo
            savedPhotos.add(it)
            pics.add(it)
        }
        // With nothing saved, a single required empty slot is added; with the item already full,
        // no empty slot is added.
        if (photos.isEmpty()) {
            //就增加一个未拍摄的
            pics.add(
                createPhotoInfo(
                    activity,
                    photo,
                    orderBean,
                    info,
                    false
                )
            )
        } else if (photos.size < photo.maxCount) {
            //已经拍摄了，但是没有拍摄完
            pics.add(
                createPhotoInfo(
                    activity,
                    photo,
                    orderBean,
                    info,
                    true
                )
            )
        }
        // The key joins categoryId and originalId, e.g. category "5" with original id "9" gives
        // "59". A later item with the same key overwrites the earlier count.
        additionalMaps[getAdditionalKey(photo)] = photo.maxCount
    }

    /**
     * Capture starts only after both camera and microphone permissions are granted.
     */
    private fun onTakeVideoClick(view: View) {
        Permission2.create(this, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
            .requestWith { takeVideo() }
    }

    /**
     * Replaces whatever fragment is in fl_video, so the latest call decides which video is
     * previewed.
     */
    private fun prepareVideo(videoPath: String) {
        supportFragmentManager.beginTransaction()
            .replace(R.id.fl_video, VideoPreviewFragment.getInstance(videoPath))
            .commit()
    }

    /**
     * 视频拍摄
     */
    private fun takeVideo() {
        // Both limits are forced non-null, so capture throws if the app config lacks them.
        val minLengthSec = Constants.appConfig.videoMinLength!!
        val maxLengthSec = Constants.appConfig.videoMaxLength!!
        // 录制视频
        val configuration = VideoCaptureConfig(minLengthSec, maxLengthSec)
        Intent(this, VideoCaptureActivity::class.java).apply {
            putExtra("com.jmolsmobile.extravideodemourl", demoUrl)
            putExtra("com.jmolsmobile.extracaptureconfiguration", configuration)
            putExtra(
                "com.jmolsmobile.extraoutputfilename",
                FileSizeFormatter.instance.buildVideoPath(orderId)
            )
        }.let {
            // The result's output path is the file written by the capture screen; an empty path
            // means nothing was recorded, and nothing is saved.
            IntentResultLauncher(this, it).withSuccess { intent ->
                val videoPath = intent.getStringExtra("com.jmolsmobile.extraoutputfilename")
                if (CommonUtils.isEmpty(videoPath)) {
                    return@withSuccess
                }
                // One video record per order: an existing row is reused and only its path and
                // location change; otherwise a new one is created for orderId.
                var videoBean = VideoDb.select(orderId)
                if (videoBean == null) {
                    videoBean = VideoBean()
                    videoBean.order_id = orderId
                }
                videoBean.local_path = videoPath!!
                videoBean.addr = addr ?: ""
                videoBean.lat = lat
                videoBean.lng = lng

                // A bean with no id has not been stored yet, so it is inserted; otherwise its
                // local path is updated. A result of 0 or less counts as a failure.
                val updatePhoto = if (CommonUtils.isEmpty(videoBean.id)) {
                    VideoDb.add(videoBean, Constants.serverTime)
                } else {
                    VideoDb.updateLocalPath(videoBean, Constants.serverTime)
                }
                findViewById<ImageView>(R.id.iv_video_saved_tip).visibility = View.VISIBLE
                prepareVideo(videoBean.local_path)
                if (updatePhoto <= 0L) {
                    CommonUtils.showToast(this, "视频信息插入失败")
                }

                // The gallery copy is made only above Android 10 (API 29) and only when the config
                // flag is "1".
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q && Constants.appConfig.androidHasStore == "1") {
                    FileSizeFormatter.instance.saveVideoToGallery(this, videoPath)
                }
            }.launch()
        }
    }

    /**
     * The series label comes from the intent extra, not the server response.
     */
    fun bindBaseInfo(info: RejectOrderInfo) {
        findViewById<TextView>(R.id.tv_series).text = intent.getStringExtra(SERIESNAME)
        findViewById<TextView>(R.id.tv_city).text = info.city
        findViewById<TextView>(R.id.tv_time).text = info.create_time
    }

    /**
     * 根据情况决定是否加载视频布局
     * @return true-> 输出视频相关布局
     */
    private fun needVideo(video: RejectOrderInfo.Video?): Boolean {
        return video != null
    }

    /**
     * A null video hides the whole section. Otherwise the capture and demo buttons are wired, and
     * an existing local recording is previewed first.
     */
    private fun bindVideoInfo(
        info: RejectOrderInfo,
        video: RejectOrderInfo.Video?
    ) {
        if (video == null || !needVideo(video)) {
            findViewById<LinearLayout>(R.id.ll_video).visibility = View.GONE
            return
        }
        findViewById<LinearLayout>(R.id.ll_video).visibility = View.VISIBLE
        findViewById<LinearLayout>(R.id.ll_video_action).visibility = View.VISIBLE
        loadDemoVideo()
        findViewById<DrawableTextView>(R.id.tv_take_video)
            .setOnClickListener { onTakeVideoClick(it) }

        val videoBean = VideoDb.select(orderId)
        val hasVideo = videoBean != null && CommonUtils.isNotEmpty(videoBean.local_path)
        if (hasVideo) {
            findViewById<ImageView>(R.id.iv_video_saved_tip).visibility = View.VISIBLE
            prepareVideo(videoBean!!.local_path)
        }

        // 是否需要输出驳回原因
        if (!CommonUtils.isEmpty(video.rejectComments)) {
            findViewById<TextView>(R.id.tv_video_comment).text = video.rejectComments

            if (!hasVideo) {
                prepareVideo(video.videoUrl)
            }

        } else {
            findViewById<TextView>(R.id.tv_video_comment).visibility = View.GONE
            findViewById<FrameLayout>(R.id.fl_video).visibility = View.GONE
        }
    }

    /**
     * Builds an optional photo descriptor that saves under the order's directory; only its label
     * depends on whether the category is "87".
     */
    private fun createAdditionalCarPhotoInfo(categoryId: String): CarPhotoInfo {
        val info = CarPhotoInfo()
        info.id = categoryId
        val str =
            if (categoryId == "87") "附加照" else "附加（选填）"
        info.comments = str
        info.save_dir = FileSizeFormatter.instance.getOrderDir(orderId)
        info.setOptional(true)
        return info
    }

    /**
     * The returned bean has no order or reject id, so its additional key is just the category id,
     * which matches the preset "87" entry for that category.
     */
    private fun createAdditionalInfo(categoryId: String): PhotoBean {
        val photoInfo = PhotoBean()
        photoInfo.category_id = categoryId
        val carPhotoInfo = createAdditionalCarPhotoInfo(categoryId)
        photoInfo.carPhotoInfo = carPhotoInfo
        photoInfo.comments = carPhotoInfo.comments
        return photoInfo
    }

    /**
     * 唯一化key
     */
    private fun getAdditionalKey(photoBean: PhotoBean): String {
        // Must build the same string as the RejectPhoto overload, so a saved PhotoBean finds the
        // count stored by mapRejectPhotoInfo.
        return photoBean.category_id + (photoBean.reject_id ?: "")
    }

    /**
     * 唯一化key
     */
    private fun getAdditionalKey(photoBean: RejectOrderInfo.RejectPhoto): String {
        return photoBean.categoryId + (photoBean.originalId ?: "")
    }

    /**
     * Creates an empty slot tied to the rejected item through reject_id = originalId; that is what
     * lets the onCreate filter match the photo once it is saved.
     */
    private fun createPhotoInfo(
        activity: RejectActivity,
        photo: RejectOrderInfo.RejectPhoto,
        orderBean: OrderBean?,
        info: RejectOrderInfo,
        isOptional: Boolean =true
    ): PhotoBean {
        val photoInfo = PhotoBean()
        photoInfo.order_id = activity.orderId
        photoInfo.category_id = photo.categoryId
        photoInfo.reject_id = photo.originalId
        photoInfo.comments = photo.alias
        val carPhotoInfo: CarPhotoInfo = photo.toCarPhotoInfo(orderBean, info)
        carPhotoInfo.setOptional(isOptional)
        carPhotoInfo.comments = photo.alias
        photoInfo.carPhotoInfo = carPhotoInfo
        return photoInfo
    }

    /*init title panel*/
    private fun initTitle() {
        CommonUtils.setTitleBar(this, "被驳回")
    }

    /*设置拍摄车辆演示视频*/
    private fun loadDemoVideo() {
        // Without a local order row no demo URL is set and the demo button stays unwired.
        val order = OrderDb.selectOne(orderId) ?: return
        // car_type 2 (commercial) picks the cvModelUrl demo; every other value the pcModelUrl one.
        demoUrl = if (order.car_type == 2) {
            Constants.appConfig.cvModelUrl
        } else {
            Constants.appConfig.pcModelUrl
        }
        // The chosen URL is passed through the SDK cache server's proxy before it is stored.
        demoUrl = AuctionSdk.getInstance().getCacheServer().getProxyUrl(demoUrl)
        findViewById<DrawableTextView>(R.id.tv_demo).setOnClickListener { view ->
            startActivity(
                Intent(this, VideoDemoPlayerActivity::class.java)
                    .putExtra("url", demoUrl)
            )
        }
    }

    /**
     * 检查数据是否采集完整
     */
    private fun checkFinish(info: RejectOrderInfo): Boolean {
        // Without an adapter (list not yet loaded) the check fails silently, with no dialog.
        val adapter = findViewById<RecyclerView>(R.id.rv_photo).adapter as RejectAdapter? ?: return false
        val all = adapter.data.filterIsInstance<PhotoBean>()
        var sb = StringBuilder("以下信息未采集完毕：\n")
        var count = 0

        val set = hashSetOf<String>()
        // Only PhotoBean items are checked; a slot counts as missing when its CarPhotoInfo is
        // required and it has no local path. Headers and titles are skipped.
        all.forEach {
            val isOptional =
                (it.carPhotoInfo).isOptional()
            val isLocalPathEmpty = CommonUtils.isEmpty(it.local_path)
            if (!isOptional && isLocalPathEmpty) {
                sb.append("${++count}：${it.comments}\n")
            }

            if (!isLocalPathEmpty && CommonUtils.isEmpty(it.reject_id)) {
                set.add(it.category_id)
            }
        }

        // The video is required whenever the response carries one, whether or not it has reject
        // comments.
        if (needVideo(info.video)) {
            val videoBean = VideoDb.select(orderId)
            if (videoBean == null || CommonUtils.isEmpty(videoBean.local_path)) {
                sb.append("${++count}：视频信息\n")
            }
        }

        // Removes the trailing newline: the last item's newline, or the header's own when nothing
        // is missing.
        sb.deleteCharAt(sb.length - 1)
        if (count > 0) {
            val dialog = CommonDialog(this, R.layout.common_eval_sdk_layout_base_dialog)
                .setMessage(sb).setMessageGravity(Gravity.START)
                .setConfirmButtonText("我知道了").setCancelable(true).hideNoButton().hideTitle()
                .buildDialog()
            dialog.findViewById<TextView>(R.id.tv_msg).run {
                // The message is capped at 70% of screen height and scrolls beyond that; on a 2000
                // px tall screen the cap is 1400 px.
                maxHeight = (0.7f * dialog.context.resources.displayMetrics.heightPixels).toInt()
                movementMethod = ScrollingMovementMethod.getInstance()
                dialog.show()
            }
            return false
        }
        return true
    }

    /**
     * Returns 0 for beans whose key was never recorded.
     */
    override fun getAdditionalMaxCount(iPicBean: PhotoBean): Int {
        return additionalMaps[getAdditionalKey(iPicBean)] ?: 0
    }

    /**
     * An item counts as additional only if its key has a recorded count and its slot is optional.
     * Required first slots and non-PhotoBean items never qualify.
     */
    override fun isAdditional(iPicBean: TakePicAdapter.IPicBean): Boolean {
        return if (iPicBean is PhotoBean) {
            additionalMaps.containsKey(getAdditionalKey(iPicBean)) && iPicBean.carPhotoInfo.isOptional()
        } else {
            false
        }
    }

    override fun deletePhoto(photoBean: PhotoBean) {
        // Deletes by id and order id with the server time. A result of 0 or less is only reported
        // by toast; the adapter's list is not touched here.
        val delData = PhotoDb.delete(photoBean.id, photoBean.order_id, Constants.serverTime)
        if (delData <= 0L) {
            CommonUtils.showToast(this, "照片信息删除失败")
        }
    }

    /**
     * 更新照片数据
     */
    override fun updatePhoto(photoBean: PhotoBean) {
        photoBean.lat = lat
        photoBean.lng = lng
        photoBean.addr = addr ?: ""
        photoBean.order_id = orderId
        // New beans are inserted, and the returned row id is written back as a string, so the next
        // save of the same bean updates instead of inserting again.
        val updatePhoto = if (CommonUtils.isEmpty(photoBean.id)) {
            PhotoDb.add(photoBean, Constants.serverTime).also {
                photoBean.id = it.toString()
            }
        } else {
            PhotoDb.updateLocalPath(photoBean, Constants.serverTime)
        }

        if (updatePhoto <= 0L) {
            CommonUtils.showToast(this, "图片信息插入失败")
        }
    }

    /**
     * Copies category, order and reject ids, so the new slot has the same additional key as its
     * source and shares its count limit. The cloned descriptor has its path cleared and is always
     * optional.
     */
    override fun getAdditionalInfo(iPicBean: PhotoBean): TakePicAdapter.IPicBean {
        return PhotoBean().apply {
            category_id = iPicBean.category_id
            order_id = iPicBean.order_id
            reject_id = iPicBean.reject_id
            comments = iPicBean.comments
            carPhotoInfo = iPicBean.carPhotoInfo.clone().apply {
                path = null
                setOptional(true)
            }
        }
    }

    companion object {
        // Entry points of the shared callbacks (callbacks, callback3, dialog, loadmore, vincamera):
        // the same steps as this screen's own handlers.
        @JvmStatic fun onLocationResult(activity: RejectActivity, address: LocationCallBack.Address?, lng: Double, lat: Double) =
            activity.onLocationReceived(address, lng, lat)

        /**
         * Acts like a tap on the demo button, so it does something only after loadDemoVideo has
         * set that listener.
         */
        @JvmStatic fun onDemoVideoClick(activity: RejectActivity, view: View) {
            activity.findViewById<View>(R.id.tv_demo).performClick()
        }

        @JvmStatic fun onTakeVideoClick(activity: RejectActivity, view: View) = activity.onTakeVideoClick(view)

        /** Camera and microphone granted (shared permission callback): the video capture starts. */
        @JvmStatic fun onCameraPermissionGranted(activity: RejectActivity) = activity.takeVideo()

        /**
         * A null message is turned into an empty string before it reaches the retry dialog.
         */
        @JvmStatic fun onRejectInfoFailed(activity: RejectActivity, success: (RejectOrderInfo) -> Unit, code: Int, msg: String?, t: Throwable?) =
            activity.onRejectInfoFailed(success, code, msg ?: "", t)

        @JvmStatic fun onRejectInfoLoaded(activity: RejectActivity, success: (RejectOrderInfo) -> Unit, data: String) =
            activity.onRejectInfoLoaded(success, data)


        /**
         * Intent extra key for the series name, read both for the header label and for a newly
         * created order's series_name.
         */
        const val SERIESNAME = "series_name"
    }
}
