package com.ralrevel.common_eval_sdk.listener

import android.app.Activity
import android.view.View
import com.ralrevel.ht_auction.module.auction.asset.data.AssetDetailBaseInfo
import com.ralrevel.ht_auction.module.web.WebViewActivity

/** 查看检测报告: opens the vehicle's rating report page in the web view. */
class DataClickListener(private val activity: Activity, private val info: AssetDetailBaseInfo, private val kind: Int) :
    View.OnClickListener {
    override fun onClick(v: View?) = WebViewActivity.Launcher.start(WebViewActivity.launcher, activity, info.rating?.reportUrl)
}
