/*
 * Searches the locally stored orders and opens the matching order's screen on tap. Typing in the
 * search box (debounced) or pressing the keyboard action queries OrderDb.selectSearch with the
 * search text and the status taken from the launching intent. The results go to the base list
 * through loadOk. Tapping a row either toggles its selection, when the list screen is in
 * upload-select mode, or first loads server time and then opens a screen chosen by the order's
 * status. onResume reruns the query, so results reflect changes made on the screens opened from
 * here.
 */
package com.ralrevel.common_eval_sdk.packages.list

import com.chad.library.adapter.base.BaseQuickAdapter
import android.view.View
import android.content.ClipboardManager
import android.content.Intent
import android.os.Bundle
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
import com.ralrevel.common_eval_sdk.ui.DebouncedTextHandler
import com.ralrevel.common_eval_sdk.ui.EditorActionListener
import com.ralrevel.common_eval_sdk.ui.TextChangedWatcher
import com.ralrevel.common_eval_sdk.util.CommonUtils
import kotlinx.android.synthetic.main.common_eval_sdk_activity_search_list.*
import kotlin.jvm.internal.Ref.ObjectRef

/**
 * 搜索页
 */
class SDKLocalListSearchActivity : BaseListActivity<OrderBean>(false) {

    override fun getAdapter(list: ArrayList<*>): SDKLocalListAdapter? {
        return SDKLocalListAdapter(this, list)
    }

    override fun getContentView(): Int {
        return R.layout.common_eval_sdk_activity_search_list
    }
    override fun initRV() {
        // Both the copy button and the whole row must be registered as child click ids, or the
        // child click listener below is not called for them.
        getAdapter()?.addChildClickViewIds(R.id.button_copy, R.id.layout_item)
        getAdapter()?.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                R.id.button_copy -> {
                    val orderNo = list[position].order_no.toString()
                    val clipboard =
                        getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
                    clipboard.text = orderNo
                    CommonUtils.showToast(this, "已复制到剪切板")
                }

                R.id.layout_item -> {
                    val bean = list[position]
                    // SDKLocalListActivity.isUploadSelect is a static flag shared with the list
                    // screen; while it is set, a row tap toggles selection instead of navigating.
                    if (SDKLocalListActivity.isUploadSelect) {
                        bean.isSelect = !bean.isSelect
                        adapter.notifyDataSetChanged()
                        val leftView = findViewById<TextView>(R.id.tv_left)
                        // The left button reads "重置" only when every row in the current results is
                        // selected, and "全选" otherwise.
                        val isAll = list.all { it.isSelect }
                        leftView.text = if (isAll) "重置" else "全选"
                    } else {
                        // Outside selection mode, rows whose upload_status is 99 ignore taps.
                        if (bean.upload_status == 99) return@setOnItemChildClickListener
                        // Navigation happens inside the loadServerTime callback, so it runs only
                        // when that callback is invoked.
                        PublicLogic.loadServerTime(this) {
                            // For status 2, upload_status 0 opens the preview and any other value
                            // opens the upload screen; both get order_id.
                            if (bean.status == 2) {
                                val intent = if (bean.upload_status == 0) {
                                    Intent(this, UploadPreviewActivity::class.java)
                                } else {
                                    Intent(
                                        this,
                                        UploadActivity::class.java
                                    )
                                }
                                startActivity(
                                    intent
                                        .putExtra(
                                            "order_id",
                                            bean.order_id
                                        )
                                )
                            } else if (bean.status == -2) {
                                // A status of -2 opens the reject screen, which also receives
                                // series_name.
                                startActivity(
                                    Intent(
                                        this,
                                        RejectActivity::class.java
                                    )
                                        .putExtra("order_id", bean.order_id)
                                        .putExtra("series_name", bean.series_name)
                                )
                            } else if (bean.status == 1) {
                                // Statuses 1 and -3 both open AuctionBaseInfoActivity, but only
                                // status 1 passes order_type 1; any other status does nothing.
                                startActivity(
                                    Intent(
                                        this,
                                        AuctionBaseInfoActivity::class.java
                                    )
                                        .putExtra("order_type", 1)
                                        .putExtra("order_id", bean.order_id)
                                )
                            } else if (bean.status == -3) {
                                startActivity(
                                    Intent(
                                        this,
                                        AuctionBaseInfoActivity::class.java
                                    )
                                        .putExtra("order_id", bean.order_id)
                                )
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * This is the status filter passed to OrderDb.selectSearch.
     */
    private var status: Int = 0


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The extra arrives as a string and is parsed here; if the extra is missing, the filter is
        // 0.
        status = intent.getStringExtra("status")?.toInt() ?: 0
        init()
    }

    override fun onResume() {
        super.onResume()
        // The query is rerun only if results are already shown and the search text is non-empty,
        // so returning to an idle screen triggers neither a query nor the empty-input toast.
        if (getAdapter() != null && list.isNotEmpty() && CommonUtils.getText(edit_search).length > 0) {
            loadData(true)
        }
    }


    private fun init() {
        edit_search.requestFocus()
        findViewById<TextView>(R.id.button_cancel).setOnClickListener { finish() }
        // A keyboard action resets the list with refresh before querying.
        edit_search.setOnEditorActionListener(EditorActionListener {
            refresh()
            loadData(true)
        })
        // After debouncing, non-empty text runs the query, while cleared text empties the list
        // through loadOk directly, which skips loadData's toast.
        edit_search.addTextChangedListener(TextChangedWatcher(
            DebouncedTextHandler(ObjectRef()) { text: String ->
                if (text.isNotEmpty()) {
                    loadData(true)
                } else {
                    loadOk(true, ArrayList())
                }
            }));
    }

    override fun loadData(isRefresh: Boolean) {
        // With empty input, the refresh indicator is stopped and the user is prompted; no query
        // runs.
        if (CommonUtils.isEmpty(CommonUtils.getText(edit_search))) {
            setRefreshing(false)
            CommonUtils.showToast(this, "请输入搜索内容")
            return
        }
        // Each call fetches the full result set for the current text; isRefresh is passed through
        // unchanged to the base list.
        loadOk(
            isRefresh,
            OrderDb.selectSearch(
                status,
                CommonUtils.getText(edit_search)
            )
        )
    }

    companion object {
        /** "取消" of the search bar, for the shared click listener. */
        @JvmStatic fun onCancelClick(activity: SDKLocalListSearchActivity, view: View) = activity.finish()

        /** Row child tap (shared list listener): the listener this screen set on its adapter. */
        @JvmStatic fun onItemChildClick(activity: SDKLocalListSearchActivity, adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
            // Forwards the tap to the listener installed in initRV; if no listener is set, nothing
            // happens.
            adapter.getOnItemChildClickListener()?.onItemChildClick(adapter, view, position)
        }
    }
}
