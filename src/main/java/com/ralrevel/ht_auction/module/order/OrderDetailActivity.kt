/*
 * Shows one auction order's detail screen and lets the user edit and save the pickup details:
 * contact name, phone, ID card, pickup time, photos and receive address. Loading is launched
 * through RefreshUiCoroutine, and the show and edit methods here fill the views from an
 * OrderDetailInfo. Three pieces of shared state tie the steps together. editCount (stored in
 * saveClickCount) decides between read and edit mode, selectedAddress holds the address last
 * shown, and pictureUrls holds the photo entries that the list displays, the uploader rewrites and
 * the submitter sends. The first save click switches to edit mode. Later clicks confirm a changed
 * address, upload local photos and only then post the form, whose reply goes to
 * OrderStatusCollector.
 */
package com.ralrevel.ht_auction.module.order

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.ralrevel.common_eval_sdk.common.AppExt
import com.ralrevel.common_eval_sdk.log.LogConfig
import com.ralrevel.common_eval_sdk.http.ConfirmDatePickerClickListener
import com.ralrevel.common_eval_sdk.http.DismissClickListener
import com.ralrevel.common_eval_sdk.http.HttpKt
import com.ralrevel.common_eval_sdk.http.RecyclerViewUtils
import com.ralrevel.common_eval_sdk.input.KeyboardUtils
import com.ralrevel.common_eval_sdk.model.OrderBean
import com.ralrevel.common_eval_sdk.model.PhotoBean
import com.ralrevel.common_eval_sdk.order.AddressResultCallback
import com.ralrevel.common_eval_sdk.order.AddressResultFilter
import com.ralrevel.common_eval_sdk.orderdetail.MinioUploadStrategy
import com.ralrevel.common_eval_sdk.orderdetail.OrderAlertAction
import com.ralrevel.common_eval_sdk.orderdetail.PicListSetup
import com.ralrevel.common_eval_sdk.orderdetail.PopupDismissListener
import com.ralrevel.common_eval_sdk.orderdetail.PackageListSetup
import com.ralrevel.common_eval_sdk.orderdetail.RefreshUiCoroutine
import com.ralrevel.common_eval_sdk.packages.upload.uploader.IUploadStrategy
import com.ralrevel.common_eval_sdk.packages.upload.uploader.UploadItem
import com.ralrevel.common_eval_sdk.file.FileHelper
import com.ralrevel.common_eval_sdk.padding.hide
import com.ralrevel.common_eval_sdk.padding.setDebouncedClickListener
import com.ralrevel.common_eval_sdk.padding.show
import com.drake.brv.utils.setup
import com.ralrevel.common_eval_sdk.result.ResultStarter
import com.ralrevel.common_eval_sdk.rx.RxConsumers
import com.ralrevel.common_eval_sdk.util.CommonUtils
import com.ralrevel.ht_auction.module.mine.AddressListActivity
import com.ralrevel.ht_auction.module.mine.data.MineAddress
import com.ralrevel.ht_auction.module.order.data.OrderDetailInfo
import com.ralrevel.ht_auction.module.order.data.ReceivePerson
import com.ralrevel.ht_auction.ui.CustomMaxDateWheelDatePicker
import com.ralrevel.ht_auction.utils.AppUtils
import com.ralrevel.ht_auction.utils.ToastUtils
import com.huitong.yunhuipai.R
import java.io.File

class OrderDetailActivity : AppCompatActivity(R.layout.activity_order_detail) {
    /**
     * Views come from the layout set in the constructor. The factory throws if any required view
     * ID is absent from it.
     */
    val binding by CommonUtils.viewBinding(this, ActivityBindingFactory())
    /**
     * Sent as auction_order_id when the form is posted. It is also set as the PhotoBean order_id
     * and OrderBean vin of every upload, and read by OrderStatusCollector for the pay request.
     */
    @JvmField var auctionOrderId = ""
    /** [editCount] under the name the loader (reset on each load) and the receipt button read. */
    @JvmField var saveClickCount = 0
    /**
     * In edit mode the list ends with one blank entry. Local paths are replaced in place by upload
     * keys, and blanks are filtered out before counting or sending.
     */
    @JvmField val pictureUrls = arrayListOf<String>()
    /**
     * The field holds the Lazy itself, so readers use .value; the formatter is built on first
     * access and then reused.
     */
    @JvmField val dateFormat = lazy(DateFormatterProvider)


    /**
     * Overwritten on every updateAddressView call, even with null. Read by the address click, the
     * save-click comparison and the submitted collect_cart_id.
     */
    private var selectedAddress: MineAddress? = null
    /**
     * Only non-blank entries are sent, serialized to JSON as pay_file_info.
     */
    @JvmField val proofUrls = arrayListOf<String>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing extra becomes an empty string, so the blank check below covers both absent and
        // blank IDs.
        auctionOrderId = intent.getStringExtra("auction_order_id") ?: ""
        if (auctionOrderId.isBlank()) {
            finish()
        }
        refresh()
    }

    internal fun refresh() {
        // Also called by OrderStatusCollector after a successful save, so the screen reloads from
        // the server.
        AppExt.launch(this, RefreshUiCoroutine(this, null))
    }

    /**
     * The text goes on the clipboard as a plain clip labelled "Label", followed by a toast. Any
     * exception is swallowed and only logged in debug builds, with "null" standing in for a
     * missing message.
     */
    internal fun copyToClipboard(str: String) {
        try {
            val clipboardManager = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            val clipData = ClipData.newPlainText("Label", str)
            clipboardManager.setPrimaryClip(clipData)
            ToastUtils.show(this, "已复制到剪切板")
        } catch (e: Exception) {
            val message = e.message ?: "null"
            if (LogConfig.isDebug) {
                Log.e("App_Test", message)
            }
        }
    }
    /**
     * Makes the order-info block visible and fills in the order number and pay time.
     */
    internal fun showOrderInfo(orderData: OrderDetailInfo) {
        binding.llOrderInfo.visibility = View.VISIBLE

        binding.tvOrderNumber.text = orderData.orderNumber

        binding.tvPayTime.text = orderData.payTime
    }

    /**
     * A null address leaves the park block exactly as it was; nothing is hidden. The address line
     * joins province, city, district and street with single spaces, for example "A B C D".
     */
    internal fun showParkAddress(info: MineAddress?) {
        info?.let {
            binding.clPark.show()
            binding.tvParkName.text = it.name
            binding.tvParkTel.text = it.phone
            binding.tvParkAddress.text = "${info.provName} ${info.cityName} ${info.distName} ${info.address}"
        }
    }

    /**
     * When i is above 1, blank or null fields show the placeholder "暂无数据"; otherwise the raw
     * values are shown. For example, an empty phone with i = 2 shows the placeholder, while with i
     * = 1 it shows an empty field.
     */
    internal fun showReceivePerson(info: ReceivePerson?, i: Int) {
        info?.let {
            if (i > 1) {
                binding.etName.setText(if (it.name.isNullOrBlank()) "暂无数据" else it.name)
                binding.etTel.setText(if (it.phone.isNullOrBlank()) "暂无数据" else it.phone)
                binding.etIdCard.setText(if (it.id_card.isNullOrBlank()) "暂无数据" else it.id_card)
                binding.tvTime.text = if (it.time.isNullOrBlank()) "暂无数据" else it.time
            } else {
                binding.etName.setText(it.name)
                binding.etTel.setText(it.phone)
                binding.etIdCard.setText(it.id_card)
                binding.tvTime.text = it.time
            }
        }
    }

    /**
     * Enables edit mode for the pickup fields and rebuilds the editable photo list from info.
     */
    internal fun enableEditing(info: ReceivePerson?) {
        binding.etName.isFocusable = true
        binding.etName.isFocusableInTouchMode = true
        binding.etTel.isFocusable = true
        binding.etTel.isFocusableInTouchMode = true
        binding.etIdCard.isFocusable = true
        binding.etIdCard.isFocusableInTouchMode = true
        binding.tvTime.isFocusable = true
        binding.tvTime.isFocusableInTouchMode = true
        binding.vTime.visibility = View.VISIBLE

        // Placeholders are cleared because submitCollectCartInfo sends any non-blank field text. A
        // leftover "暂无数据" would otherwise be posted as the name, phone, ID card or time.
        if (binding.etName.text.toString() == "暂无数据") {
            binding.etName.setText("")
        }
        if (binding.etTel.text.toString() == "暂无数据") {
            binding.etTel.setText("")
        }
        if (binding.etIdCard.text.toString() == "暂无数据") {
            binding.etIdCard.setText("")
        }
        if (binding.tvTime.text.toString() == "暂无数据") {
            binding.tvTime.text = ""
        }
        // A tap hides the keyboard and opens a bottom date-wheel popup titled "选择日期".
        // DatePickerConfigurer prepares the picker, and the confirm button hands the choice to
        // DateSelectCallback.
        binding.tvTime.setDebouncedClickListener {
            KeyboardUtils.hideSoftInput(binding.tvTime)
            val datePickView = DatePickerConfigurer(this)
            val datePickerView2 = DateSelectCallback(this)
            var inflate = LayoutInflater.from(this).inflate(R.layout.layout_pop_wheel_picker, null)
            // The popup is focusable and outside-touchable with a transparent background, so taps
            // outside it close it.
            var popupWindow =
                PopupWindow(inflate, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true).apply {
                    isOutsideTouchable = true
                    animationStyle = R.style.assess_dialog_anim
                    setBackgroundDrawable(ColorDrawable())
                }
            var datePicker: CustomMaxDateWheelDatePicker = inflate.findViewById(R.id.wheel_date_picker)
            datePickView(datePicker)
            inflate.findViewById<TextView>(R.id.tv_cancel).setDebouncedClickListener(DismissClickListener(popupWindow))
            inflate.findViewById<TextView>(R.id.tv_title).text = "选择日期"
            inflate.findViewById<TextView>(R.id.tv_sure)
                .setDebouncedClickListener(ConfirmDatePickerClickListener(datePickerView2 as Function2<java.util.Date, String, Unit>, datePicker, popupWindow))
            // The window is dimmed to half alpha while the popup shows; the dismiss listener set
            // below is handed this activity.
            CommonUtils.setBackgroundAlpha(this, 0.5f)
            popupWindow.showAtLocation(binding.root, Gravity.BOTTOM, 0, 0)
            popupWindow.setOnDismissListener(PopupDismissListener(this@OrderDetailActivity))
        }
        val rvPic = binding.rvPic
        // A null info or pic list yields an empty list, which still ends with the single blank
        // entry.
        val pictureList = info?.pic ?: arrayListOf()
        pictureUrls.clear()
        // Blank paths are dropped before copying. For example, ["p1", " ", "p2"] becomes ["p1",
        // "p2", ""] after the trailing blank is appended.
        val flattenedList = pictureList.filter { item ->
            !item.isBlank()
        }

        flattenedList.forEach { item ->
            pictureUrls.add(item)
        }
        pictureUrls.add("")
        // The count check keeps repeated trips into edit mode from stacking more 12-spaced
        // dividers.
        if (rvPic.itemDecorationCount < 1) {
            RecyclerViewUtils.addDivider(rvPic, 12)
        }
        // pictureUrls is handed to the list as its models, set up with PackageListSetup for the
        // editable photo list.
        rvPic.setup { PackageListSetup(this@OrderDetailActivity).invoke(this, it) }.models = pictureUrls
        // The no-data placeholder stays hidden in edit mode, even with no photos.
        binding.llRvNoData.hide()
    }

    /**
     * Returns the pickup fields to read-only mode, hides v_time and shows info's photos without
     * the add entry.
     */
    internal fun disableEditing(info: ReceivePerson?) {
        binding.etName.isFocusable = false
        binding.etName.isFocusableInTouchMode = false

        binding.etTel.isFocusable = false
        binding.etTel.isFocusableInTouchMode = false

        binding.etIdCard.isFocusable = false
        binding.etIdCard.isFocusableInTouchMode = false

        binding.tvTime.isFocusable = false
        binding.tvTime.isFocusableInTouchMode = false

        binding.vTime.visibility = View.GONE

        // Like enableEditing, pictureUrls is rebuilt from scratch, but blank entries are kept.
        val pictureList = info?.pic ?: arrayListOf()
        pictureUrls.clear()
        pictureList.forEach { item ->
            pictureUrls.add(item)
        }


        binding.rvPic.setup { PicListSetup(this@OrderDetailActivity).invoke(this, it) }.models = pictureUrls
        // With no non-blank entry, the no-data view shows and a divider with spacing 0 is added;
        // otherwise a 12-spaced divider is added only if none exists.
        if (pictureUrls.filter { item ->
                !item.isBlank()
            }.isEmpty()) {
            RecyclerViewUtils.addDivider(binding.rvPic, 0)
            binding.llRvNoData.show()
        } else {
            if (binding.rvPic.itemDecorationCount < 1) {
                RecyclerViewUtils.addDivider(binding.rvPic, 12)
            }
            binding.llRvNoData.hide()

        }
    }

    internal fun updateAddressView(address: MineAddress?, i: Int) {
        // Saved first, even when null, so later clicks and the submit see exactly what is
        // displayed.
        this@OrderDetailActivity.selectedAddress = address
        if (address == null || address.id.isNullOrBlank()) {
            // With no address id, the add affordance appears when i is 1 or editCount is odd. For
            // example, i = 2 with editCount 1 shows "添加收件地址", while editCount 0 shows "暂无收件地址"
            // with the icon hidden.
            if (i == 1 || editCount % 2 == 1) {
                binding.ivAddressAdd.setImageResource(R.drawable.ic_order_add)
                binding.ivAddressAdd.show()
                binding.tvAddressName.text = "添加收件地址"
            } else {
                binding.ivAddressAdd.hide()
                binding.tvAddressName.text = "暂无收件地址"
            }
            binding.tvAddressTel.hide()
            binding.tvAddressDetail.hide()
        } else {
            binding.ivAddressAdd.setImageResource(R.drawable.ic_order_address)
            binding.ivAddressAdd.show()
            binding.tvAddressName.text = address.name
            binding.tvAddressTel.show()
            binding.tvAddressTel.text = address.phone
            binding.tvAddressDetail.show()
            binding.tvAddressDetail.text = "${address.provName} ${address.cityName} ${address.distName} ${address.address}"
        }
    }

    /**
     * Decides whether the receive-address row can be tapped and shows the arrow to match.
     */
    internal fun bindReceiveAddressClick(address: MineAddress?, i: Int) {
        val isVisible = when (i) {
            1 -> true
            // For i of 2 or 3, the row opens only while no address id is set and editCount is odd,
            // that is, in edit mode.
            2, 3 -> address?.id.isNullOrBlank() && editCount % 2 == 1
            else -> false
        }
        binding.ivArrow.visibility = if (isVisible) View.VISIBLE else View.GONE
        if (isVisible) {
            binding.clReceiveAddress.setDebouncedClickListener {
                // The current selection, or an empty MineAddress, is passed to AddressListActivity
                // under "address". The result passes AddressResultFilter and goes to
                // AddressResultCallback with the same i, and errors are ignored.
                val addr = selectedAddress ?: MineAddress()
                ResultStarter.with(this)
                    .start(Intent(this, AddressListActivity::class.java), "address" to addr)
                    .filter(AddressResultFilter)
                    .subscribe(AddressResultCallback(this, i), RxConsumers.ignoreError)
            }
        } else {
            // A no-op listener replaces any earlier one, so a row made clickable before no longer
            // opens the list.
            binding.clReceiveAddress.setDebouncedClickListener(EmptyViewAction)
        }
    }

    internal fun submitCollectCartInfo(data: OrderDetailInfo) {
        // Both lists are snapshotted before the coroutine starts, so later edits to pictureUrls or
        // proofUrls do not change this request.
        val pictures = pictureUrls.filter { !it.isBlank() }
        val proofs = this@OrderDetailActivity.proofUrls.filter { !it.isBlank() }
        AppExt.launch(this@OrderDetailActivity) {
            val hashMapOf = hashMapOf<String, String>()
            // Fields that are blank are left out of the map entirely rather than sent as empty
            // strings; auction_order_id is always included.
            this@OrderDetailActivity.selectedAddress?.id?.let {
                hashMapOf["collect_cart_id"] = it
            }
            val takeIf = binding.etName.text.toString().takeIf {
                !it.isBlank()
            }
            takeIf?.let { hashMapOf["lift_cart_name"] = it }
            val it2 = binding.etTel.text.toString().takeIf { !it.isBlank() }
            it2?.let { hashMapOf["lift_cart_phone"] = it }
            val it3 = binding.etIdCard.text.toString().takeIf { !it.isBlank() }
            it3?.let { hashMapOf["lift_cart_id_card"] = it }
            val it4 = binding.tvTime.text.toString().takeIf { !it.isBlank() }
            it4?.let { hashMapOf["lift_cart_time"] = it }
            if (pictures.isNotEmpty()) {
                // A null JSON result is sent as an empty string.
                hashMapOf["lift_cart_additional_info"] = CommonUtils.toJson(pictures) ?: ""
            }
            hashMapOf["auction_order_id"] = auctionOrderId
            if (proofs.isNotEmpty()) {
                hashMapOf["pay_file_info"] =
                    CommonUtils.toJson(proofs) ?: ""
            }
            val postRequest = HttpKt.post("api/app/v1/auction/updateCollectCartInfo")
            postRequest.addParams(hashMapOf)
            // The post runs behind a loading dialog and the shared error handling, and the result
            // goes to OrderStatusCollector with this order's data.
            val loadingFlow = HttpKt.withLoading(AppExt.toFlow(postRequest), AppUtils.loadingDialog(this@OrderDetailActivity))
            val resultFlow = HttpKt.withErrorHandling(loadingFlow)

            resultFlow.collect(OrderStatusCollector(data, this@OrderDetailActivity))
        }
    }

    /**
     * Uploads every non-blank entry not starting with "http", then submits once every non-blank
     * entry starts with "http".
     */
    fun uploadPendingPhotos(data: OrderDetailInfo) {
        // 上传图片相关逻辑
        val uploadedPhotoi = pictureUrls.filter { !it.isBlank() }.toMutableList()
        val takeIf = pictureUrls.filter { it.startsWith("http") }
        // If every non-blank entry already starts with "http", nothing needs uploading and the
        // form is posted at once.
        if (uploadedPhotoi.size == takeIf.size) {
            this@OrderDetailActivity.submitCollectCartInfo(data)
            return
        }
        pictureUrls.forEachIndexed { i, path ->
            if (!path.startsWith("http") && !path.isBlank()) {
                // Each upload keeps its list index. For example, in ["p1", "hX", "p2", ""], where
                // hX starts with "http", p1 at 0 and p2 at 2 are uploaded, and the form is posted
                // once the success check counts 3 entries starting with "http".
                this@OrderDetailActivity.uploadPhoto(path, i) { url, index ->
                    pictureUrls.removeAt(index)
                    // Removing and then inserting at the same index keeps the list size, so
                    // indices held by other pending uploads stay valid.
                    pictureUrls.add(index, url)
                    val it1 = pictureUrls.filter { item -> item.startsWith("http") }
                    // Each success re-counts, so whichever upload finishes last triggers the post.
                    // A returned key that does not start with "http" keeps the count short, and no
                    // post follows.
                    if (it1.size == uploadedPhotoi.size) {
                        this@OrderDetailActivity.submitCollectCartInfo(data)
                    }
                }
            }
        }


    }

    /**
     * Aliases saveClickCount. Its parity decides the add-address affordances in updateAddressView
     * and bindReceiveAddressClick.
     */
    internal var editCount
        get() = saveClickCount
        set(value) { saveClickCount = value }
    internal fun handleSaveClick(data: OrderDetailInfo, i: Int) {
        // The first click sets editCount to 1, an odd value, so the address views and row switch
        // to their editable forms before editing is enabled and the button reads "保存".
        if (this@OrderDetailActivity.editCount < 1) {
            this@OrderDetailActivity.editCount++
            this@OrderDetailActivity.updateAddressView(
                data.receiveAddress,
                i
            )
            this@OrderDetailActivity.bindReceiveAddressClick(data.receiveAddress, i)
            enableEditing(data.receivePerson)
            binding.tvOpt.text = "保存"
        } else {
            // A null selection skips the confirmation. A selected address whose id differs from
            // the order's current address asks for confirmation through OrderAlertAction and stops
            // this click there.
            if (this@OrderDetailActivity.selectedAddress != null) {
                if (data.receiveAddress?.id != this@OrderDetailActivity.selectedAddress?.id) {
                    AppExt.showConfirmDialog(
                        this,
                        "提示",
                        "请确认所选收件地址无误。一旦确认．地址不可再修改，如有问题请联系客服。",
                        OrderAlertAction(this, data) as (com.ralrevel.common_eval_sdk.http.DialogBuilder) -> Unit
                    )
                    return
                }
            }
            val lin = binding.tvTime
            KeyboardUtils.hideSoftInput(lin)
            // Reached on later clicks with an unchanged or absent selection: the keyboard is
            // hidden, then photos are uploaded and the form is posted.
            uploadPendingPhotos(data)
        }
    }

    /**
     * Uploads one local file and passes its result key and the given index to onSuccess on the
     * main thread.
     */
    fun uploadPhoto(uri: String, i: Int, onSuccess: (String, Int) -> Unit) {
        val dialog = AppUtils.loadingDialog(this@OrderDetailActivity)
        dialog.show()
        // The order id fills both the PhotoBean order_id and the OrderBean vin, and the file id
        // comes from FileHelper for the same path.
        val uploadItem = OrderBean().let {
            val body = PhotoBean()
            body.order_id = auctionOrderId
            it.vin = auctionOrderId
            val path = FileHelper.getFileId(uri).toString()
            UploadItem(1, "extra", 0, 0, path, body, body, "img", it, 8, null)
        }
        val file = File(uri)
        // The strategy answers on OkHttp's thread; the answers change pictureUrls and the screen on the main thread.
        MinioUploadStrategy().upload(uploadItem, file, object : IUploadStrategy.IUploadCallback {
            override fun onItemCancel(item: UploadItem) {
            }

            override fun onItemError(item: UploadItem, originalPath: String?, e1: Throwable?) = runOnUiThread {
                AppUtils.loadingDialog(this@OrderDetailActivity).dismiss()
                ToastUtils.show(this@OrderDetailActivity, "图片上传失败")
            }

            override fun onItemProgress(item: UploadItem, actual: Double) {
            }

            override fun onItemStart(item: UploadItem) {
            }

            // A null result never calls onSuccess, so that entry keeps its local path and the form
            // post does not start.
            override fun onItemSuccess(item: UploadItem, result: IUploadStrategy.Result?) {
                result?.let { runOnUiThread { onSuccess(it.getKey(), i) } }
            }
        })
    }

    /** An address picked in the address list (null when none was kept) becomes the order's receive address. */
    fun applyAddress(address: MineAddress?, i: Int) {
        updateAddressView(address, i)
        bindReceiveAddressClick(address, i)
    }

    /**
     * Static bridges let code outside this class call the activity's internal methods with an
     * explicit activity argument.
     */
    companion object {
        @JvmField val delegatedProperties = arrayOf<kotlin.reflect.KProperty<Any>>()
        @JvmField val bindingDelegates = delegatedProperties
        @JvmStatic fun loadOrderDetail(activity: OrderDetailActivity) = activity.refresh()
        @JvmStatic fun copyToClipboard(activity: OrderDetailActivity, text: String) = activity.copyToClipboard(text)
        @JvmStatic fun handleSaveClick(activity: OrderDetailActivity, data: OrderDetailInfo, i: Int) = activity.handleSaveClick(data, i)

        /** The receipt button in edit mode (after 其他操作) saves the pickup details, as the option button does. */
        @JvmStatic fun submitReceipt(activity: OrderDetailActivity, data: OrderDetailInfo, i: Int) = activity.handleSaveClick(data, i)
    }
}
