/*
 * Loads one stash record's detail by examine id and fills the StashDetailActivity screen with it.
 * run builds the request, turns it into a flow with a loading indicator bound to the activity's
 * scope, and collects it through BaseModelMapper, which wraps each raw string in a BaseModel
 * before DetailCollector receives it. DetailCollector stops on a failed status, a missing payload
 * or a JSON parse failure. Otherwise it fills the screen from the parsed StashDetailInfo: title,
 * info lists, handover remark, photos, video, preview images and the submit button. Every UI step
 * writes straight into the activity's binding, so emit must run where view access is allowed.
 */
package com.ralrevel.common_eval_sdk.stash

import android.view.View
import com.privetor.customcamera.CarPhotoInfo
import com.ralrevel.common_eval_sdk.http.bindTextChanged
import com.ralrevel.common_eval_sdk.http.createRequest
import com.ralrevel.common_eval_sdk.http.withFlowLoading
import com.ralrevel.common_eval_sdk.padding.setDebouncedClickListener
import com.ralrevel.common_eval_sdk.net.toRequestFlow
import com.ralrevel.common_eval_sdk.ext.logError
import com.ralrevel.ht_auction.data.BaseModel
import com.ralrevel.ht_auction.module.stash.StashDetailActivity
import com.ralrevel.ht_auction.module.stash.data.StashDetailInfo
import com.ralrevel.ht_auction.utils.AppUtils
import com.ralrevel.ht_auction.utils.ScopeProvider
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.BindingAdapter
import com.drake.brv.DefaultDecoration
import com.drake.brv.utils.divider
import com.ralrevel.common_eval_sdk.http.CallbackTextWatcher
import com.drake.brv.utils.setup
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.flow.FlowCollector

@Suppress("UNCHECKED_CAST")
class GetDetailCoroutine(
    private val examineId: String,
    private val activity: StashDetailActivity
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    constructor(examineId: String, activity: StashDetailActivity, c: kotlin.coroutines.Continuation<*>?) : this(examineId, activity)
    /**
     * Delegates straight to run; the scope argument is not read, as the loading scope comes from
     * AppUtils.provideScope(activity) instead.
     */
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = run()
    /**
     * The request carries a single parameter, examine_id, with the value given at construction;
     * each value the flow emits is wrapped into a BaseModel and then handled by DetailCollector.
     */
    suspend fun run() {
        // 创建请求
        val request = createRequest(
            "api/app/v1/pushOutRecord/getAppPushOutRecordDetail",
            "examine_id" to this.examineId
        )

        // 发送请求
        request.toRequestFlow().withFlowLoading(
            AppUtils.provideScope(this.activity)
        ).collect(
            BaseModelMapper(DetailCollector(this.activity))
        )
    }

    /**
     * Handles one response at a time: checks the status, parses data into StashDetailInfo, then
     * rebuilds every section of the detail screen from it.
     */
    class DetailCollector(
        private val activity: StashDetailActivity
    ) : FlowCollector<BaseModel> {
        override suspend fun emit(value: BaseModel) {
            val baseModel = value

            // A failed status only shows the server message as a toast; nothing on screen is
            // changed.
            if (!baseModel.status) {
                ScopeProvider.showToast(this.activity, baseModel.msg)
                return
            }

            // A successful response without data ends silently, leaving the screen as it was.
            val data = baseModel.data ?: return

            // 将JSON字符串解析为StashDetailInfo对象
            val type = object : TypeToken<StashDetailInfo>() {}.type
            // Gson returns null for empty JSON text, so a null result is possible without any
            // exception; a parse exception is logged under the "Http" tag and ends emit.
            val detailInfo: StashDetailInfo? = try {
                Gson().fromJson<StashDetailInfo>(data, type)
            } catch (e: Exception) {
                // 记录解析错误
                logError(e, "Http")
                return
            }

            if (detailInfo == null) return

            // 处理详情信息
            processDetailInfo(detailInfo)
        }

        /**
         * Sections are filled in a fixed order, but each step reads only detailInfo and the
         * activity's binding, so none depends on another having run first.
         */
        private fun processDetailInfo(detailInfo: StashDetailInfo) {
            // 设置标题
            val title = when (detailInfo.taskType) {
                0 -> "入库单详情"
                1 -> "出库单详情"
                else -> "临时出库单详情"
            }
            this.activity.getBinding().title.setTitle(title)

            // 设置信息标题
            this.activity.getBinding().tvBasicTitle.text =
                "${this.activity.getStatusLabel(detailInfo.taskType)}单信息"

            // 绑定订单信息
            val orderInfoAdapter = this.activity.getBinding().rvBasic
            // setup returns the BindingAdapter it installs, so assigning models right after sets
            // that list's rows; this list shows orderInfo, the vehicle list below shows
            // vehicleInfo.
            orderInfoAdapter.divider(HalfDpDividerConfig.INSTANCE as DefaultDecoration.() -> Unit)
            orderInfoAdapter.setup(StashItemSetup.INSTANCE as BindingAdapter.(RecyclerView) -> Unit).models = detailInfo.orderInfo

            // 绑定车辆信息
            val vehicleInfoAdapter = this.activity.getBinding().rvVehicle
            vehicleInfoAdapter.divider(HalfDpDividerSetup.INSTANCE as DefaultDecoration.() -> Unit)
            vehicleInfoAdapter.setup(BasicItemSetup.INSTANCE as BindingAdapter.(RecyclerView) -> Unit).models = detailInfo.vehicleInfo

            // 处理交接信息
            setupHandoverInfo(detailInfo)

            // 处理照片
            setupPhotos(detailInfo)

            // 处理视频
            setupVideo(detailInfo)

            // 处理预览图片
            setupPreviewPhotos(detailInfo)

            // 处理交接按钮
            setupHandoverButton(detailInfo)
        }

        private fun setupHandoverInfo(detailInfo: StashDetailInfo) {
            // The remark block is hidden only when examineStatus is exactly "2" and the remark is
            // blank; for example status "2" with remark "ok" still shows it, read-only or editable
            // depending on editor.
            if (detailInfo.examineStatus == "2" && detailInfo.remark.isBlank()) {
                this.activity.getBinding().rlRemark.visibility = View.GONE
                this.activity.getBinding().vRemark.visibility = View.GONE
            } else {
                this.activity.getBinding().tvRemarkTitle.text =
                    "${this.activity.getStatusLabel(detailInfo.taskType)}交接信息"

                // editor 0 means read-only: the plain text view shows the remark, or the
                // placeholder when it is blank, and the input field and counter are hidden.
                if (detailInfo.editor == 0) {
                    this.activity.getBinding().tvRemarkInput.visibility = View.VISIBLE
                    this.activity.getBinding().etRemarkInput.visibility = View.GONE
                    this.activity.getBinding().tvRemarkCount.visibility = View.GONE
                    this.activity.getBinding().tvRemarkInput.text =
                        if (detailInfo.remark.isBlank()) "暂无数据" else detailInfo.remark
                } else {
                    // Any non-zero editor shows the editable field prefilled with the remark,
                    // along with its counter, and attaches a text watcher built from the activity.
                    this.activity.getBinding().tvRemarkInput.visibility = View.GONE
                    this.activity.getBinding().etRemarkInput.visibility = View.VISIBLE
                    this.activity.getBinding().tvRemarkCount.visibility = View.VISIBLE
                    this.activity.getBinding().etRemarkInput.setText(detailInfo.remark)

                    // 添加文本变化监听
                    bindTextChanged(
                        this.activity.getBinding().etRemarkInput,
                        RemarkTextChangedListener(this.activity) as (CallbackTextWatcher) -> Unit
                    )
                }
            }
        }

        private fun setupPhotos(detailInfo: StashDetailInfo) {
            this.activity.getBinding().tvPhoto.text =
                "${this.activity.getStatusLabel(detailInfo.taskType)}照片"

            // With no photos the divider, heading and list are all hidden together.
            if (detailInfo.photos.isEmpty()) {
                this.activity.getBinding().vPhoto.visibility = View.GONE
                this.activity.getBinding().tvPhoto.visibility = View.GONE
                this.activity.getBinding().rvPhoto.visibility = View.GONE
            } else {
                // Each photo is converted to a CarPhotoInfo in its original order; the same list
                // instance is handed to PhotoListSetup and used as the adapter's models, so both
                // see the same entries.
                val carPhotoList = arrayListOf<CarPhotoInfo>()
                detailInfo.photos.forEach {
                    carPhotoList.add(it.toCarPhotoInfo())
                }

                val photoAdapter = this.activity.getBinding().rvPhoto
                photoAdapter.divider(DividerSetup.INSTANCE as DefaultDecoration.() -> Unit)

                photoAdapter.setup(
                    PhotoListSetup(detailInfo, this.activity, carPhotoList) as BindingAdapter.(RecyclerView) -> Unit
                ).models = carPhotoList
            }
        }

        private fun setupVideo(detailInfo: StashDetailInfo) {
            this.activity.getBinding().tvVideo.text =
                "${this.activity.getStatusLabel(detailInfo.taskType)}视频"

            // The video section shows at most one item, since the list is built from the single
            // detailInfo.video; a null video hides the divider, heading and list.
            if (detailInfo.video == null) {
                this.activity.getBinding().vVideo.visibility = View.GONE
                this.activity.getBinding().tvVideo.visibility = View.GONE
                this.activity.getBinding().rvVideo.visibility = View.GONE
            } else {
                val videoAdapter = this.activity.getBinding().rvVideo
                videoAdapter.divider(SpacingDividerConfig.INSTANCE as DefaultDecoration.() -> Unit)
                videoAdapter.setup(
                    VideoListSetup(detailInfo, this.activity) as BindingAdapter.(RecyclerView) -> Unit
                ).models = mutableListOf(detailInfo.video)
            }
        }

        private fun setupPreviewPhotos(detailInfo: StashDetailInfo) {
            // Preview images have no label text to set; an empty previewInfo hides the divider,
            // heading and list.
            if (detailInfo.previewInfo.isEmpty()) {
                this.activity.getBinding().vPreview.visibility = View.GONE
                this.activity.getBinding().tvPreview.visibility = View.GONE
                this.activity.getBinding().rvPreview.visibility = View.GONE
            } else {
                val previewAdapter = this.activity.getBinding().rvPreview
                previewAdapter.divider(ItemSpacingConfig.INSTANCE as DefaultDecoration.() -> Unit)
                previewAdapter.setup(
                    PreviewListSetup(this.activity) as BindingAdapter.(RecyclerView) -> Unit
                ).models = detailInfo.previewInfo
            }
        }

        private fun setupHandoverButton(detailInfo: StashDetailInfo) {
            // The submit bar follows the same editor flag as the remark: hidden for 0, otherwise
            // labelled with the status label and given a debounced click handler that holds this
            // detailInfo.
            if (detailInfo.editor == 0) {
                this.activity.getBinding().llSubmit.visibility = View.GONE
            } else {
                this.activity.getBinding().tvSubmit.text =
                    "确定${this.activity.getStatusLabel(detailInfo.taskType)}"

                this.activity.getBinding().tvSubmit.setDebouncedClickListener(
                    HandoverClickListener(this.activity, detailInfo) as (View) -> Unit
                )
            }
        }
    }
}
