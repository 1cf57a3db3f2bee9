/*
 * Fetches the base info of one auction order, parses its data field as JSON into
 * AssetDetailBaseInfo and fills the AssetDetailActivity screen from it. A failed status or
 * unparsable data shows the error state and returns before anything else is bound. Otherwise the
 * screen switches to content and the banner, prices, info and status views, rating, certificate
 * tips, detail lists and vehicle pictures are set in turn.
 */
package com.ralrevel.common_eval_sdk.asset

import android.view.View
import com.ralrevel.common_eval_sdk.http.createRequest
import com.ralrevel.common_eval_sdk.http.getModel
import com.ralrevel.common_eval_sdk.http.resourceUri
import com.drake.brv.utils.setup
import com.ralrevel.common_eval_sdk.ext.logError
import com.ralrevel.ht_auction.data.BaseModel
import com.ralrevel.ht_auction.data.OrderStatus
import com.ralrevel.ht_auction.module.auction.asset.AssetDetailActivity
import com.ralrevel.ht_auction.module.auction.asset.data.AssetDetailBaseInfo
import com.huitong.yunhuipai.R
import com.youth.banner.indicator.CircleIndicator
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

suspend fun loadAssetDetail(activity: AssetDetailActivity) {
    val foundation = createRequest(
        "api/app/v1/vehicle/getVehicleBaseInfo",
        "auction_order_id" to activity.auctionId
    ).getModel<BaseModel>()

    if(!foundation.trueStatus()) {
        activity.binding.stateLayout.showError()
        return
    }

    // data is null when the response has no data or Gson throws; the catch logs under the Http tag
    // and yields null, so both cases reach the one error branch below.
    val data = foundation.data?.let { json ->
        val type = object : TypeToken<AssetDetailBaseInfo>() {}.type
        try {
            Gson().fromJson<AssetDetailBaseInfo>(json, type)
        } catch (e: Exception) {
            e.logError("Http")
            null
        }
    }

    if(data==null) {
        activity.binding.stateLayout.showError("数据解析错误")
        return
    }

    activity.binding.stateLayout.showContent()
    activity.binding.titleBar.setRightButtonClickListener { activity.onTitleRightClick() }
    // When banner already is an ArrayList it is reused, so adding the default image below changes
    // data.banner itself; any other collection is copied, and a null banner gives an empty list.
    val image = data.banner as? ArrayList<String>
        ?: ArrayList<String>().apply {
            data.banner?.let { addAll(it) }
        }

    // An empty banner still gets one slide: the local default car image as a resource URI.
    if(image.isEmpty() == true) {
        image.add(resourceUri(R.drawable.img_car_large_default))
    }

    BannerImageAdapter(image).let { adapter ->
        activity.binding.banner.setIndicator(CircleIndicator(activity.binding.banner.context))
            .setAdapter(adapter)
    }
    // 同一个 Banner 只注册一次生命周期观察者
    if (activity.binding.banner.getTag(R.id.tag_banner_lifecycle_owner) == null) {
        activity.binding.banner.addBannerLifecycleObserver(activity)
        // The activity stored under this tag is what the null check above finds on later calls.
        activity.binding.banner.setTag(R.id.tag_banner_lifecycle_owner, activity)
    }
    // mode keeps its earlier value when the response has no room type; refreshTargetAuctionInfo
    // passes it to the price views.
    activity.mode = data.auctionRoomType ?: activity.mode

    activity.binding.auctionStatusView.setAuctionInfo(data)
    activity.lifecycle.addObserver(activity.binding.auctionStatusView)

    // Here a missing room type falls back to 1, not to the current mode.
    activity.updatePriceViews(
        data.auctionRoomType ?: 1,
        data.startingPrice, data.myPrice, data.currentPrice
    )

    activity.binding.auctionInfoView.setAuctionInfo(data)
    activity.binding.auctionInfoView.setFollowStatus(data.isFollow == 1)
    activity.binding.tvModelName.text = data.modelName
    // The report label and its click handler appear only for a non-empty reportUrl; the else
    // branch hides the label but sets no listener.
    if (!data.rating?.reportUrl.isNullOrEmpty()) {
        activity.binding.tvGoReport.visibility = View.VISIBLE
        activity.binding.reportView.setOnClickListener { activity.openReport(data) }
    } else {
        activity.binding.tvGoReport.visibility = View.GONE
    }
    activity.binding.tvRatingStatus.text = data.rating?.status
    activity.binding.tvRatingDesc.text = data.rating?.desc
    // The group is hidden only when rating itself is null, so a rating with null status and desc
    // shows empty texts.
    activity.binding.groupStatus.visibility = if (data.rating != null) View.VISIBLE else View.GONE
    // 车辆证书提示
    if (data.hasVehicleCertificate == 1) {
        activity.binding.auctionTipsView.visibility = View.VISIBLE
        val isSuccess = OrderStatus.isPaySuccess(data.orderStatus)

        // The tips action is wired only when auction status is 5 and the order is paid; otherwise
        // the tips view shows without a listener from here.
        if (data.auctionStatus == 5 && isSuccess) {
            activity.binding.auctionTipsView.setActionClickListener { activity.onTipsActionClick(data) }
        }
    } else {
        activity.binding.auctionTipsView.visibility = View.GONE
    }

    activity.setupDetailList(activity.binding.rvAuctionDetail, data.auctionInfo)
    activity.setupDetailList(activity.binding.rvCarBasicDetail, data.baseInfo)
    activity.setupDetailList(activity.binding.rvCarExpendDetail, data.extraInfo)

    // 车辆图片
    if (data.vehiclePic.isNullOrEmpty()) {
        activity.binding.groupCarPic.visibility = View.GONE
    } else {
        activity.binding.groupCarPic.visibility = View.VISIBLE
        // The full picture list and model name go to AssetImageSetup, and the same list becomes
        // the models, one cell per picture.
        activity.binding.rvCarPic.setup { AssetImageSetup(activity, data.vehiclePic, data.modelName).invoke(this, it) }.models = data.vehiclePic
    }
}
