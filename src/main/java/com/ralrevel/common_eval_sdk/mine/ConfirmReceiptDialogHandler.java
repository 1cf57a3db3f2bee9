/*
 * Two-argument lambda called with a list item's BindingViewHolder and its position, which goes
 * unused. It shows a dialog asking whether the car was received. Confirm hands the holder and
 * fragment to ConfirmReceiptClickListener, while cancel has no listener and only dismisses.
 */
package com.ralrevel.common_eval_sdk.mine;

import android.content.Context;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.huitong.yunhuipai.R;

public final class ConfirmReceiptDialogHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
    public final MineAuctionFragment fragment;

    public ConfirmReceiptDialogHandler(MineAuctionFragment mineAuctionFragment) {
        super(2);
        this.fragment = mineAuctionFragment;
    }

    public final Object invoke(Object obj, Object position) {
        com.drake.brv.BindingAdapter.BindingViewHolder holder = (com.drake.brv.BindingAdapter.BindingViewHolder) obj;
        Context context = this.fragment.requireContext();
        AlertDialog dialog = new AlertDialog.Builder(context).setTitle("提示").setMessage("您确认收到车了吗？").setNegativeButton("取消", null).setPositiveButton("确定", new ConfirmReceiptClickListener(holder, this.fragment)).create();
        // The dialog is created before getButton because the buttons exist only once it is
        // created; without this, getButton would return null and setTextColor would throw.
        dialog.create();
        // -1 and -2 are the positive and negative button constants of DialogInterface.
        TextView positiveButton = dialog.getButton(-1);
        Context positiveContext = this.fragment.requireContext();
        positiveButton.setTextColor(androidx.core.content.ContextCompat.getColor(positiveContext, R.color.text1));
        TextView negativeButton = dialog.getButton(-2);
        Context negativeContext = this.fragment.requireContext();
        negativeButton.setTextColor(androidx.core.content.ContextCompat.getColor(negativeContext, R.color.text1));
        // The colours are applied before show, so both buttons appear in text1 from the start.
        dialog.show();
        return kotlin.Unit.INSTANCE;
    }
}
