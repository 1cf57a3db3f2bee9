/*
 * Shows the room description passed in as the dialog message, titled as the auction notes, with a
 * single confirm button.
 */
package com.ralrevel.ht_auction.module.auction.asset_package

import android.app.Activity
import android.view.View
import androidx.appcompat.app.AlertDialog

/** The room notes tip: shows the auction room's description in a dialog. */
class DelayTipClickAction(private val activity: Activity, private val desc: String, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        // With a null listener, the button just dismisses the dialog. The builder needs the
        // activity rather than an application context.
        AlertDialog.Builder(activity).setTitle("拍卖须知").setMessage(desc).setPositiveButton("我知道了", null).show()
    }
}
