/*
 * Shows the upload page for one order: it totals the size of the order's pending photo files plus
 * its video, lists per-file upload items, and drives the upload through a bound UploadService.
 * onCreate reads the order id from the launching intent, fills the summary views, then both binds
 * and starts the service. When the connection arrives, the activity either shows a queued state if
 * the order is waiting, or copies the uploader's current items into data, registers an
 * UploadCallback and asks the binder to upload. The callback changes data and redraws adapter from
 * outside, so those two are shared between the classes.
 */
package com.ralrevel.common_eval_sdk.packages.upload

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.Bundle
import android.os.IBinder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.DividerItemDecoration
import com.huitong.yunhuipai.R
import com.ralrevel.common_eval_sdk.base.BaseActivity
import com.ralrevel.common_eval_sdk.model.OrderDb
import com.ralrevel.common_eval_sdk.model.PhotoDb
import com.ralrevel.common_eval_sdk.model.VideoDb
import com.ralrevel.common_eval_sdk.packages.upload.uploader.UploadItem
import com.ralrevel.common_eval_sdk.packages.upload.uploader.UploadService
import com.ralrevel.common_eval_sdk.util.CommonUtils
import com.ralrevel.common_eval_sdk.ui.FileSizeFormatter
import java.io.File
import androidx.core.content.ContextCompat

class UploadActivity : BaseActivity() {
    /**
     * Falls back to an empty string when the extra is missing; OrderDb.selectOne then decides
     * whether such an order exists, and onCreate finishes the page when it returns null.
     */
    private val orderId by lazy {
        intent.getStringExtra("order_id") ?: ""
    }
    /**
     * Rows shown by the adapter; filled here on connection, then appended to or cleared by
     * UploadCallback as the service reports items.
     */
    val data = arrayListOf<UploadItem>()
    /**
     * Set only once the order is found queued; until then a back press calls finishAll instead of
     * the normal back handling.
     */
    private var canBack = false
    val adapter = Adapter()
    /**
     * Stays null when the order is queued or the service returns an unexpected binder, which makes
     * onUploadClick show the init-failure toast.
     */
    var binder: UploadService.UploadBinder? = null
    /**
     * Guards unbindService in onDestroy so it runs only after a connection was reported; it is set
     * even when the binder cast below fails.
     */
    private var isConnectionSuccess = false
    private val connection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
            isConnectionSuccess = true
            val s = service as? UploadService.UploadBinder
            if (s == null) {
                CommonUtils.showToast(this@UploadActivity, "上传初始化失败")
                return
            }
            // A queued order gets a disabled button and no callback, so the page only waits and
            // binder stays null.
            if (s.waitingOrder.contains(orderId)) {
                findViewById<TextView>(R.id.tv_upload).run {
                    isEnabled = false
                    text = "排队中..."
                }
                changeTitle("排队中")
                canBack = true
                return
            }
            // Items the uploader already holds are copied before the callback is registered, so
            // rows for files already in flight appear; onStart later clears this list when a run
            // begins.
            s.uploader?.let { data.addAll(it.uploadItems) }
            s.registerCallback(callback)
            binder = s
            // An upload is requested as soon as the service connects, without a tap; the button is
            // enabled only after this.
            s.upload(orderId)
            findViewById<TextView>(R.id.tv_upload).isEnabled = true
        }

        override fun onServiceDisconnected(name: ComponentName?) {
            isConnectionSuccess = false
        }

    }
    private val callback = UploadCallback(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.common_eval_sdk_activity_upload_page)
        CommonUtils.setPageTitle(this, "上传订单")
        val order = OrderDb.selectOne(orderId)
        if (order == null) {
            CommonUtils.showToast(this, "订单不存在")
            finish()
            return
        }
        // Kept disabled until the service connects, so taps cannot reach a null binder before
        // then.
        findViewById<TextView>(R.id.tv_upload).isEnabled = false
        // Only photos with status 0 count, and each file must exist, be readable and not be a
        // directory; two readable photos of 1000 and 2500 bytes plus a missing one give 3500
        // before the video is added.
        val photoList = PhotoDb.select(orderId).filter { it.status == 0 }
        var fileSize = 0L
        photoList.map { File(it.local_path) }
            .filter { it.canRead() && it.exists() && !it.isDirectory }
            .forEach {
                fileSize += it.length()
            }
        // At most one video is added, and nothing when VideoDb.select returns null.
        VideoDb.select(orderId)?.let {
            fileSize += FileSizeFormatter.instance.getFileSize(it.local_path)
        }
        val fs = FileSizeFormatter.instance.formatFileSize(fileSize)
        findViewById<TextView>(R.id.tv_file_size).text = fs
        findViewById<TextView>(R.id.tv_series).text = order.series_name
        findViewById<RecyclerView>(R.id.rv_upload_list).adapter = adapter
        findViewById<RecyclerView>(R.id.rv_upload_list).addItemDecoration(
            DividerItemDecoration(this, DividerItemDecoration.VERTICAL).apply {
                setDrawable(ContextCompat.getDrawable(
                    this@UploadActivity,
                    R.drawable.common_eval_sdk_divider_horizontal
                )!!)
            }
        )
        findViewById<TextView>(R.id.tv_upload).setOnClickListener { onUploadClick(it) }

        // BIND_AUTO_CREATE creates the service for this binding, and startService also marks it
        // started, so it is not stopped merely because this activity unbinds in onDestroy.
        val intent = Intent(this, UploadService::class.java)
        bindService(
            intent,
            connection, Context.BIND_AUTO_CREATE
        )
        startService(intent)
    }

    fun changeTitle(title: String) {
        findViewById<TextView>(R.id.tv_title).text = title
    }

    /**
     * Toggles on binder.isUploading: while idle it requests an upload, while uploading it cancels;
     * the labels set here are interim until UploadCallback's onStart or onCancel replaces them.
     */
    private fun onUploadClick(v: View) {
        val binder = binder
        if (binder == null) {
            CommonUtils.showToast(this, "上传初始化失败")
            return
        }
        if (!binder.isUploading) {
            findViewById<TextView>(R.id.tv_upload).text = "开始中..."
            binder.upload(orderId)
        } else {
            findViewById<TextView>(R.id.tv_upload).text = "暂停中..."
            binder.cancel(orderId)
        }
    }

    override fun onBackPressed() {
        if (canBack) {
            super.onBackPressed()
        } else {
            finishAll()
        }
    }

    /**
     * The callback is removed before unbinding, since it writes to this activity's views.
     */
    override fun onDestroy() {
        binder?.unregisterCallback(callback)
        if (isConnectionSuccess) {
            isConnectionSuccess = false
            unbindService(connection)
        }
        super.onDestroy()
    }

    inner class Adapter : RecyclerView.Adapter<VHolder>() {
        override fun getItemCount(): Int = data.size

        override fun onBindViewHolder(holder: VHolder, i: Int) {
            val d = data[i]
            holder.tvName.text = d.name
            holder.tvFileSize.text = d.size
            holder.tvStatus.setTextColor(ContextCompat.getColor(this@UploadActivity, R.color.common_eval_sdk_666))
            // Status -1 means failed and is drawn in red, 1 success, 2 in progress with its
            // percent, any other value pending; the grey color is reset first because holders are
            // reused.
            val status = when (d.status) {
                -1 -> {
                    holder.tvStatus.setTextColor(ContextCompat.getColor(this@UploadActivity, android.R.color.holo_red_light))
                    "上传失败"
                }
                1 -> "上传成功"
                2 -> "${d.percent}%"
                else -> "待上传"
            }
            holder.tvStatus.text = status
        }

        override fun onCreateViewHolder(parent: ViewGroup, type: Int): VHolder {
            return VHolder()
        }

    }

    /**
     * Inflated with a null parent, so init sets the row's layout params to match-parent width (-1)
     * and wrap-content height (-2).
     */
    inner class VHolder : RecyclerView.ViewHolder(
        LayoutInflater.from(this@UploadActivity)
            .inflate(R.layout.common_eval_sdk_item_upload_layout, null)
    ) {
        val tvName = itemView.findViewById<TextView>(R.id.tv_name)
        val tvFileSize = itemView.findViewById<TextView>(R.id.tv_file_size)
        val tvStatus = itemView.findViewById<TextView>(R.id.tv_status)

        init {
            itemView.layoutParams = RecyclerView.LayoutParams(-1, -2)
        }
    }

    companion object {
        /** The upload button's action, for the shared click listener. */
        @JvmStatic fun onUploadClick(activity: UploadActivity, view: View) = activity.onUploadClick(view)
    }
}
