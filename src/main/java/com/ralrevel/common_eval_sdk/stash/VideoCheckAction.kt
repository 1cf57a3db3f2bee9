/*
 * Decides, when a handover is confirmed, whether to submit directly or to upload the chosen video
 * first. It reads the current video rows from the rvVideo adapter set up in GetDetailCoroutine. If
 * the video is required and none is chosen, it shows a toast and stops. A video already at a
 * remote address is submitted as is, and a local path is passed to activity.uploadPhoto with a
 * callback holding the submit action. activity.stashId holds the uploaded address between calls.
 */
package com.ralrevel.common_eval_sdk.stash

import com.ralrevel.ht_auction.module.stash.StashDetailActivity
import com.ralrevel.ht_auction.module.stash.data.StashDetailInfo
import com.ralrevel.ht_auction.module.stash.data.VideoItem
import com.ralrevel.ht_auction.utils.ScopeProvider
import com.drake.brv.BindingAdapter

class VideoCheckAction(
    private val activity: StashDetailActivity,
    private val info: StashDetailInfo
) : () -> Unit {

    override fun invoke() {

        val submitAction = SubmitHandoverAction(this.activity, this.info)
        val videoInfo = this.info.video
        if (videoInfo == null) {
            // 如果没有视频信息，直接进行交接
            submitAction.invoke()
            return
        }

        // 获取视频适配器
        val videoAdapter = this.activity.getBinding().rvVideo.adapter as BindingAdapter
        // The video list holds at most the single item set in setupVideo, so the cast expects
        // VideoItem rows.
        val videoModels = videoAdapter.models as List<VideoItem>

        // A non-zero optional makes a video mandatory: with no row having a non-blank path, a
        // toast naming the status label is shown and nothing is submitted.
        if (videoInfo.optional != 0) {
            val selectedVideos = videoModels
                .filter { it.path.isNotBlank() }

            if (selectedVideos.isEmpty()) {
                val errorMsg = "${this.activity.getStatusLabel(this.info.taskType)}视频不能为空"
                ScopeProvider.showToast(this.activity, errorMsg)
                return
            }
        }

        val selectedVideos = videoModels
            .filter { it.path.isNotBlank() }

        // Only reachable with an empty selection when optional is 0, so the handover goes ahead
        // without a video.
        if (selectedVideos.isEmpty()) {
            // 如果没有选择视频
            // 进行交接
            submitAction.invoke()
            return
        }

        val selectedVideo = selectedVideos[0]

        // stashId starting with "http" and equal to the chosen path means this video was already
        // uploaded, so no upload is repeated.
        if (this.activity.stashId.startsWith("http") &&
            selectedVideo.path == this.activity.stashId
        ) { // 如果已经上传了视频
            submitAction.invoke()
            return
        }

        // This checks the server-side video path rather than the chosen row; a remote path is
        // stored in stashId before submitting.
        if (videoInfo.path.startsWith("http")) { // 如果已经上传了视频
            this.activity.stashId = videoInfo.path
            submitAction.invoke()
            return
        }

        // 上传视频
        val extId = this.info.id
        val path = selectedVideo.path

        // Otherwise the local file is uploaded for this record's id, and VideoUploadCallback
        // receives the chosen video and the submit action.
        this.activity.uploadPhoto(
            false, extId, path, 0,
            VideoUploadCallback(
                selectedVideo,
                this.activity,
                submitAction
            )
        )
    }
}
