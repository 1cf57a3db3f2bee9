/*
 * Holds the category picker's shared state: the items, the backing Dialog, the grid adapter and
 * content view, the title and the selected position. close is the single exit path; it animates
 * the content view out and dismisses the dialog only when that animation ends. The listeners in
 * this package read and change these fields.
 */
package com.ralrevel.common_eval_sdk.busitype;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.huitong.yunhuipai.R;
import com.ralrevel.common_eval_sdk.packages.auction.BusiTypeBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Full-screen grid of vehicle categories sliding up from the bottom (built on each opening by
 * CarTypeClickListener); selectedIndex marks the current one.
 */
public final class BusiTypeDialog {
    /**
     * Told which category was picked.
     */
    public interface ConfirmListener {
        void onConfirm(BusiTypeBean item);
    }

    public final Context context;
    public final List<BusiTypeBean> items;
    public final Dialog dialog;
    public BusiTypeAdapter adapter;
    public View contentView;
    public String titleText = "";
    public int selectedIndex = -1;
    public boolean selectionPending;

    public BusiTypeDialog(Context context, List<BusiTypeBean> items) {
        this.context = context;
        // A null list becomes an empty one, so item counts and lookups never see null.
        this.items = items == null ? new ArrayList<>() : items;
        this.dialog = new Dialog(context, R.style.common_eval_sdk_DialogStyle);
    }

    public void setTitle(String title) {
        // Null becomes an empty title, so getTitle never returns null.
        titleText = title == null ? "" : title;
    }

    public String getTitle() {
        return titleText;
    }

    /**
     * Slides the grid out, then dismisses.
     */
    public void close() {
        // Cleared before any early return. Even a close on a hidden dialog therefore stops a later
        // tap from being confirmed.
        selectionPending = false;
        if (!dialog.isShowing()) return;
        // Without a content view there is nothing to animate, so the dialog is dismissed at once.
        if (contentView == null) {
            dialog.dismiss();
            return;
        }
        Animation out = AnimationUtils.loadAnimation(context, R.anim.common_eval_sdk_slide_bottom_out);
        out.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                dialog.dismiss();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        contentView.startAnimation(out);
    }
}
