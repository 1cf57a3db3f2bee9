/*
 * Shows the photo-capture list for one stored order and keeps each captured photo in the local
 * database. onCreate loads the order, wires the bottom buttons and starts a location request; its
 * result is kept in lng, lat and addr and stamped onto photos saved later. initPicList merges the
 * server's shooting plan with stored photos into a list of titles, photo slots and a remark, and
 * setListData hands that list to TakePicAdapter. The adapter writes changes back through
 * updatePhoto and deletePhoto. checkFinish blocks moving on while any required slot has no local
 * file, and the remark is written back to the order before leaving for video, upload, main or
 * preview.
 */
package com.ralrevel.common_eval_sdk.packages.take_pic

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.method.ScrollingMovementMethod
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ralrevel.baidulocation.LocationCallBack
import com.ralrevel.common_eval_sdk.Constants
import com.huitong.yunhuipai.R
import com.ralrevel.common_eval_sdk.base.BaseActivity
import com.ralrevel.common_eval_sdk.callback.ErrorCallback
import com.ralrevel.common_eval_sdk.callback.SuccessCallback
import com.ralrevel.common_eval_sdk.coroutine.ApiClient
import com.ralrevel.common_eval_sdk.ui2.LoadingDialog
import com.ralrevel.common_eval_sdk.model.OrderBean
import com.ralrevel.common_eval_sdk.model.OrderDb
import com.ralrevel.common_eval_sdk.model.PhotoBean
import com.ralrevel.common_eval_sdk.model.PhotoDb
import com.ralrevel.common_eval_sdk.model.take_pic.PicCategory
import com.ralrevel.common_eval_sdk.model.take_pic.PicRemark
import com.ralrevel.common_eval_sdk.model.take_pic.PicTitle
import com.ralrevel.common_eval_sdk.packages.PublicLogic
import com.ralrevel.common_eval_sdk.packages.preview.UploadPreviewActivity
import com.ralrevel.common_eval_sdk.packages.take_video.TakeVideoActivity
import com.ralrevel.common_eval_sdk.ui.CommonDialog
import com.ralrevel.common_eval_sdk.ui.ShootingPlans
import com.ralrevel.common_eval_sdk.util.CommonUtils

class TakePicActivity : BaseActivity() {
    private var lng = 0.0
    private var lat = 0.0
    private var addr: String? = null
    /**
     * Falls back to an empty string when the extra is absent, so every database call below still
     * receives a non-null id.
     */
    private val orderId by lazy { intent.getStringExtra("order_id") ?: "" }
    private val ocrPath by lazy { intent.getStringExtra(EXTRA_OCR_PATH) ?: "" }
    /**
     * Queried once, on first access in onCreate; a null result makes onCreate finish before any
     * list is built.
     */
    private val orderInfo by lazy { OrderDb.selectOne(orderId) }
    /**
     * Category whose photo path is mirrored into the order's img_url; initPicList replaces it with
     * the order's own value once the plan has body photos.
     */
    private var leftFront45Id: String? = "67"
    /**
     * Kept as a field so setAdditionalMaxCount can change its subtitle after the item is already
     * in the list.
     */
    private val additionalTitle = PicTitle("附加照片")
    /**
     * Caps stored plus blank additional slots; at zero initPicList leaves the additional section
     * out entirely.
     */
    private var additionalMaxCount = 10

    private val picRemark = PicRemark()

    companion object {
        /** Location result of the shared callback adapter: kept for the photos taken next. */
        @JvmStatic fun onLocationResult(activity: TakePicActivity, address: LocationCallBack.Address?, lng: Double, lat: Double) {
            activity.addr = address?.address
            activity.lng = lng
            activity.lat = lat
        }


        const val EXTRA_OCR_PATH = "from_ocr_path"
        const val EXTRA_FROM_PREVIEW = "from_preview"
    }

    /**
     * Returns true only when every non-optional PhotoBean has a local path; with isSaveApply false
     * the check runs silently without the dialog.
     */
    private fun checkFinish(isSaveApply: Boolean = true): Boolean {
        // Before the shooting plan arrives no adapter is attached, so the check fails rather than
        // passing on an empty list.
        val mAdapter = findViewById<RecyclerView>(R.id.rv_photo).adapter as TakePicAdapter? ?: return false
        val items = mAdapter.data.filterIsInstance<PhotoBean>()
        var index = 0
        val msgBuilder = StringBuilder("以下照片未采集完毕：\n")
        // Titles and the remark are skipped by the type filter. With two required slots empty,
        // index ends at 2 and the message lists entries numbered 1 and 2.
        items.forEach { photoBean ->
            if (!photoBean.carPhotoInfo.isOptional && CommonUtils.isEmpty(photoBean.local_path)) {
                index++
                msgBuilder.append("${index}：${photoBean.comments}\n")
            }
        }
        if (index > 0) {
            if (isSaveApply){
                CommonDialog(this@TakePicActivity, R.layout.common_eval_sdk_layout_base_dialog).apply {
                    messageView?.text = msgBuilder
                    yesView?.text = "我知道了"
                    cancelable = true
                    hideNoButton()
                    hideTitle()
                }.buildDialog().apply {
                    findViewById<TextView>(R.id.tv_msg).run {
                        // Caps the message at 70% of the screen height and lets it scroll, so a
                        // long list of missing photos cannot push the button off screen.
                        maxHeight = (this@apply.context.getResources().displayMetrics.heightPixels * 0.7f).toInt()
                        movementMethod = ScrollingMovementMethod.getInstance()
                    }
                }.show()
            }
            return false
        }
        return true
    }

    private fun initLocation() {
        val context = applicationContext
        // Fills the same three fields as onLocationResult, which updatePhoto and the OCR path
        // later copy onto photos.
        val callBack = LocationCallBack { address, lng, lat ->
            addr = address?.address
            this.lng = lng
            this.lat = lat
        }
        ApiClient.RequestBuilder("api/app/v1/loan/locationCity").apply {
            // The same callback object is handed to both the success and the failure wrapper.
            successCallback = SuccessCallback(callBack)
            failureCallback = ErrorCallback(context, callBack)
        }.enqueueGet()
    }

    private val additionalId: String
        get() = "87"

    private fun setListData(list: ArrayList<TakePicAdapter.IPicBean>) {
        val mAdapter = TakePicAdapter(this, list, object : TakePicAdapter.AdapterCallback {
            // Only PhotoBean items of the additional category count; titles and the remark never
            // match.
            override fun isAdditional(iPicBean: TakePicAdapter.IPicBean): Boolean {
                return iPicBean is PhotoBean && iPicBean.category_id == additionalId
            }

            override fun getAdditionalMaxCount(iPicBean: PhotoBean): Int {
                return additionalMaxCount
            }

            override fun getAdditionalInfo(photoBean: PhotoBean): TakePicAdapter.IPicBean {
                return createAdditionalInfo(photoBean)
            }

            // Stamps the current location and order id before writing, so a photo taken before the
            // location arrives keeps lat and lng at 0.0.
            override fun updatePhoto(photoBean: PhotoBean) {
                photoBean.lat = lat
                photoBean.lng = lng
                photoBean.addr = addr ?: ""
                photoBean.order_id = orderId
                // An empty id means the photo was never stored: it is inserted and the returned
                // row id, for example 15, becomes "15", so the next capture for this item updates
                // instead of inserting again.
                val res: Long = if (CommonUtils.isEmpty(photoBean.id)) {
                    PhotoDb.add(photoBean, Constants.serverTime).also {
                        photoBean.id = "$it"
                    }
                } else {
                    PhotoDb.updateLocalPath(photoBean, Constants.serverTime)
                }
                // Both the insert and the update report failure as a non-positive result.
                if (res <= 0L)
                    CommonUtils.showToast(this@TakePicActivity, "图片信息插入失败")
                // Keeps the in-memory order and the stored row in step, so a later saveRemark
                // through OrderDb.update does not write back the old image path.
                if (photoBean.category_id == leftFront45Id) {
                    orderInfo?.img_url = photoBean.local_path
                    OrderDb.updateImgUrl(orderId, photoBean.local_path)
                }
            }

            override fun deletePhoto(photoBean: PhotoBean) {
                if (PhotoDb.delete(photoBean.id, orderId, Constants.serverTime) <= 0L) {
                    CommonUtils.showToast(this@TakePicActivity, "照片信息删除失败")
                }
            }
        })

        findViewById<RecyclerView>(R.id.rv_photo).apply {
            adapter = mAdapter
            layoutManager = GridLayoutManager(this@TakePicActivity, 2).apply {
                spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                    // Each item picks its own width in the two-column grid: 2 fills the row, 1
                    // takes half of it.
                    override fun getSpanSize(position: Int): Int {
                        return list[position].spanSize
                    }
                }
            }
        }
    }

    /**
     * Builds the blank slot for another additional photo. The empty id makes the first updatePhoto
     * insert it, the cleared path leaves it empty, and the optional flag keeps checkFinish from
     * blocking on it.
     */
    private fun createAdditionalInfo(photoBean: PhotoBean): PhotoBean {
        return PhotoBean().apply {
            id = ""
            category_id = photoBean.category_id
            order_id = photoBean.order_id
            comments = photoBean.comments
            carPhotoInfo = photoBean.carPhotoInfo.clone().apply {
                path = null
                isOptional = true
            }
        }
    }

    override fun finish() {
        // Only in preview mode is the remark saved and RESULT_OK returned to the caller; otherwise
        // the result is left unset.
        if (intent.getBooleanExtra(EXTRA_FROM_PREVIEW, false)) {
            saveRemark()
            setResult(Activity.RESULT_OK)
        }
        super.finish()
    }

    private fun initPicList(orderBean: OrderBean) {
        picRemark.remark = orderBean.uploader_comments

        val loadingDialog = LoadingDialog(this)
        ShootingPlans.requestShootingPlan(this, loadingDialog, orderId) { result ->
            //证件
            var base = ArrayList<PicCategory>()
            //车身
            var car45 = ArrayList<PicCategory>()
            //附加
            var addition = ArrayList<PicCategory>()
            // Plan lists are taken by position: a missing position leaves its list empty, and
            // positions past 2 are ignored.
            result.forEachIndexed { index, categories ->
                when (index) {
                    0 -> base = categories
                    1 -> car45 = categories
                    2 -> addition = categories
                }
            }

            val mList = ArrayList<TakePicAdapter.IPicBean>()
            val allPic = PhotoDb.select(orderId)
            // Only photos with status 0 are candidates; anything else stored for the order is
            // neither shown nor touched.
            val photoList = allPic.filter { it.status == 0 }.toMutableList()
            /**保存最终需要显示的图片列表*/
            val finalList = ArrayList<PhotoBean>()
            if (base.size > 0)
                mList.add(PicTitle("证件照片"))
            base.forEach { a ->
                val list1 = photoList.filter { it.category_id == a.id }
                // Only the first stored photo of a category is reused; further ones stay out of
                // finalList and are marked -1 at the end.
                var photoBean = if (list1.isEmpty()) {
                    // The OCR image for the driving licence is inserted at once with the current
                    // location. It was not in photoList, so the cleanup below cannot mark it.
                    val res = if (a.name == "drive_licence" && ocrPath.isNotEmpty()) {
                        a.toPhotoBean(orderBean, ocrPath).also {
                            it.lat = lat
                            it.lng = lng
                            it.addr = addr ?: ""
                            it.order_id = orderId
                            it.id = "${PhotoDb.add(it, Constants.serverTime)}"
                        }
                    } else {
                        a.toPhotoBean(orderBean)
                    }
                    res.apply {
                        picType = a.picType
                    }
                } else {
                    val photo = list1[0]
                    if (CommonUtils.isNotEmpty(a.comments))
                        photo.comments = a.comments!!
                    photo.carPhotoInfo = a.toCarPhotoInfo(orderBean, photo)
                    photo.picType = a.picType
                    finalList.add(photo)
                    photo
                }
                mList.add(photoBean)
            }
            if (car45.size > 0) {
                mList.add(PicTitle("车身照片"))
                // Body photos switch the image-mirroring category to the order's own value before
                // the adapter can call updatePhoto.
                leftFront45Id = orderBean.leftFront45Id
            }
            car45.forEach { a ->
                val list1 = photoList.filter { it.category_id == a.id }
                val photoBean = if (list1.isEmpty()) {
                    a.toPhotoBean(orderBean).apply {
                        picType = a.picType
                    }
                } else {
                    list1[0].apply {
                        if (CommonUtils.isNotEmpty(a.comments))
                            comments = a.comments!!
                        carPhotoInfo = a.toCarPhotoInfo(orderBean, this)
                        picType = a.picType
                        finalList.add(this)
                    }
                }
                mList.add(photoBean)
            }
            // singleOrNull gives null when no category or several categories match, and either
            // case hides the additional section.
            val addPic = addition.singleOrNull { it.id == additionalId }
            if (addPic != null && additionalMaxCount > 0) {
                mList.add(additionalTitle)
                val list1 = photoList.filter { it.category_id == addPic.id }
                list1.forEach { photoBean ->
                    if (CommonUtils.isNotEmpty(addPic.comments))
                        photoBean.comments = addPic.comments!!
                    photoBean.carPhotoInfo = addPic.toCarPhotoInfo(orderBean, photoBean)
                    photoBean.picType = addPic.picType
                    finalList.add(photoBean)
                }
                list1.forEach {
                    mList.add(it)
                }
                // With a limit of 10 and 3 stored photos, one blank slot follows them; at 10
                // stored photos no slot is added.
                if (list1.size < additionalMaxCount) {
                    mList.add(PhotoBean().apply {
                        category_id = addPic.id
                        carPhotoInfo = addPic.toCarPhotoInfo(orderBean)
                        comments = carPhotoInfo.comments
                        picType = addPic.picType
                    })
                }
            }
            mList.add(PicTitle("照片备注"))
            mList.add(picRemark)
            setListData(mList)
            // Whatever status-0 photo was not placed in the list, whether a duplicate or a
            // category no longer in the plan, is marked -1.
            photoList.removeAll(finalList)
            photoList.forEach {
                PhotoDb.updateStatus(it.id, -1)
            }
        }
    }

    /**
     * This does nothing when orderInfo is null. onCreate returns early when the order is missing,
     * and finish() from preview mode still calls it.
     */
    private fun saveRemark() {
        orderInfo?.also {
            it.uploader_comments = picRemark.remark ?: ""
        }?.let { OrderDb.update(it) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.common_eval_sdk_activity_take_pic)
        CommonUtils.setActivityTitle(this, "照片录入")
        // First access of the lazy orderInfo, so the database lookup happens here.
        val orderBean = orderInfo
        if (orderBean == null) {
            CommonUtils.showToast(this, "订单不存在")
            finish()
            return
        }

        PublicLogic.updateServerTime()
        // Preview mode hides the bottom bar, so no button listeners are set and the additional
        // limit keeps its field default without a subtitle.
        if (intent.getBooleanExtra(EXTRA_FROM_PREVIEW, false)) {
            findViewById<LinearLayout>(R.id.ll_bottom_bar).visibility = View.GONE
        } else {
            /**是否需要视频*/
            val needVideo = Constants.appConfig.needVideo
            // Runs before the adapter exists, so only the field and the title's subtitle change at
            // this point.
            setAdditionalMaxCount(10)
            if (needVideo) {
                findViewById<TextView>(R.id.tv_next).text = "下一步"
                findViewById<TextView>(R.id.tv_save).visibility = View.GONE
            } else {
                findViewById<TextView>(R.id.tv_next).text = "上传"
                findViewById<TextView>(R.id.tv_save).visibility = View.VISIBLE
            }
            findViewById<TextView>(R.id.tv_save).setOnClickListener {
                // Marks the order with status 2 only when no video step is needed and every
                // required photo is present; either way it returns to main.
                if (!needVideo && checkFinish(false)) {
                    OrderDb.updateStatus(orderId, 2)
                }
                toMain()
            }
            findViewById<TextView>(R.id.tv_next).setOnClickListener {
                // A failed check shows the missing-photo dialog and stays on this screen.
                if (!checkFinish()) return@setOnClickListener
                if (needVideo)
                    takeVideo()
                else
                    toUpload()
            }
        }

        initLocation()
        initPicList(orderBean)
    }

    private fun setAdditionalMaxCount(count: Int) {
        additionalMaxCount = count
        additionalTitle.subTitle = "最多添加${count}张（非必传）"
        // Redraws the list so the new subtitle and slot limit show; it does nothing before an
        // adapter is attached.
        findViewById<RecyclerView>(R.id.rv_photo)?.adapter?.notifyDataSetChanged()
    }

    private fun takeVideo() {
        // The remark is saved before leaving, since this activity stays open underneath the video
        // screen.
        saveRemark()
        val intent = Intent(this@TakePicActivity, TakeVideoActivity::class.java)
        intent.putExtra("order_id", orderId)
        startActivity(intent)
    }

    private fun toMain() {
        saveRemark()
        finishAll()
    }

    private fun toUpload() {
        saveRemark()
        // The status is written before the server time is fetched; the preview opens only inside
        // the time callback, after serverTime has been updated.
        OrderDb.updateStatus(orderId, 2)
        PublicLogic.loadServerTime(this) {
            Constants.serverTime = it
            startActivity(Intent(this@TakePicActivity, UploadPreviewActivity::class.java).putExtra("order_id", orderId))
        }
    }
}
