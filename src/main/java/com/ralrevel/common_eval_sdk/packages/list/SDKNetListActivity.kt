/*
 * Shows a paged, searchable list of orders fetched from the server for the status passed in the
 * intent, and sends each tapped row to a screen chosen by that row's status. The status, page and
 * searchKey fields are shared state read by every request, so a search or refresh changes them
 * first and then calls loadData. loadData fetches one page, fills OrderNetBean objects field by
 * field from the JSON by reflection, and passes them through dealTODO to loadOk. Only for status 1
 * are local photo paths attached, the list reloaded on every onResume, and a pushed order_id
 * checked against the server.
 */
package com.ralrevel.common_eval_sdk.packages.list

import com.chad.library.adapter.base.BaseQuickAdapter
import android.content.ClipboardManager
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.huitong.yunhuipai.R
import com.ralrevel.common_eval_sdk.n4.BaseListActivity
import com.ralrevel.common_eval_sdk.component.SDKWebActivity
import com.ralrevel.common_eval_sdk.coroutine.ApiClient
import com.ralrevel.common_eval_sdk.ui2.LoadingDialog
import com.ralrevel.common_eval_sdk.model.BaseModel
import com.ralrevel.common_eval_sdk.model.OrderBean
import com.ralrevel.common_eval_sdk.model.OrderDb
import com.ralrevel.common_eval_sdk.model.OrderNetBean
import com.ralrevel.common_eval_sdk.model.PhotoDb
import com.ralrevel.common_eval_sdk.packages.auction.AuctionBaseInfoActivity
import com.ralrevel.common_eval_sdk.packages.preview.UploadPreviewActivity
import com.ralrevel.common_eval_sdk.packages.reject.RejectActivity
import com.ralrevel.common_eval_sdk.packages.upload.UploadActivity
import com.ralrevel.common_eval_sdk.util.FragmentUtils
import com.ralrevel.common_eval_sdk.util.click
import com.ralrevel.common_eval_sdk.util.isValidValue
import com.ralrevel.common_eval_sdk.util.runAsync
import com.ralrevel.ht_auction.utils.toast
import kotlinx.android.synthetic.main.common_eval_sdk_activity_net_list.*
import kotlin.math.abs

class SDKNetListActivity : BaseListActivity<OrderNetBean>() {
    /**
     * Sent as the request "type", and picks which value the copy button copies; 1 is the default,
     * and -1 is the value used when this screen opens itself from the right-hand button.
     */
    private var status: Int = 1
    /**
     * Next page number to request; it is reset to 1 on refresh and advanced only after a page
     * parses.
     */
    private var page: Int = 1
    private var searchKey: String = ""
    lateinit var loading: LoadingDialog
    /**
     * Empty when the intent has no "order_id", and handlePushTodoStatus then does nothing.
     */
    private val orderId by lazy { intent.getStringExtra("order_id") ?: "" }

    override fun getContentView(): Int {
        return R.layout.common_eval_sdk_activity_net_list
    }

    override fun initRV() {
        adapter?.setOnItemClickListener { _, _, position ->
            val bean = list[position]
            when (bean.status) {
                -2 -> {
                    startActivity(
                        Intent(this, RejectActivity::class.java)
                            .putExtra("order_id", bean.orderId)
                            .putExtra("series_name", bean.seriesName)
                            .putExtra("order_no",bean.orderNo)
                    )
                }
                1 -> {
                    // The local record decides the target: a missing record (null is never equal
                    // to 2) or any status other than 2 goes through the server check first.
                    val orderBean = OrderDb.selectOne(bean.orderId)
                    when {
                        orderBean?.status != 2 -> {
                            getTodoStatus(bean.orderId) {
                                startActivity(
                                    Intent(this, AuctionBaseInfoActivity::class.java)
                                        .putExtra("order_type", 1)
                                        .putExtra("order_id", bean.orderId)
                                        .putExtra("OrderNetBean", bean)
                                )

                            }
                        }
                        // The smart cast holds here because the first branch already took every
                        // null record.
                        orderBean.upload_status == 0 -> {
                            startActivity(
                                Intent(this, UploadPreviewActivity::class.java)
                                    .putExtra("order_id", orderBean.order_id)
                            )
                        }
                        else -> {
                            startActivity(
                                Intent(this, UploadActivity::class.java)
                                    .putExtra("order_id", orderBean.order_id)
                            )
                        }
                    }
                }
                3, 4 -> {
                    // A status 3 or 4 row without a path ignores the tap.
                    if (bean.path.isNullOrBlank())
                        return@setOnItemClickListener
                    startActivity(
                        Intent(this, SDKWebActivity::class.java)
                            .putExtra("url", bean.path)
                            .putExtra("name", OrderBean.getStatusName(bean.status))
                            .putExtra("order_no", bean.orderNo)
                    )
                }
            }
        }
        // Child clicks reach the listener below only for the ids registered here.
        adapter?.addChildClickViewIds(R.id.button_copy)
        adapter?.addChildClickViewIds(R.id.tv_subscribe)
        adapter?.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                R.id.button_copy -> {
                    val clipboard: ClipboardManager =
                        if (status != 1 && status != -1) {
                            (list[position] as OrderNetBean).orderNo
                        } else {
                            (list[position] as OrderNetBean).vehicleNumber
                        }
                            .run {
                                getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
                            }
                    // Rows on the status 1 and -1 lists copy the vehicle number; rows on every
                    // other list copy the order number.
                    clipboard.text = if (status != 1 && status != -1) {
                        (list[position] as OrderNetBean).orderNo
                    } else {
                        (list[position] as OrderNetBean).vehicleNumber
                    }
                    toast("已复制到剪切板")
                }
                R.id.tv_subscribe -> {
                    // The extra is null when the item at that position is not an OrderNetBean.
                    startActivity(
                        Intent(this, SDKAppointmentActivity::class.java)
                            .putExtra(
                                "eval_id",
                                (adapter.getItem(position) as? OrderNetBean)?.orderId
                            )
                    )
                }
            }
        }
    }

    override fun getAdapter(list: ArrayList<*>) = SDKNetListAdapter(this, list)

    override fun loadData(isRefresh: Boolean) {
        // Example: a refresh requests pageNo 1, and success makes page 2, so the next load-more
        // asks for pageNo 2; after a failure page is unchanged and the same page is asked for
        // again.
        if (isRefresh) page = 1
        runAsync {
            val request = ApiClient.RequestBuilder("api/app/v1/loan/getOrderInfoList")
            request.params["type"] = status.toString()
            request.params["searchKeyword"] = searchKey
            request.params["pageSize"] = "10"
            request.params["pageNo"] = page.toString()
            request.withError { _, errorMsg, _ ->
                loadError(isRefresh)
                // A failed load-more only calls loadError, while a failed refresh also shows the
                // server message.
                if (isRefresh) toast(errorMsg)
            }
            request.withSuccess {
                val d = BaseModel(it)
                if (d.isSuccess(this)) {
                    // A reply with no "list" array falls through to the parse-error toast and
                    // loadError.
                    val list = FragmentUtils.parseObject(d.data)?.optJSONArray("list")
                    if (list != null) {
                        val beans = ArrayList<OrderNetBean>()
                        // 基本类型直接取值，其余类型按字段反射赋值
                        val isObject = when (OrderNetBean::class.java.name) {
                            "java.lang.Integer", "java.lang.Float", "java.lang.Boolean",
                            "java.lang.Long", "java.lang.Double", "java.lang.String" -> false
                            else -> true
                        }
                        for (i in 0 until list.length()) {
                            if (isObject) {
                                val json = list.optJSONObject(i)
                                val o = OrderNetBean::class.java.newInstance()
                                if (json != null) {
                                    // Each declared field is looked up by its own name in the JSON
                                    // object; getString throws for a missing key, and the catch
                                    // leaves the field at its default.
                                    for (field in OrderNetBean::class.java.declaredFields) {
                                        field.isAccessible = true
                                        try {
                                            val type = field.type.simpleName
                                            val s = json.getString(field.name)
                                            // Numeric text is parsed as a double first, so "3.7"
                                            // becomes 3 for int and long fields; for booleans "1"
                                            // gives true, and other text uses toBoolean, so only
                                            // "true" in any case is true.
                                            when (type) {
                                                "String" -> if (s.isValidValue()) field.set(o, s)
                                                "double", "Double" -> if (s.isValidValue()) field.set(o, s.toDouble())
                                                "int", "Integer" -> if (s.isValidValue()) field.set(o, s.toDouble().toInt())
                                                "long", "Long" -> if (s.isValidValue()) field.set(o, s.toDouble().toLong())
                                                "boolean", "Boolean" -> if (s.isValidValue()) field.set(o, if (s == "1") true else s.toBoolean())
                                                "float", "Float" -> if (s.isValidValue()) field.set(o, s.toFloat())
                                            }
                                        } catch (e: Exception) {
                                            // 无法解析的字段保持默认值
                                        }
                                    }
                                }
                                beans.add(o)
                            } else {
                                beans.add(list.opt(i) as OrderNetBean)
                            }
                        }
                        // page advances only after dealTODO and loadOk have taken this page.
                        dealTODO(isRefresh, beans)
                        page++
                        return@withSuccess
                    }
                    toast("数据解析出错")
                }
                loadError(isRefresh)
            }
            request.enqueueGet()
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        loading = LoadingDialog(this)
        // The status extra arrives as a string; when it is absent the default 1 is used, and
        // non-numeric text makes toInt throw.
        status = intent.getStringExtra("status")?.toInt() ?: 1
        this.title = OrderBean.getStatusTitle(status)
        et_search.hint = OrderBean.getStatusSearchName(status)
        initSearch()
        // Status 1 skips the load here because onResume, which follows onCreate, loads it; every
        // other status loads once here.
        refresh()
        if (status != 1)
            loadData(true)
        if (status == 1) {
            handlePushTodoStatus()
        }
    }

    override fun onResume() {
        super.onResume()
        if (status == 1) {
            loadData(true)
        }
    }

    /**
     * A null callback means a successful check does nothing, while a failed check still closes the
     * screen.
     */
    private fun handlePushTodoStatus() {
        if (orderId.isNotEmpty()) {
            getTodoStatus(orderId)
        }
    }

    /**
     * A server reply that is not a success finishes this activity; network errors are ignored, and
     * the callback runs only on success.
     */
    private fun getTodoStatus(order_id: String, callback: (() -> Unit)? = null) {
        runAsync {
            val request = ApiClient.RequestBuilder("api/app/v1/loan/judgeMessage")
            request.params["id"] = order_id
            request.withError { _, _, _ -> }
            request.withSuccess {
                val d = BaseModel(it)
                if (d.isSuccess(this)) {
                    callback?.invoke()
                } else {
                    finish()
                }
            }
            request.enqueueGet()
        }

    }


    /**
     * Status 1 rows take the local path of the first photo in category "67", or in category "122"
     * if there is none; rows with neither keep their imgPath.
     */
    private fun dealTODO(init: Boolean, list: List<OrderNetBean>) {
        if (status == 1)
            list.forEach {
                var image = PhotoDb.select(it.orderId).filter { p -> p.category_id == "67" }
                if (image.isEmpty()) {
                    image = PhotoDb.select(it.orderId).filter { p -> p.category_id == "122" }
                    if (image.isEmpty()) return@forEach
                }
                it.imgPath = image[0].local_path
            }
        loadOk(init, list)
    }


    private fun initSearch() {
        et_search.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // The clear icon is shown only while the field holds text.
                iv_del.visibility = if (s.toString().isNotEmpty()) View.VISIBLE else View.GONE
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }
        })

        et_search.setOnEditorActionListener { _, actionId: Int, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // The search key changes only when the keyboard's search action is pressed, not
                // while typing.
                searchKey = et_search.text.toString()
                loadData(true)
                return@setOnEditorActionListener true
            }
            false
        }

        var showKeyBoard = false
        ViewCompat.setOnApplyWindowInsetsListener(window.decorView) { _, insets ->
            val systemBarsInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            val imeInsets = insets.getInsets(WindowInsetsCompat.Type.ime())

            // 计算键盘高度：IME可见高度 - 系统栏可见高度
            val keyboardHeight = abs(imeInsets.bottom - imeInsets.top) - abs(systemBarsInsets.bottom - systemBarsInsets.top)
            // 判断键盘是否显示
            showKeyBoard = keyboardHeight > 10

            // Closing the keyboard while the focused search field is blank clears the search and
            // reloads from page 1.
            if (et_search.hasFocus() && !showKeyBoard && et_search.text.toString()
                    .isBlank()
            ) {
                searchKey = ""
                loadData(true)
            }
            insets
        }

        iv_del.setOnClickListener {
            et_search.setText(null)
            // A reload happens here only when the keyboard is hidden; otherwise it is left to the
            // insets listener, which reloads once the keyboard hides while the field keeps focus.
            if (!showKeyBoard && et_search.text.toString().isBlank()) {
                searchKey = ""
                loadData(true)
            }
        }

        if (status == 1) {
            // Only the status 1 list gets this button, which opens this same screen with status
            // "-1".
            tv_right.text = "已关闭"
            tv_right.click {
                startActivity(
                    Intent(this, SDKNetListActivity::class.java).putExtra("status", "-1")
                )
            }
        }
    }

    companion object {
        // Entry points of the shared list callbacks: they run the listeners this screen set on the adapter.
        @JvmStatic fun onListItemClick(activity: SDKNetListActivity, adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
            // When no listener has been set, the safe call does nothing.
            adapter.getOnItemClickListener()?.onItemClick(adapter, view, position)
        }

        @JvmStatic fun onChildClick(activity: SDKNetListActivity, adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
            // Works the same way for child views, so only the ids registered in initRV ever reach
            // a handler.
            adapter.getOnItemChildClickListener()?.onItemChildClick(adapter, view, position)
        }
    }
}
