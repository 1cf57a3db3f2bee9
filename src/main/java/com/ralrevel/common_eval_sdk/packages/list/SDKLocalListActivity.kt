/*
 * Lists the locally stored orders whose status comes from the launching intent, reading them from
 * OrderDb into allList and handing them to the base list screen. For status 2 it also starts and
 * binds UploadService, and lets the user switch into a selection mode, pick orders and queue their
 * ids on the service binder. The upload callback keeps each row's upload_status in step with the
 * service, and removes orders that finish. When no upload is left running, it refreshes the home
 * screen and reloads the list. The selection-mode flag sits in the companion object, so every
 * instance of this screen shares it.
 */
package com.ralrevel.common_eval_sdk.packages.list

import com.chad.library.adapter.base.BaseQuickAdapter
import android.content.ClipboardManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.Bundle
import android.os.IBinder
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.ImageButton
import android.widget.TextView

import com.huitong.yunhuipai.R
import com.ralrevel.common_eval_sdk.n4.BaseListActivity
import com.ralrevel.common_eval_sdk.model.OrderBean
import com.ralrevel.common_eval_sdk.model.OrderDb
import com.ralrevel.common_eval_sdk.packages.PublicLogic
import com.ralrevel.common_eval_sdk.packages.auction.AuctionBaseInfoActivity
import com.ralrevel.common_eval_sdk.packages.preview.UploadPreviewActivity
import com.ralrevel.common_eval_sdk.packages.reject.RejectActivity
import com.ralrevel.common_eval_sdk.packages.upload.UploadActivity
import com.ralrevel.common_eval_sdk.packages.upload.uploader.SimpleUploadCallback
import com.ralrevel.common_eval_sdk.packages.upload.uploader.UploadService
import com.ralrevel.common_eval_sdk.packages.upload.uploader.Uploader
import com.ralrevel.common_eval_sdk.ui.CommonDialog
import com.ralrevel.common_eval_sdk.util.CommonUtils

import java.util.Calendar

class SDKLocalListActivity : BaseListActivity<OrderBean>(false) {
    /**
     * Read from the "status" extra in onCreate (default 0). It picks the rows loaded from OrderDb,
     * and only the value 2 turns on the upload controls and the service binding.
     */
    private var status = 0
    /**
     * Every order loaded for this status. The visible list is rebuilt from it whenever selection
     * mode toggles, and it holds the same OrderBean objects, so flag changes made through list
     * also show here.
     */
    private val allList = ArrayList<OrderBean>()
    /**
     * Stays null until onServiceConnected runs, and is only ever set on the status-2 screen. The
     * upload button refuses to work while it is null, and checkFinish treats null as "nothing
     * uploading".
     */
    private var binder: UploadService.UploadBinder? = null
    override fun getAdapter(list: ArrayList<*>) = SDKLocalListAdapter(this, list)
    /**
     * Each call reads every row for the status. A refresh clears allList first, so the reload in
     * onResume replaces the earlier rows instead of adding to them.
     */
    override fun loadData(refresh: Boolean) {
        val data = OrderDb.select(this.status)
        if (refresh) allList.clear()
        allList.addAll(data)
        loadOk(refresh, allList)
    }

    override fun initRV() {
        // Only child views registered here reach the child-click listener below.
        adapter?.addChildClickViewIds(R.id.button_copy, R.id.layout_item, R.id.checkbox)
        adapter?.setOnItemChildClickListener { adapter, view, position ->
            val bean = list[position]
            when (view.id) {
                R.id.layout_item -> {
                    // In selection mode a tap on the row toggles its selection like the checkbox
                    // does. The left label then reads "重置" only when every visible row is
                    // selected; for example, 2 of 3 selected gives "全选".
                    if (isUploadSelect) {
                        bean.isSelect = !bean.isSelect
                        adapter.notifyDataSetChanged()

                        val tv_left = findViewById<TextView>(R.id.tv_left)
                        tv_left.text = if (list.all { it.isSelect }) "重置" else "全选"
                    } else {
                        // 99 marks an order queued in the upload service
                        if (bean.upload_status == 99) return@setOnItemChildClickListener
                        // Navigation waits for the server-time load and happens inside its
                        // callback.
                        PublicLogic.loadServerTime(this@SDKLocalListActivity) {
                            // Routes by order status. For 2, upload_status 0 opens the preview and
                            // anything else opens UploadActivity. For -2 the reject screen gets
                            // the series name too, 1 opens auction info with order_type 1, and -3
                            // opens it without order_type. Any other status does nothing.
                            when (bean.status) {
                                2 -> {
                                    val intent =
                                        if (bean.upload_status == 0)
                                            Intent(this@SDKLocalListActivity, UploadPreviewActivity::class.java)
                                        else
                                            Intent(this@SDKLocalListActivity, UploadActivity::class.java)
                                    startActivity(intent.putExtra("order_id", bean.order_id))
                                }
                                -2 -> startActivity(
                                    Intent(this@SDKLocalListActivity, RejectActivity::class.java)
                                        .putExtra("order_id", bean.order_id)
                                        .putExtra("series_name", bean.series_name)
                                )
                                1 -> startActivity(
                                    Intent(
                                        this@SDKLocalListActivity,
                                        AuctionBaseInfoActivity::class.java
                                    )
                                        .putExtra("order_type", 1)
                                        .putExtra("order_id", bean.order_id)
                                )
                                -3 -> startActivity(
                                    Intent(
                                        this@SDKLocalListActivity,
                                        AuctionBaseInfoActivity::class.java
                                    )
                                        .putExtra("order_id", bean.order_id)
                                )
                            }
                        }
                    }
                }
                R.id.checkbox -> {
                    bean.isSelect = !bean.isSelect
                    adapter.notifyDataSetChanged()

                    val tv_left = findViewById<TextView>(R.id.tv_left)
                    tv_left.text = if (list.all { it.isSelect }) "重置" else "全选"
                }
                R.id.button_copy -> {
                    val orderNo = list[position].order_no.toString()
                    val clipboard =
                        getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    clipboard.text = orderNo
                    CommonUtils.showToast(this@SDKLocalListActivity, "已复制到剪切板")
                }
            }

        }
    }

    override fun getContentView(): Int = R.layout.common_eval_sdk_activity_base_list
    override fun onDestroy() {
        // needStop is worked out before unbinding: the service is stopped only if a binder was
        // connected and is not uploading, so uploads in progress keep running. The callback is
        // removed first, so the service no longer calls into this finished screen.
        var needStop = false
        if (status == 2) {
            needStop = binder != null && !binder!!.isUploading
            binder?.unregisterCallback(callback)
            unbindService(connection)
            if (needStop) stopService(Intent(this, UploadService::class.java))
        }
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // Reloads from the database every time the screen comes back into view, for example on
        // return from a detail screen.
        loadData(true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must be read before setTitle, initSearch and init, because all three depend on it.
        status = intent.getIntExtra("status", 0)
        setTitle(OrderBean.getStatusTitle(status))
        // The flag is shared through the companion, so a value left by an earlier instance is
        // cleared here.
        isUploadSelect = false
        initSearch()
        init()
    }

    /**
     * Back first leaves selection mode, and only closes the screen when not selecting.
     */
    override fun onBackPressed() {
        if (isUploadSelect)
            setIsUploadSelect(false)
        else super.onBackPressed()
    }

    private fun initSearch() {
        // The title's search button opens the local search over this status (passed as text).
        findViewById<View>(R.id.ib_right).visibility = View.VISIBLE
        findViewById<View>(R.id.ib_right).setOnClickListener {
            startActivity(Intent(this, SDKLocalListSearchActivity::class.java).putExtra("status", "$status"))
        }
        if (status == 2) {
            findViewById<TextView>(R.id.tv_right).text = "上传"
            findViewById<TextView>(R.id.tv_right).setOnClickListener {
                // An empty list blocks entering selection mode, but leaving it is always allowed.
                if (list.isEmpty() && !isUploadSelect) {
                    CommonUtils.showToast(this, "列表为空")
                    return@setOnClickListener
                }

                setIsUploadSelect(!isUploadSelect)
            }
            findViewById<TextView>(R.id.tv_left).setOnClickListener {
                // The current label decides the action. "全选" selects every visible row and any
                // other text clears them, after which the label flips.
                val isSelect = CommonUtils.getText(findViewById<TextView>(R.id.tv_left)) == "全选"
                if (isUploadSelect) {
                    list.forEach { it.isSelect = isSelect }
                }
                adapter?.notifyDataSetChanged()

                findViewById<TextView>(R.id.tv_left).text = if (isSelect) "重置" else "全选"
            }
        }
    }


    private fun init() {
        // Collects the selected rows from the visible list. It needs at least one selection and a
        // connected binder, and otherwise shows a toast and returns.
        findViewById<Button>(R.id.buttonUpload).setOnClickListener {
            val selected = ArrayList<OrderBean>()
            for (orderBean in list) {
                if (orderBean.isSelect) selected.add(orderBean)
            }
            if (selected.isEmpty()) {
                CommonUtils.showToast(this, "请选择订单")
                return@setOnClickListener
            }
            val binder = this@SDKLocalListActivity.binder
            if (binder == null) {
                CommonUtils.showToast(this@SDKLocalListActivity, "上传初始化失败")
                return@setOnClickListener
            }
            val array = ArrayList<String>()
            for (orderBean in selected) {
                array.add(orderBean.order_id)
            }
            val arg = array.toTypedArray()
            // Rows are marked 99 before the ids go to the service, so they show as queued and
            // ignore row taps. Leaving selection mode afterwards keeps them, since list and
            // allList share the beans.
            for (orderBean in selected) {
                orderBean.upload_status = 99
            }
            binder.upload(*arg)
            setIsUploadSelect(false)
        }
        // Only the status-2 list works with the upload service
        if (status == 2) {
            // The service is both bound and started so it can outlive this binding. onDestroy
            // stops it only when it is idle.
            val intent = Intent(this, UploadService::class.java)
            bindService(intent, connection, BIND_AUTO_CREATE)
            startService(intent)
        }
    }

    private val connection = object : ServiceConnection {
        override fun onServiceDisconnected(name: ComponentName?) {}
        // Rows whose order_id is already in the service's waiting set are marked 99, so uploads
        // queued by an earlier screen show as queued. binder is assigned last, after the callback
        // is registered.
        override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
            val sb = service as? UploadService.UploadBinder
            if (sb == null) {
                CommonUtils.showToast(this@SDKLocalListActivity, "上传初始化失败")
                return
            }
            val waitingOrder = sb.waitingOrder
            for (orderBean in list) {
                if (waitingOrder.contains(orderBean.order_id)) {
                    orderBean.upload_status = 99
                }
            }
            adapter?.notifyDataSetChanged()

            sb.registerCallback(callback)
            binder = sb
        }
    }

    private val callback = object : SimpleUploadCallback() {
        // Removes the finished order from both lists by equality and logs when the visible list
        // lacks it. Once checkFinish reports nothing is left, it broadcasts "homeRefresh" and
        // picks a message by hour: 9 through 19 inclusive (for example 19:45) gets a toast, and
        // 20:00 or 8:59 gets the dialog. Then it leaves selection mode and reloads.
        override fun onSuccess(orderBean: OrderBean) {
            allList.remove(orderBean)
            val removeSuccess = list.remove(orderBean)
            if (!removeSuccess) Log.w("SimpleUploadCallback", "notifyItemRemove: no found ${orderBean.order_id}")
            adapter?.notifyDataSetChanged()
            if (this@SDKLocalListActivity.checkFinish()) {
                sendBroadcast(Intent("homeRefresh"))
                val hour = Calendar.getInstance()[Calendar.HOUR_OF_DAY]
                if (hour >= 9 && hour <= 19) CommonUtils.showToast(
                    this@SDKLocalListActivity,
                    "上传完成"
                ) else {
                    val dialog = CommonDialog(
                        this@SDKLocalListActivity,
                        R.layout.common_eval_sdk_layout_base_dialog
                    )
                    dialog.titleView?.text = "上传完成"
                    dialog.messageView?.text = "超出工作时间(9:00-19:00)的订单，会在工作时间及时处理"
                    dialog.hideNoButton()
                    dialog.yesView?.text = "我知道了"
                    dialog.show2()
                }

                setIsUploadSelect(false)
                loadData(true)
            }
        }

        // Matches by order_id rather than by object, copying the callback bean's upload_status
        // onto every matching bean in both lists. Only rows in the visible list get
        // notifyItemChanged at their index.
        private fun notifyItem(orderBean: OrderBean) {
            for (index in 0 until allList.size) {
                if (allList[index].order_id == orderBean.order_id) {
                    allList[index].upload_status = orderBean.upload_status
                }
            }
            for (index in 0 until list.size) {
                if (list[index].order_id == orderBean.order_id) {
                    list[index].upload_status = orderBean.upload_status
                    adapter?.notifyItemChanged(index)
                }
            }
        }

        override fun onCancel(orderBean: OrderBean) {
            notifyItem(orderBean)
        }

        override fun onError(orderBean: OrderBean, msg: List<Uploader.ErrorInfo>) {
            notifyItem(orderBean)
        }

        override fun onStart(orderBean: OrderBean) {
            notifyItem(orderBean)
        }
    }

    /**
     * Rebuilds the visible list from allList. In selection mode it drops rows with upload_status 2
     * or 99, so statuses [0, 2, 99, 1] leave the 0 and 1 rows, and it clears their selections. It
     * also swaps the title and bottom buttons and resets the left label to "全选".
     */
    private fun setIsUploadSelect(isUploadSelect: Boolean) {
        Companion.isUploadSelect = isUploadSelect
        val buttonUpload = findViewById<Button>(R.id.buttonUpload)
        CommonUtils.setVisible(buttonUpload, Companion.isUploadSelect)
        findViewById<TextView>(R.id.tv_right).setText(if (Companion.isUploadSelect) "取消" else "上传")

        list.clear()
        if (Companion.isUploadSelect)
            list.addAll(allList.filter { it.upload_status != 2 && it.upload_status != 99 })
        else
            list.addAll(allList)
        if (Companion.isUploadSelect) list.forEach { it.isSelect = false }

        adapter?.notifyDataSetChanged()

        CommonUtils.setVisible(findViewById<ImageButton>(R.id.ib_left), !Companion.isUploadSelect)
        CommonUtils.setVisible(findViewById<TextView>(R.id.tv_left), Companion.isUploadSelect)
        findViewById<TextView>(R.id.tv_left).text = "全选"
    }

    /**
     * True when no binder is connected or the binder reports no upload in progress.
     */
    private fun checkFinish() = binder == null || !binder!!.isUploading

    fun cancel(orderId: String) {
        // Does nothing until the service is connected.
        binder?.cancel(orderId)
    }

    companion object {
        // Entry points of the shared click listeners: the title/bottom buttons and the adapter's
        // child-click listener of this screen.
        @JvmStatic fun onUploadModeToggleClick(activity: SDKLocalListActivity, view: View) {
            // Uses performClick so the same listener set in initSearch runs.
            activity.findViewById<View>(R.id.tv_right).performClick()
        }

        @JvmStatic fun onSelectAllClick(activity: SDKLocalListActivity, view: View) {
            activity.findViewById<View>(R.id.tv_left).performClick()
        }

        @JvmStatic fun onUploadButtonClick(activity: SDKLocalListActivity, view: View) {
            activity.findViewById<View>(R.id.buttonUpload).performClick()
        }

        @JvmStatic fun onItemChildClick(activity: SDKLocalListActivity, adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
            // Calls the adapter's registered child-click listener directly, and does nothing if
            // none is set.
            adapter.getOnItemChildClickListener()?.onItemChildClick(adapter, view, position)
        }


        /**
         * A single flag for every instance of this screen, reset in onCreate and changed through
         * setIsUploadSelect.
         */
        var isUploadSelect = false
    }
}
