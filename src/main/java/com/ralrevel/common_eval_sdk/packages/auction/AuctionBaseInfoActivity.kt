/*
 * Collects the basic facts of an auction order before photos are taken: the VIN (typed on a custom
 * keyboard or read from a driving-licence photo), brand and series, a commercial vehicle category
 * and the parking city. onCreate sets things up in a fixed order: an agreement dialog on first
 * visit, the loading dialog, tabs, click handlers, dealOrderType (which assigns orderBean), the
 * VIN editor and a location request. Every handler reads and writes the shared orderBean, and
 * vehicleType decides the tab styling and which fields are required. On submit, checkParams gates
 * createOrder, whose success path inserts or updates the local order row and then either opens
 * TakePicActivity or returns a result to a preview caller.
 */
package com.ralrevel.common_eval_sdk.packages.auction

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import com.ralrevel.baidulocation.LocationCallBack
import com.ralrevel.common_eval_sdk.Constants
import com.huitong.yunhuipai.R
import com.ralrevel.common_eval_sdk.base.BaseActivity
import com.ralrevel.common_eval_sdk.callback.ErrorCallback
import com.ralrevel.common_eval_sdk.callback.SuccessCallback
import com.ralrevel.common_eval_sdk.city.CityLocator
import com.ralrevel.common_eval_sdk.component.select_car.SelectCarActivity
import com.ralrevel.common_eval_sdk.component.select_city.SelectCityActivity
import com.ralrevel.common_eval_sdk.coroutine.ApiClient.RequestBuilder
import com.ralrevel.common_eval_sdk.busitype.BusiTypeDialog
import com.ralrevel.common_eval_sdk.ui2.LoadingDialog
import com.ralrevel.common_eval_sdk.ext.isEmptyText
import com.ralrevel.common_eval_sdk.ext.isNotEmptyText
import com.ralrevel.common_eval_sdk.ext.setOnClick
import com.ralrevel.common_eval_sdk.ext.setPageTitle
import com.ralrevel.common_eval_sdk.ext.setVisible
import com.ralrevel.ht_auction.utils.showToast
import com.ralrevel.common_eval_sdk.ext.toIntSafely
import com.ralrevel.common_eval_sdk.help.CheckVinHelp
import com.ralrevel.common_eval_sdk.keyboard.CommonKeyBoard
import com.ralrevel.common_eval_sdk.model.OrderBean
import com.ralrevel.common_eval_sdk.model.OrderDb
import com.ralrevel.common_eval_sdk.model.OrderNetBean
import com.ralrevel.common_eval_sdk.model.PhotoDb
import com.ralrevel.common_eval_sdk.model.VideoDb
import com.ralrevel.common_eval_sdk.packages.PublicLogic
import com.ralrevel.common_eval_sdk.packages.list.SDKNetListActivity
import com.ralrevel.common_eval_sdk.packages.take_pic.TakePicActivity
import com.ralrevel.common_eval_sdk.packages.vinscan.utils.MediaHelp
import com.ralrevel.common_eval_sdk.packages.vinscan.utils.VinDrivingLicenseHelp
import com.ralrevel.common_eval_sdk.dialog.CarTypeClickListener as FormSelectClickListener
import com.ralrevel.common_eval_sdk.ui.CommonDialog
import com.ralrevel.common_eval_sdk.ui.IntentResultLauncher
import com.ralrevel.common_eval_sdk.ui.FileSizeFormatter
import com.ralrevel.common_eval_sdk.ui.SdkPreferences
import java.lang.reflect.InvocationTargetException
import kotlinx.android.synthetic.main.common_eval_sdk_activity_baseinfo.*

/**
 * 拍卖订单信息录入页
 *
 * @see BaseActivity
 */
class AuctionBaseInfoActivity : BaseActivity() {

    // Only ever set to null here, in the recognition failure path; the success path hands its
    // result straight to updateImagePath instead of storing it.
    private var drivingLicenseInfo: VinDrivingLicenseHelp.DrivingLicenseInfo? = null
    // Assigned in dealOrderType, either directly or through initData, so it must not be read
    // before onCreate reaches that call. initVinEdit, every picker callback and the location
    // callback all depend on it.
    lateinit var orderBean: OrderBean

    // Created in onCreate before dealOrderType; the recognition callbacks and the VIN lookup show
    // and dismiss it, so neither may fire before that point.
    lateinit var loading: LoadingDialog
    // 1 selects the passenger tab and 2 the commercial tab. A configured 3 offers both tabs and is
    // turned into a concrete 1 or 2 by dealOrderType or initData.
    private var vehicleType = Constants.appConfig.carType
    // Stays null when the VIN is not needed, which is why every handler calls hideKeyboard through
    // a safe call.
    private var commonKeyBoard: CommonKeyBoard? = null
    // Read from EXTRA_FROM_PREVIEW in initData. When true, a successful update of an existing
    // order sets RESULT_OK and finishes instead of opening the photo screen.
    private var isPreview = false
    // Forwarded to TakePicActivity as "from_ocr_path" only when it is non-empty.
    private var ocrSuccessPath = "" // ocr成功的路径
    // Receives the progress of VinDrivingLicenseHelp.identification. start shows the loading
    // dialog, success fills the VIN and the licence image, and failure resets the recognition
    // state.
    private val iViewCallback = object : VinDrivingLicenseHelp.IViewCallback {
        override fun start() {
            loading.showLoading()
        }

        override fun success(drivingLicenseInfo: VinDrivingLicenseHelp.DrivingLicenseInfo) {
            loading.dismissLoading()
            // A null VIN leaves the field unchanged. setSelection(it.length) places the cursor
            // after the last character, so for a 17-character VIN the cursor lands at 17.
            drivingLicenseInfo.vin?.let {
                form_vin.setText(it)
                form_vin.setSelection(it.length)
            }
            // Only a non-empty imagePath overwrites ocrSuccessPath, so a success that returns no
            // path keeps the path from an earlier success.
            if (drivingLicenseInfo.imagePath.isNotEmptyText()) ocrSuccessPath = drivingLicenseInfo.imagePath!!
            updateImagePath(drivingLicenseInfo)
        }

        override fun failure(drivingLicenseInfo: VinDrivingLicenseHelp.DrivingLicenseInfo?, msg: String?) {
            runOnUiThread {
                // Clearing both fields ensures toOrderComplete cannot forward an image from an
                // earlier recognition after this one failed.
                this@AuctionBaseInfoActivity.drivingLicenseInfo = null
                this@AuctionBaseInfoActivity.ocrSuccessPath = ""
                loading.dismissLoading()
                if (msg != null) this@AuctionBaseInfoActivity.showToast(msg)
                // updateImagePath returns at once for null info, so a failure without info leaves
                // the licence view's image as it was.
                updateImagePath(drivingLicenseInfo)
            }
        }


        override fun getActivity() = this@AuctionBaseInfoActivity
    }

    // Defaults to -3, which is also the default when the intent has no ORDER_TYPE. The value 1
    // marks an order built from a passed OrderNetBean or an existing local row: VIN and city are
    // locked, and createOrder and clearOrderInfo take separate branches.
    private var orderType = -3

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.common_eval_sdk_activity_baseinfo)
        setPageTitle("基础信息")
        MediaHelp.init(this)
        // Ticks the page's own agreement box once the first-visit dialog is confirmed, so the user
        // is not asked twice.
        val callback: () -> Unit = { findViewById<CheckBox>(R.id.checkbox).isChecked = true }
        // Holds the class names of screens whose agreement was already accepted; the dialog
        // appears only while this class's name is missing. The null fallback covers a stored value
        // that is absent.
        val prefSet =
                SdkPreferences.INSTANCE.preferences.getStringSet("user_agreement_set", mutableSetOf()) ?: mutableSetOf()
        if (!prefSet.contains(AuctionBaseInfoActivity::class.java.name)) {
            val view = LayoutInflater.from(this).inflate(R.layout.common_eval_sdk_dialog_user_agreenment, null)
            SpanBuilder()
                    .add("使用本服务表明您已同意\n")
                    .add("《星河评估服务协议》", ClickSpan(this, "http://agreement.example/article/evaluation-service", "星河评估服务协议"))
                    .buildAndSetClick(view.findViewById(R.id.tv_agreement))
            val cb = view.findViewById<CheckBox>(R.id.cb_agreement)
            view.findViewById<TextView>(R.id.cb_agreement_desc).setOnClickListener { cb.isChecked = !cb.isChecked }
            val dialog = CommonDialog(this, R.layout.common_eval_sdk_layout_base_dialog)
            dialog.titleView?.text = "提示"
            dialog.cancelable = false
            // When CommonDialog supplies no content layout, it is looked up by id in the dialog's
            // root view; the agreement view then replaces any existing children.
            if (dialog.contentLayout == null && dialog.rootView.findViewById<View>(R.id.ll_dialog_content) != null) {
                dialog.contentLayout = dialog.rootView.findViewById<LinearLayout>(R.id.ll_dialog_content)
            }
            dialog.contentLayout?.run {
                removeAllViews()
                addView(view)
            }
            dialog.prepare()
            dialog.confirmView?.text = "确认"
            dialog.onConfirmListener = View.OnClickListener {
                callback()
                cb.isChecked = true
                // A fresh HashSet is written rather than adding to prefSet, because the set
                // returned by getStringSet must not be modified in place.
                val newSet = HashSet<String>(prefSet)
                newSet.add(AuctionBaseInfoActivity::class.java.name)
                SdkPreferences.INSTANCE.preferences.edit().putStringSet("user_agreement_set", newSet).apply()
            }
            dialog.showDialog()
        }
        // Must exist before the recognition callback or the VIN lookup can run.
        loading = LoadingDialog(this)
        BaseInfoHelper.loadCityBrandData(this)
        // 时间
        PublicLogic.loadServerTime(this)
        // The order of these calls matters. dealOrderType assigns orderBean before initVinEdit
        // reads its brand and series, and initLocation comes last because its callback writes into
        // orderBean.
        initTab()
        initAgreement()
        initClickEvents()
        dealOrderType()
        initVinEdit()
        // The VIN listener is registered again before recognition, even when initVinEdit skipped
        // it because brand and series were already complete, so a changed VIN can be looked up
        // again.
        vehicle_license.setOnClickListener {
            setVinListener()
            VinDrivingLicenseHelp.identification(1, iViewCallback)
        }
        initLocation()
    }

    /**
     * 切换车辆类型标签的样式
     */
    private fun changeTab() {
        // Any value other than 1 takes the commercial branch, which also shows the category field.
        // Callers normalise a configured 3 to 1 or 2 before calling this.
        if (this.vehicleType == 1) {
            form_car_type.visibility = View.GONE
            tv_vehicle_car
                    .setTextColor(resources.getColor(R.color.white))
            tv_vehicle_car
                    .setBackgroundColor(resources.getColor(R.color.colorPrimary_sdk))
            tv_vehicle_busi
                    .setTextColor(resources.getColor(R.color.common_eval_sdk_colorText))
            tv_vehicle_busi
                    .setBackgroundColor(resources.getColor(R.color.white))
        } else {
            form_car_type.visibility = View.VISIBLE
            tv_vehicle_busi
                    .setTextColor(resources.getColor(R.color.white))
            tv_vehicle_busi
                    .setBackgroundColor(resources.getColor(R.color.colorPrimary_sdk))
            tv_vehicle_car
                    .setTextColor(resources.getColor(R.color.common_eval_sdk_colorText))
            tv_vehicle_car
                    .setBackgroundColor(resources.getColor(R.color.white))
        }
    }

    // The when stops at the first failing rule, so at most one toast appears, checked in this
    // order: VIN, brand and series, category (commercial only), city, agreement. For example, with
    // needVin true, an empty VIN and an empty city give only the VIN message. The VIN check tests
    // length only.
    private fun checkParams(): Boolean {
        var msg = ""
        when {
            Constants.appConfig.needVin && form_vin.text.toString().length != 17 -> msg = "请输入17位VIN码"
            form_car.text.toString().isEmpty() -> msg = "请选择品牌车系"
            this.vehicleType == 2 && form_car_type.text.toString().isEmpty() -> msg = "请选择汽车类型"
            form_city.text.toString().isEmpty() -> msg = "请选择车辆停放地"
            !checkbox.isChecked -> msg = "请同意并勾选用户协议"
        }
        if (msg.isNotEmpty()) {
            showToast(msg)
            return false
        }
        return true
    }

    private fun createOrder() {
        // Every value is a String. A null nullable field passed through toString() becomes the
        // text "null", whereas comments falls back to an empty string.
        val map = hashMapOf<String, String>()
        map["userTel"] = Constants.userTel
        map["vin"] = form_vin.text.toString()
        map["cityName"] = orderBean.city_name.toString()
        map["provName"] = orderBean.prov_name.toString()
        map["provinceId"] = orderBean.prov_id.toString()
        map["cityId"] = orderBean.city_id.toString()
        map["comments"] = orderBean.uploader_comments ?: ""
        // Empty for a new order; the id the server returns is stored in the success callback.
        map["orderId"] = orderBean.order_id
        map["lat"] = orderBean.lat.toString()
        map["lng"] = orderBean.lng.toString()
        map["address"] = orderBean.addr.toString()
        // Declares that lat and lng are in the GCJ-02 coordinate system.
        map["axisType"] = "gcj02"
        map["orderNo"] = orderBean.order_no
        map["brandName"] = orderBean.brand_name.toString()
        map["brandId"] = orderBean.brand_id.toString()
        map["seriesId"] = orderBean.series_id.toString()
        map["seriesName"] = orderBean.series_name.toString()
        map["carType"] = orderBean.car_type.toString()
        // There are three success paths. When orderType is 1, the local row is inserted if missing
        // or updated, then the photo screen opens. A new order (empty id) takes orderId and
        // orderNo from the response and status -3, then is inserted or updated. Any other order is
        // only updated and may return to the preview caller.
        BaseInfoHelper.createOrder(this, map, {
            // 更新订单信息
            orderBean.vin = form_vin.text.toString()
            if (orderType == 1) {
                if (OrderDb.selectOne(orderBean.order_id) == null) {
                    if (OrderDb.add(orderBean) > 0) {
                        showToast("订单创建成功")
                        toOrderComplete(orderBean.order_id)
                    } else {
                        showToast("数据库插入失败")
                    }
                } else {
                    if (OrderDb.update(orderBean) > 0) {
                        showToast("订单更新成功")
                        toOrderComplete(orderBean.order_id)
                    } else {
                        showToast("数据库更新失败")
                    }
                }
            } else {
                if (orderBean.order_id.isEmptyText()) {
                    orderBean.order_id = it.optString("orderId")
                    orderBean.order_no = it.optString("orderNo")
                    // A newly created order starts with status -3, the same value used as
                    // orderType's default.
                    orderBean.status = -3
                    if (OrderDb.selectOne(orderBean.order_id) == null) {
                        if (OrderDb.add(orderBean) > 0) {
                            showToast("订单创建成功")
                            toOrderComplete(orderBean.order_id)
                        } else {
                            showToast("数据库插入失败")
                        }
                    } else {
                        if (OrderDb.update(orderBean) > 0) {
                            showToast("订单更新成功")
                            toOrderComplete(orderBean.order_id)
                        } else {
                            showToast("数据库更新失败")
                        }
                    }
                } else {
                    if (OrderDb.update(orderBean) > 0) {
                        showToast("订单更新成功")
                        // When opened from a preview, the caller is told the update succeeded and
                        // the photo screen is skipped.
                        if (isPreview) {
                            setResult(RESULT_OK)
                            finish()
                        } else {
                            toOrderComplete(orderBean.order_id)
                        }
                    } else {
                        showToast("数据库更新失败")
                    }
                }
            }
        }, { code, msg ->
            // 错误码 3501、3502 时删除本地订单并回到订单列表
            if (code == 3501 || code == 3502) {
                OrderDb.delete(orderBean.order_id) // 删除本地数据
                finishAll()
                startActivity(Intent(this, SDKNetListActivity::class.java).putExtra("status", "1"))
            }
            showToast(msg)
        })
    }

    private fun dealOrderType() {
        // A local_status extra of 1 locks the VIN and city inputs and hides the VIN delete
        // control.
        if (intent.getIntExtra(LOCAL_TYPE, 0) == 1) {
            form_vin.disableInput()
            form_city.disableInput()
            form_vin.setDelVisibleOut(false)
        }
        orderType = intent.getIntExtra(ORDER_TYPE, -3)
        if (orderType == 1) {
            vehicle_license.setVisible(false)
            form_vin.disableInput()
            form_city.disableInput()
            form_vin.setDelVisibleOut(false)
            // The "order_id" extra is required here, and the !! throws if it is missing. Without a
            // local row, the order is built from the serialized OrderNetBean, the VIN listener is
            // registered and local_status is set to 1; otherwise the stored row is used.
            if (OrderDb.selectOne(intent.getStringExtra("order_id")!!) == null) {
                setVinListener()
                val orderNetBean = intent.getSerializableExtra(BEAN_ORDERNET) as OrderNetBean
                orderBean = toOrderBean(orderNetBean)
                orderBean.user_id = Constants.userId
                orderBean.local_status = 1
            } else {
                orderBean = OrderDb.selectOne(intent.getStringExtra("order_id")!!)!!
            }
            println(orderBean.toString())
            form_vin.setText(orderBean.vin)
            initVinEditTip()
            form_city.setText(orderBean.city_name)
            form_car.setText(orderBean.series_name)
            form_car_type.setText(orderBean.bus_cartype_name)
            // With both tabs configured (3), the order keeps its own car type. Otherwise the
            // configured type is forced and written back into the order, e.g. config 2 turns an
            // order with car_type 1 into car_type 2.
            if (Constants.appConfig.carType == 3) vehicleType = orderBean.car_type
            else {
                vehicleType = Constants.appConfig.carType
                orderBean.car_type = vehicleType
            }
            changeTab()
        } else {
            // Every orderType other than 1 goes through initData, which handles both new orders
            // and stored local ones.
            initData()
        }
    }

    private fun initAgreement() {
        SpanBuilder()
                .add("使用本服务表明您已同意")
                .add("《星河评估服务协议》", ClickSpan(this, "http://agreement.example/article/evaluation-service", "星河评估服务协议"))
                .buildAndSetClick(findViewById(R.id.tv_agreement))

        // Tapping the agreement text toggles the checkbox.
        findViewById<TextView>(R.id.tv_agreement).setOnClickListener { checkbox.isChecked = !checkbox.isChecked }
    }

    private fun initClickEvents() {
        // resetVehicleInfo returns at once when the tapped tab is already the current type.
        tv_vehicle_car.setOnClick {
            commonKeyBoard?.hideKeyboard()
            resetVehicleInfo(1)
        }
        tv_vehicle_busi.setOnClick {
            commonKeyBoard?.hideKeyboard()
            resetVehicleInfo(2)
        }
        // Missing id extras default to 0. Both the orderBean fields and the visible text are
        // updated so checkParams sees the city.
        form_city.setOnClick {
            commonKeyBoard?.hideKeyboard()
            IntentResultLauncher(this, Intent(this, SelectCityActivity::class.java)).apply {
                resultCallback = {
                    orderBean.prov_id = it.getIntExtra("prov_id", 0)
                    orderBean.prov_name = it.getStringExtra("prov_name")
                    orderBean.city_id = it.getIntExtra("city_id", 0)
                    orderBean.city_name = it.getStringExtra("city_name")
                    form_city.setText(it.getStringExtra("city_name"))
                }
            }.launch()
        }
        // The picker receives mode 1 and the current vehicleType. Its string ids are converted to
        // Int, and only brand and series change; the category is left as it is.
        form_car.setOnClick {
            commonKeyBoard?.hideKeyboard()
            IntentResultLauncher(
                    this, Intent(this, SelectCarActivity::class.java)
                    .putExtra("mode", 1)
                    .putExtra("car_type", this.vehicleType)
            ).apply {
                resultCallback = {
                    orderBean.brand_id = it.getStringExtra("brand_id")?.toIntSafely()
                    orderBean.brand_name = it.getStringExtra("brand_name")
                    orderBean.series_id = it.getStringExtra("series_id")?.toIntSafely()
                    orderBean.series_name = it.getStringExtra("series_name")
                    form_car.setText(orderBean.series_name)
                }
            }.launch()
        }
        // The keyboard is hidden first; an order is submitted only when every check in checkParams
        // passes.
        btn_next.setOnClick {
            commonKeyBoard?.hideKeyboard()
            if (checkParams()) {
                createOrder()
            }
        }
    }

    // With an "order_id" extra, the order is loaded from the database, and the !! throws if no row
    // exists. Otherwise a new order is built whose car_type maps a configured 3 to 1. Either way
    // vehicleType is then taken from the order, so a new order under config 3 opens on the
    // passenger tab.
    private fun initData() {
        initVinEditTip() // 初始化vin输入提示
        isPreview = intent.getBooleanExtra(EXTRA_FROM_PREVIEW, false)
        if (isPreview) btn_next.text = "完成"
        if (isPreview) ll_vehicle_type.setVisible(false)
        if (intent.hasExtra("order_id")) {
            orderBean = OrderDb.selectOne(intent.getStringExtra("order_id")!!)!!
            println(orderBean.toString())
            form_city.setText(orderBean.city_name)
            form_vin.setText(orderBean.vin)
            initVinEditTip()
            form_car.setText(orderBean.series_name)
            // The category text is restored only for commercial orders.
            if (orderBean.car_type == 2)
                form_car_type.setText(orderBean.bus_cartype_name)
        } else { // 新订单
            orderBean = OrderBean()
            orderBean.user_id = Constants.userId
            orderBean.car_type = if (this.vehicleType == 3) 1 else vehicleType
        }
        this.vehicleType = orderBean.car_type
        changeTab()
    }

    /**
     * 初始化tab
     */
    private fun initTab() {
        // The tab row is shown only when both types are configured. Categories are fetched for any
        // configuration that can be commercial, that is, anything but 1.
        ll_vehicle_type.setVisible(Constants.appConfig.carType == 3)
        if (Constants.appConfig.carType != 1) {
            BaseInfoHelper.getCommercialVehicleType(this) {
                initFrom(it)
            }
        }
    }

    // The parameter shadows the vehicleType field and holds the category list. Picking the same
    // name only closes the picker. Picking a different name while photos or videos exist asks for
    // confirmation first, then clears that media and applies the choice. An empty field or no
    // media applies it directly. For example, with "A" shown, picking "B" with 3 photos opens the
    // dialog.
    private fun initFrom(vehicleType: List<BusiTypeBean>) {
        val onCancel: (View) -> Unit = { commonKeyBoard?.hideKeyboard() }
        val onSuccess: (BusiTypeBean, BusiTypeDialog) -> Unit = { item, dialog ->
            if (form_car_type.text.toString().isNotEmpty()) {
                if (form_car_type.text.toString() == item.name) {
                    dialog.close()
                } else {
                    val count = PhotoDb.count(orderBean.order_id) + VideoDb.count(orderBean.order_id)
                    if (count > 0) {
                        CommonDialog.create(this).apply {
                            cancelable = false
                            titleView?.visibility = View.GONE
                            messageView?.text = "更改车型类别，照片/视频需重新拍摄，请确认是否修改"
                            // Cancelling closes the picker and keeps the current category and
                            // media.
                            onCancelListener = View.OnClickListener { dialog.close() }
                            onConfirmListener = View.OnClickListener {
                                // 清除照片视频
                                (FileSizeFormatter.executor.value as java.util.concurrent.Executor).execute(FileSizeFormatter.ClearOrderTask(orderBean.order_id))
                                selectFromSuccess(item, dialog)
                            }
                        }.showDialog()
                    } else {
                        selectFromSuccess(item, dialog)
                    }
                }
            } else {
                selectFromSuccess(item, dialog)
            }
        }
        form_car_type.setOnClickListener(FormSelectClickListener(vehicleType, this, form_car_type, BusiTypeDialog(this, vehicleType).apply { title = "车型类别" }, onCancel, onSuccess))
    }

    // Writes the chosen category's id and name into orderBean as well as the field, then closes
    // the picker.
    private fun selectFromSuccess(item: BusiTypeBean, dialog: BusiTypeDialog) {
        form_car_type.setText(item.name)
        orderBean.bus_cartype_id = item.id
        orderBean.bus_cartype_name = item.name
        dialog.close()
    }

    /**
     * 初始化vin控制器
     */
    private fun initVinEdit() {
        // When no VIN is needed, no keyboard is created and no VIN listener is set; checkParams
        // also skips the VIN rule in this case.
        if (!Constants.appConfig.needVin) {
            tv_vin_tip.visibility = View.GONE
            form_vin.visibility = View.GONE
            return
        }
        val keyBoard = CommonKeyBoard(this)
        // Registers the VIN's inner EditText with the custom keyboard under type 2.
        keyBoard.editorTypes.putAll(arrayOf(form_vin.textView as EditText to 2))
        // 禁止输入框获取焦点时弹出系统软键盘
        for ((editText, _) in keyBoard.editorTypes) {
            // setShowSoftInputOnFocus is found by reflection and called with false. Only the three
            // listed exceptions are caught and logged, so any other failure propagates.
            try {
                val method = editText!!.javaClass.getMethod(
                        "setShowSoftInputOnFocus",
                        Boolean::class.javaPrimitiveType
                )
                method.isAccessible = true
                method.invoke(editText, false)
            } catch (e: IllegalAccessException) {
                e.printStackTrace()
            } catch (e: InvocationTargetException) {
                e.printStackTrace()
            } catch (e: NoSuchMethodException) {
                e.printStackTrace()
            }
        }
        // Published only after setup, so handlers that run earlier see null and skip hideKeyboard.
        commonKeyBoard = keyBoard
        // 已有完整的品牌车系信息时不再监听vin
        if ((orderBean.series_id ?: 0) > 0 && !orderBean.series_name.isNullOrBlank()
                && (orderBean.brand_id ?: 0) > 0 && !orderBean.brand_name.isNullOrBlank()) {
            return
        }
        // Reached only when brand or series is incomplete. An order that already has positive ids
        // and non-blank names gets no listener here, so retyping its VIN does not overwrite them.
        setVinListener()
    }

    /**
     * 监听vin输入，满17位时识别品牌车系
     */
    private fun setVinListener() {
        // Each change updates the counter with the typed and remaining counts; 10 characters gives
        // 10 and 7. At exactly 17 characters the VIN is looked up. Success writes brand and series
        // into orderBean and the field, while failure only dismisses the loading dialog.
        form_vin.setOnVinChangedListener { vin ->
            val length = vin.length
            tv_vin_tip.text = getString(R.string.vin_tip, length, 17 - length)
            if (length == 17) {
                loading.showLoading()
                CheckVinHelp.identifyVin(this, vin, {
                    loading.dismissLoading()
                    orderBean.series_id = it.seriesId
                    orderBean.series_name = it.seriesName
                    orderBean.brand_id = it.brandId
                    orderBean.brand_name = it.brandName
                    form_car.setText(it.seriesName)
                }, {
                    loading.dismissLoading()
                })
            }
        }
    }

    // Used after the VIN is set programmatically, so the counter matches the loaded text. A stored
    // 17-character VIN shows 17 and 0.
    private fun initVinEditTip() {
        tv_vin_tip.text = getString(
                R.string.vin_tip,
                form_vin.text.toString().length,
                17 - form_vin.text.toString().length
        )
    }

    // The same lambda serves both the success and error adapters. The coordinates are ignored, and
    // a null address or an unmatched city changes nothing. A matched city overwrites whatever city
    // the order already had, including one loaded from the database.
    private fun initLocation() {
        val callback: (LocationCallBack.Address?, Double, Double) -> Unit = { address, _, _ ->
            if (address != null) {
                val city = CityLocator.findCity(this, address.city)
                city?.let {
                    orderBean.prov_id = it.provinceId.toIntSafely()
                    orderBean.prov_name = it.provinceName
                    orderBean.city_id = it.cityId.toIntSafely()
                    orderBean.city_name = it.cityName
                    form_city.setText(city.cityName)
                }
            }
        }
        RequestBuilder("api/app/v1/loan/locationCity").apply {
            onError = ErrorCallback(callback)
            onSuccess = SuccessCallback(this@AuctionBaseInfoActivity, callback)
        }.enqueueGet()
    }


    /**
     * 更新图片路径
     *
     * @param drivingLicenseInfo ocr结果
     */
    private fun updateImagePath(drivingLicenseInfo: VinDrivingLicenseHelp.DrivingLicenseInfo?) {
        // No info means nothing is shown or replaced.
        if (drivingLicenseInfo == null) {
            return
        }
        // Only imageUrl is shown in the licence view; the local imagePath is kept separately in
        // ocrSuccessPath.
        if (drivingLicenseInfo.imageUrl.isNotEmptyText()) vehicle_license.setImagePath(drivingLicenseInfo.imageUrl)
    }

    /**
     * 跳转拍照页面
     *
     * @param orderId 订单id
     */
    private fun toOrderComplete(orderId: String) {
        // This activity is not finished here, so returning from the photo screen comes back to
        // this form.
        val bundle = Bundle()
        bundle.putString("order_id", orderId)
        if (ocrSuccessPath.isNotEmpty()) bundle.putString("from_ocr_path", ocrSuccessPath)
        val intent = Intent(this, TakePicActivity::class.java)
        intent.putExtras(bundle)
        startActivity(intent)
    }

    /**
     * 将网络订单转换为本地订单模型
     */
    fun toOrderBean(orderNetBean: OrderNetBean): OrderBean {
        val orderBean = OrderBean()
        orderBean.series_name = orderNetBean.seriesName
        orderBean.addr = orderNetBean.address
        orderBean.city_name = orderNetBean.city
        orderBean.img_url = orderNetBean.imgPath
        orderBean.status = orderNetBean.status
        orderBean.order_id = orderNetBean.orderId
        orderBean.order_no = orderNetBean.orderNo
        orderBean.vin = orderNetBean.vin
        orderBean.prov_id = orderNetBean.provId.toIntOrNull()
        orderBean.city_id = orderNetBean.cityId.toIntOrNull()
        orderBean.car_type = orderNetBean.carType.toIntOrNull() ?: 1
        orderBean.series_id = orderNetBean.seriesId.toIntOrNull()
        orderBean.brand_id = orderNetBean.brandId.toIntOrNull()
        return orderBean
    }

    /**
     * 切换车辆类型，1 乘用车，2 商用车
     */
    private fun resetVehicleInfo(type: Int) {
        // Existing data is any stored photo or video for this order, or any non-blank form field.
        // With data, the switch waits for confirmation and nothing changes if the dialog is not
        // confirmed; without data, it switches at once.
        if (type == vehicleType) return
        // 判断是否录入
        val hasData = (PhotoDb.count(orderBean.order_id) + VideoDb.count(orderBean.order_id) > 0)
                || (form_vin.text.toString().trim().isNotEmpty())
                || (form_car.text.toString().trim { it <= ' ' }.isNotEmpty())
                || (form_car_type.text.toString().trim { it <= ' ' }.isNotEmpty())
                || (form_city.text.toString().trim { it <= ' ' }.isNotEmpty())
        // 录入数据
        if (hasData) {
            val dialog = CommonDialog.create(this)
            dialog.cancelable = false
            dialog.titleView?.visibility = View.GONE
            dialog.messageView?.text = "车辆信息将清空，确定离开该界面？"
            dialog.onConfirmListener = View.OnClickListener {
                vehicleType = type
                orderBean.car_type = type
                clearOrderInfo()
            }
            dialog.showDialog()
            return
        }
        vehicleType = type
        orderBean.car_type = type
        clearOrderInfo()
    }

    // For orderType 1 the locked field texts are kept, but the tab still changes and the media is
    // still cleared. Otherwise only the visible texts are emptied, not orderBean's values, so
    // checkParams forces the user to pick again.
    private fun clearOrderInfo() {
        if (orderType != 1) {
            form_vin.setText("")
            form_city.setText("")
            form_car.setText("")
            form_car_type.setText("")
        }
        changeTab()
        // 后台删除该订单的照片和视频
        (FileSizeFormatter.executor.value as java.util.concurrent.Executor).execute(FileSizeFormatter.ClearOrderTask(orderBean.order_id))
    }

    // Changing this after onCreate switches which branch createOrder and clearOrderInfo take.
    fun setOrderType(type: Int) {
        orderType = type
    }

    fun getOrderType() = orderType

    companion object {
        // Entry points of the shared click listeners, callback adapter and task runnable: the
        // same steps as this screen's own handlers.
        @JvmStatic fun onOcrClick(activity: AuctionBaseInfoActivity, view: View) {
            // Same steps as tapping the licence view.
            activity.setVinListener()
            VinDrivingLicenseHelp.identification(1, activity.iViewCallback)
        }

        @JvmStatic fun onAgreementClick(activity: AuctionBaseInfoActivity, view: View) {
            // Same toggle as tapping the agreement text.
            activity.checkbox.isChecked = !activity.checkbox.isChecked
        }

        /** The located city fills the form's city (an unknown city leaves it as it is). */
        @JvmStatic fun onLocationResult(activity: AuctionBaseInfoActivity, address: LocationCallBack.Address?, lng: Double, lat: Double) {
            // The elvis return exits when the address is null or no city matches; the coordinates
            // are not used.
            val city = address?.let { CityLocator.findCity(activity, it.city) } ?: return
            activity.orderBean.prov_id = city.provinceId.toIntSafely()
            activity.orderBean.prov_name = city.provinceName
            activity.orderBean.city_id = city.cityId.toIntSafely()
            activity.orderBean.city_name = city.cityName
            activity.form_city.setText(city.cityName)
        }

        /** Licence recognition failed: the OCR state is cleared and the message shown. */
        @JvmStatic fun onFailureUi(activity: AuctionBaseInfoActivity, msg: String?, info: VinDrivingLicenseHelp.DrivingLicenseInfo?) =
            activity.iViewCallback.failure(info, msg)


        /**
         * Intent extra keys read by dealOrderType and initData. LOCAL_TYPE's value is
         * "local_status", while ORDER_TYPE selects the orderType branch.
         */
        const val EXTRA_FROM_PREVIEW = "from_preview"
        const val BEAN_ORDERNET = "OrderNetBean"
        const val LOCAL_TYPE = "local_status"
        const val ORDER_TYPE = "order_type"


    }
}
