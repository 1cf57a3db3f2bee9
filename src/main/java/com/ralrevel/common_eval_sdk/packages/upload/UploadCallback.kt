/*
 * Turns Uploader events for one order into updates of an UploadActivity's list, title, button,
 * progress bar and dialogs. Per-item events append to or redraw activity.data through its adapter,
 * while order-level events switch the page between uploading, paused, failed and done. onSuccess
 * unregisters this callback from the binder, and onError3501 deletes the local order and moves to
 * SDKNetListActivity. Only onCancel posts its work with runOnUiThread; the other methods update
 * views directly.
 */
package com.ralrevel.common_eval_sdk.packages.upload

import android.content.Intent
import android.text.method.ScrollingMovementMethod
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.huitong.yunhuipai.R
import com.ralrevel.common_eval_sdk.model.OrderBean
import com.ralrevel.common_eval_sdk.model.OrderDb
import com.ralrevel.common_eval_sdk.packages.list.SDKNetListActivity
import com.ralrevel.common_eval_sdk.packages.upload.uploader.IUploadStrategy
import com.ralrevel.common_eval_sdk.packages.upload.uploader.UploadItem
import com.ralrevel.common_eval_sdk.packages.upload.uploader.Uploader
import com.ralrevel.common_eval_sdk.ui.CommonDialog
import com.ralrevel.common_eval_sdk.util.CommonUtils
import java.util.Calendar

class UploadCallback(val activity: UploadActivity) : Uploader.Callback {
    /**
     * Each started item becomes a new last row and the list scrolls to it; with three rows present
     * the new one lands at index 3.
     */
    override fun onItemStart(item: UploadItem) {
        activity.data.add(item)
        val nn = activity.data.size - 1
        activity.adapter.notifyDataSetChanged()
        activity.findViewById<RecyclerView>(R.id.rv_upload_list).smoothScrollToPosition(nn)
    }

    override fun onItemProgress(item: UploadItem, percent: Double) {
        notifyItem(item)
    }

    override fun onItemSuccess(item: UploadItem, result: IUploadStrategy.Result?) {
        notifyItem(item)
    }

    override fun onItemCancel(item: UploadItem) {
        notifyItem(item)
    }

    override fun onItemError(item: UploadItem, result: String?, e: Throwable?) {
        notifyItem(item)
    }

    private fun getDataPosition(item: UploadItem) = activity.data.indexOf(item)

    /**
     * Items not found in data (index -1) are ignored; otherwise the whole list is redrawn rather
     * than a single row.
     */
    private fun notifyItem(item: UploadItem) {
        val index = getDataPosition(item)
        if (index < 0) {
            return
        }
        activity.adapter.notifyDataSetChanged()
    }

    /**
     * Clears old rows so the following onItemStart calls rebuild the list for this run, and
     * enables the button as a pause control.
     */
    override fun onStart(orderBean: OrderBean) {
        activity.data.clear()
        activity.adapter.notifyDataSetChanged()
        activity.findViewById<TextView>(R.id.tv_upload).isEnabled = true
        activity.changeTitle("正在上传")
        activity.findViewById<TextView>(R.id.tv_upload).text = "暂停上传"
    }

    override fun onProgress(orderBean: OrderBean, percent: Int) {
        activity.findViewById<TextView>(R.id.tv_percent).text = "$percent%"
        activity.findViewById<ProgressBar>(R.id.progress_bar).progress = percent
    }

    override fun onSuccess(orderBean: OrderBean) {
        activity.binder?.unregisterCallback(this)
        CommonUtils.showToast(activity, "上传完成")
        activity.findViewById<TextView>(R.id.tv_upload).text = "上传完成"
        activity.findViewById<TextView>(R.id.tv_upload).isEnabled = false
        // Hours 0 to 8 and 20 to 23 get the out-of-hours notice; because the test is greater than
        // 19, a finish at 19:30 still shows the normal message.
        val hourOfDay = Calendar.getInstance()[Calendar.HOUR_OF_DAY]
        val msg: String
        val okTxt: String
        if (hourOfDay < 9 || hourOfDay > 19) {
            msg = "超出工作时间(9:00-19:00)的订单，会在工作时间及时处理"
            okTxt = "我知道了"
        } else {
            msg = "上传完成，回到首页"
            okTxt = "确定"
        }
        CommonDialog(activity, R.layout.common_eval_sdk_layout_base_dialog).apply {
            setTitle("上传完成")
            setMessage(msg)
            hideNoButton()
            setYes(okTxt)
            setYesListener { onSuccessButtonClick(activity, it) }
        }.show()
    }

    /**
     * Sends the "homeRefresh" broadcast before closing all pages.
     */
    private fun onSuccessButtonClick(activity: UploadActivity, view: View) {
        activity.sendBroadcast(Intent("homeRefresh"))
        activity.finishAll()
    }

    private fun onCancelUiUpdate(activity: UploadActivity) {
        activity.changeTitle("上传暂停")
        activity.findViewById<TextView>(R.id.tv_upload).text = "继续上传"
    }

    /**
     * The UI update is posted to the main thread rather than run in the calling thread.
     */
    override fun onCancel(orderBean: OrderBean) {
        activity.runOnUiThread {
            onCancelUiUpdate(activity)
        }
    }

    override fun onError(orderBean: OrderBean, msg: List<Uploader.ErrorInfo>) {
        activity.changeTitle("上传失败")
        activity.findViewById<TextView>(R.id.tv_upload).text = "继续上传"
        val sbMsg = StringBuilder()
        msg.forEach {
            sbMsg.append("${it.uploadItem.name}：${it.msg}\n")
        }
        // Drops the newline after the last entry, so two errors read "a：x\nb：y".
        sbMsg.deleteCharAt(sbMsg.length - 1)
        val dialog = CommonDialog(activity, R.layout.common_eval_sdk_layout_base_dialog).apply {
            setTitle("上传失败")
            setYes("确定")
            hideNoButton()
            setMessage(sbMsg.toString())

        }.buildDialog()
        // The message view is capped at 70% of screen height and made scrollable, so a long error
        // list stays inside the dialog; on a 2000-pixel-tall screen the cap is 1400 pixels.
        dialog.findViewById<TextView>(R.id.tv_msg)
            .run {
                maxHeight = (activity.resources.displayMetrics.heightPixels * 0.7f).toInt()
                movementMethod = ScrollingMovementMethod.getInstance()
            }
        dialog.show()
    }

    /**
     * For this error the local order row is deleted, all pages are closed, and SDKNetListActivity
     * opens with status "1".
     */
    override fun onError3501(orderBean: OrderBean, msg: String) {
        CommonUtils.showToast(activity, msg)
        OrderDb.delete(orderBean.order_id)
        activity.finishAll()
        activity.startActivity(
            Intent(
                activity,
                SDKNetListActivity::class.java
            ).putExtra("status", "1")
        )
    }
}
