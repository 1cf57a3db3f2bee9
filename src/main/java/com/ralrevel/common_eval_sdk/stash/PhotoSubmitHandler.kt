/*
 * Dialog callback that checks a stash record's photos and submits them before running the video
 * check. It reads the photo entries from the photo list adapter and stops on a flagged empty
 * photo. Remote photos are recorded in the activity's uploadPhotos list, which the upload
 * callbacks also use, and each local photo starts an upload.
 */
package com.ralrevel.common_eval_sdk.stash

import android.content.DialogInterface
import com.privetor.customcamera.CarPhotoInfo
import com.ralrevel.ht_auction.module.stash.StashDetailActivity
import com.ralrevel.ht_auction.module.stash.data.StashDetailInfo
import com.ralrevel.ht_auction.module.stash.data.UploadPhoto
import com.ralrevel.ht_auction.utils.ScopeProvider
import com.drake.brv.BindingAdapter

internal class PhotoSubmitHandler(
    private val activity: StashDetailActivity,
    private val stashInfo: StashDetailInfo
) : (DialogInterface) -> Unit {

    override fun invoke(dialog: DialogInterface) {
        // One VideoCheckAction is shared by every branch and passed to each upload callback.
        val videoCheck = VideoCheckAction(activity, stashInfo)
        if (stashInfo.photos.isNotEmpty()) {
            val photoInfos = ((activity.binding.rvPhoto.adapter as BindingAdapter).models as List<CarPhotoInfo>)
            // A required photo without a path blocks the submission
            val isContainerNoNull = photoInfos.firstOrNull {
                it.isOptional && it.path.isNullOrBlank()
            }
            // Any entry with isOptional true and a null or blank path stops here with a toast
            // naming the task type.
            if (isContainerNoNull != null) {
                ScopeProvider.showToast(activity, "${activity.getStatusLabel(stashInfo.taskType)}照片不能为空")
                return
            }
            val photos =
                ((activity.binding.rvPhoto.adapter as BindingAdapter).models as List<CarPhotoInfo>).filter { !it.path.isBlank() }
            // Every photo is already a remote one: nothing left to upload
            if (activity.uploadPhotos.isNotEmpty() && activity.uploadPhotos.size == photos.filter { it.path.startsWith("http") }.size) {
                videoCheck()
                return
            }
            // Cleared before rebuilding, so entries from an earlier attempt are not counted twice.
            activity.uploadPhotos.clear()
            photos.forEachIndexed { index, carPhotoInfo ->
                carPhotoInfo.id.toIntOrNull() ?: return@forEachIndexed

                if (carPhotoInfo.path.startsWith("http")) {
                    activity.uploadPhotos.add(
                        UploadPhoto(carPhotoInfo.path, carPhotoInfo.id.toIntOrNull()!!)
                    )
                } else {
                    activity.uploadPhoto(
                        true,
                        stashInfo.id,
                        carPhotoInfo.path,
                        index, PhotoUploadCallback(carPhotoInfo, activity, photos, videoCheck)
                    )
                }
            }
            // With no local photos the video check runs once, after all remote photos are recorded.
            if (activity.uploadPhotos.isNotEmpty() && photos.filterNot { it.path.startsWith("http") }.isEmpty()) {
                videoCheck()
            }
            activity.binding.rvPhoto.adapter?.notifyDataSetChanged()
        } else {
            videoCheck()
        }
    }

}
