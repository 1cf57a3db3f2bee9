/*
 * Builds the order-detail screen's view binding for an activity. It looks up each required child
 * view by ID under the activity's root view and casts it to its widget type. If any view is
 * absent, it stops with a NullPointerException that names the resource. The two included
 * sub-layouts go to their own binding classes, and every found view is passed into
 * ActivityOrderDetailBinding. Nothing is cached, so each invoke call repeats the whole lookup from
 * the first ID.
 */
package com.ralrevel.ht_auction.module.order

import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.ralrevel.common_eval_sdk.binding.ActivityOrderDetailBinding
import com.ralrevel.common_eval_sdk.binding.AuctionDetailBinding2
import com.ralrevel.common_eval_sdk.binding.AuctionItemBinding
import com.ralrevel.common_eval_sdk.common.AppExt
import com.ralrevel.common_eval_sdk.config.ConfigHolder
import com.ralrevel.ht_auction.ui.DrawableTextView
import com.ralrevel.ht_auction.ui.HTTitleBar
import com.huitong.yunhuipai.R

/**
 * Implementing Function1 lets an instance be passed wherever a (ComponentActivity) ->
 * ActivityOrderDetailBinding is expected, as CommonUtils.viewBinding receives it in
 * OrderDetailActivity.
 */
internal class ActivityBindingFactory : Function1<ComponentActivity, ActivityOrderDetailBinding> {
    /**
     * Lookups run in the order written, so when several views are absent, the first one in this
     * sequence is the one reported.
     */
    override fun invoke(p1: ComponentActivity): ActivityOrderDetailBinding {
        // Every lookup below searches beneath this root, and the root itself is cast to
        // LinearLayout when the binding is built.
        val rootView = ConfigHolder.findRootView(p1)
        // The cast to a nullable type turns an absent view into null, which the elvis sends to
        // missing. A view that exists but has another type throws ClassCastException here instead.
        val accountInfo = AppExt.findChildViewById(rootView, R.id.account_info) as LinearLayout?
            ?: missing(rootView, R.id.account_info)
        val accountName = AppExt.findChildViewById(rootView, R.id.account_name) as LinearLayout?
            ?: missing(rootView, R.id.account_name)
        val accountNameCopy = AppExt.findChildViewById(rootView, R.id.account_name_copy) as TextView?
            ?: missing(rootView, R.id.account_name_copy)
        val accountNameText = AppExt.findChildViewById(rootView, R.id.account_name_text) as TextView?
            ?: missing(rootView, R.id.account_name_text)
        val bankAccount = AppExt.findChildViewById(rootView, R.id.bank_account) as LinearLayout?
            ?: missing(rootView, R.id.bank_account)
        val bankAccountCopy = AppExt.findChildViewById(rootView, R.id.bank_account_copy) as TextView?
            ?: missing(rootView, R.id.bank_account_copy)
        val bankAccountText = AppExt.findChildViewById(rootView, R.id.bank_account_text) as TextView?
            ?: missing(rootView, R.id.bank_account_text)
        val bankDepositName = AppExt.findChildViewById(rootView, R.id.bank_deposit_name) as LinearLayout?
            ?: missing(rootView, R.id.bank_deposit_name)
        val bankDepositNameCopy = AppExt.findChildViewById(rootView, R.id.bank_deposit_name_copy) as TextView?
            ?: missing(rootView, R.id.bank_deposit_name_copy)
        val bankDepositNameText = AppExt.findChildViewById(rootView, R.id.bank_deposit_name_text) as TextView?
            ?: missing(rootView, R.id.bank_deposit_name_text)
        val clPark = AppExt.findChildViewById(rootView, R.id.cl_park) as ConstraintLayout?
            ?: missing(rootView, R.id.cl_park)
        val clReceiveAddress = AppExt.findChildViewById(rootView, R.id.cl_receive_address) as ConstraintLayout?
            ?: missing(rootView, R.id.cl_receive_address)
        val etIdCard = AppExt.findChildViewById(rootView, R.id.et_id_card) as EditText?
            ?: missing(rootView, R.id.et_id_card)
        val etName = AppExt.findChildViewById(rootView, R.id.et_name) as EditText?
            ?: missing(rootView, R.id.et_name)
        val etTel = AppExt.findChildViewById(rootView, R.id.et_tel) as EditText?
            ?: missing(rootView, R.id.et_tel)
        val htTitle = AppExt.findChildViewById(rootView, R.id.ht_title) as HTTitleBar?
            ?: missing(rootView, R.id.ht_title)
        val includeAsset = AppExt.findChildViewById(rootView, R.id.include_asset) as View?
            ?: missing(rootView, R.id.include_asset)
        // The binding keeps the nested AuctionItemBinding object for this include, not the raw
        // included View.
        val bindAssetAuction = AuctionItemBinding.bind(includeAsset)
        val includeAssetPackage = AppExt.findChildViewById(rootView, R.id.include_asset_package) as View?
            ?: missing(rootView, R.id.include_asset_package)
        // The package include is likewise wrapped, here by AuctionDetailBinding2.
        val bindAssetAuction2 = AuctionDetailBinding2.bind(includeAssetPackage)
        val ivAddressAdd = AppExt.findChildViewById(rootView, R.id.iv_address_add) as ImageView?
            ?: missing(rootView, R.id.iv_address_add)
        val ivArrow = AppExt.findChildViewById(rootView, R.id.iv_arrow) as ImageView?
            ?: missing(rootView, R.id.iv_arrow)
        // The iv_tel view must be a DrawableTextView in the layout; any other class fails the
        // cast.
        val ivTel = AppExt.findChildViewById(rootView, R.id.iv_tel) as DrawableTextView?
            ?: missing(rootView, R.id.iv_tel)
        val llOrderInfo = AppExt.findChildViewById(rootView, R.id.ll_order_info) as LinearLayout?
            ?: missing(rootView, R.id.ll_order_info)
        val llRvNoData = AppExt.findChildViewById(rootView, R.id.ll_rv_no_data) as LinearLayout?
            ?: missing(rootView, R.id.ll_rv_no_data)
        val rvPic = AppExt.findChildViewById(rootView, R.id.rv_pic) as RecyclerView?
            ?: missing(rootView, R.id.rv_pic)
        val rvProof = AppExt.findChildViewById(rootView, R.id.rv_proof) as RecyclerView?
            ?: missing(rootView, R.id.rv_proof)
        val tvAddressDetail = AppExt.findChildViewById(rootView, R.id.tv_address_detail) as TextView?
            ?: missing(rootView, R.id.tv_address_detail)
        val tvAddressName = AppExt.findChildViewById(rootView, R.id.tv_address_name) as TextView?
            ?: missing(rootView, R.id.tv_address_name)
        val tvAddressTel = AppExt.findChildViewById(rootView, R.id.tv_address_tel) as TextView?
            ?: missing(rootView, R.id.tv_address_tel)
        val tvOpt = AppExt.findChildViewById(rootView, R.id.tv_opt) as TextView?
            ?: missing(rootView, R.id.tv_opt)
        val tvOrderNumber = AppExt.findChildViewById(rootView, R.id.tv_order_number) as TextView?
            ?: missing(rootView, R.id.tv_order_number)
        val tvOtherOpt = AppExt.findChildViewById(rootView, R.id.tv_other_opt) as TextView?
            ?: missing(rootView, R.id.tv_other_opt)
        // tv_park is required by the layout but not kept in the binding
        AppExt.findChildViewById(rootView, R.id.tv_park) as TextView?
            ?: missing(rootView, R.id.tv_park)
        val tvParkAddress = AppExt.findChildViewById(rootView, R.id.tv_park_address) as TextView?
            ?: missing(rootView, R.id.tv_park_address)
        val tvParkName = AppExt.findChildViewById(rootView, R.id.tv_park_name) as TextView?
            ?: missing(rootView, R.id.tv_park_name)
        val tvParkTel = AppExt.findChildViewById(rootView, R.id.tv_park_tel) as TextView?
            ?: missing(rootView, R.id.tv_park_tel)
        val tvPayTime = AppExt.findChildViewById(rootView, R.id.tv_pay_time) as TextView?
            ?: missing(rootView, R.id.tv_pay_time)
        val tvTime = AppExt.findChildViewById(rootView, R.id.tv_time) as TextView?
            ?: missing(rootView, R.id.tv_time)
        // v_time stays a plain View; the activity only toggles its visibility between edit and
        // read modes.
        val vTime = AppExt.findChildViewById(rootView, R.id.v_time) as View?
            ?: missing(rootView, R.id.v_time)
        // Arguments are positional, so their order must match the constructor's parameters. Two
        // swapped TextViews would still compile and bind the wrong widgets. The root cast throws
        // ClassCastException if the layout's root is not a LinearLayout.
        return ActivityOrderDetailBinding(
            rootView as LinearLayout,
            accountInfo,
            accountName,
            accountNameCopy,
            accountNameText,
            bankAccount,
            bankAccountCopy,
            bankAccountText,
            bankDepositName,
            bankDepositNameCopy,
            bankDepositNameText,
            clPark,
            clReceiveAddress,
            etIdCard,
            etName,
            etTel,
            htTitle,
            bindAssetAuction,
            bindAssetAuction2,
            ivAddressAdd,
            ivArrow,
            ivTel,
            llOrderInfo,
            llRvNoData,
            rvPic,
            rvProof,
            tvAddressDetail,
            tvAddressName,
            tvAddressTel,
            tvOpt,
            tvOrderNumber,
            tvOtherOpt,
            tvParkAddress,
            tvParkName,
            tvParkTel,
            tvPayTime,
            tvTime,
            vTime
        )
    }

    /**
     * Returning Nothing lets this call sit on the right side of each elvis while the left side
     * keeps its widget type.
     */
    private fun missing(rootView: View, viewId: Int): Nothing {
        // getResourceName yields a name of the form package:id/entry. For an ID the resources do
        // not know, it throws Resources.NotFoundException instead.
        val viewIdName = rootView.resources.getResourceName(viewId)
        val temp = "Missing required view with ID: "
        // For example, a missing et_tel gives the message "Missing required view with ID: "
        // followed by the package name and ":id/et_tel".
        throw NullPointerException(temp.plus(viewIdName))
    }
}
