package com.ralrevel.common_eval_sdk.order

import android.app.Activity
import androidx.activity.result.ActivityResult
import com.ralrevel.common_eval_sdk.orderdetail.AddressSelectedCallback
import com.ralrevel.ht_auction.module.mine.data.MineAddress
import com.ralrevel.ht_auction.module.order.OrderDetailActivity
import rx.functions.Action1
import rx.functions.Func1

/** Lets through the address list's OK results, which carry the "address" extra (possibly null). */
object AddressResultFilter : Func1<ActivityResult, Boolean> {
    override fun call(result: ActivityResult): Boolean = result.resultCode == Activity.RESULT_OK
}

/** Hands the address picked in the address list to the order screen (for the order status [status]). */
class AddressResultCallback(private val activity: OrderDetailActivity, private val status: Int) : Action1<ActivityResult> {
    override fun call(result: ActivityResult) {
        @Suppress("DEPRECATION")
        val address = result.data?.getParcelableExtra<MineAddress>("address")
        AddressSelectedCallback(activity, status).onResult(address)
    }
}
