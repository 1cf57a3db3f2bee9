/*
 * Click listener that dispatches by mode to one of two holder handlers, casting owner, extra and
 * item to the types each one expects. Mode 0 sends a reject-reason image click along with a
 * Context. Any other mode sends a take-picture permission check with the adapter, its holder and
 * the photo.
 */
package com.ralrevel.common_eval_sdk.click;

import android.content.Context;
import android.view.View;

import com.ralrevel.common_eval_sdk.model.PhotoBean;
import com.ralrevel.common_eval_sdk.model.reject.RejectInfo;
import com.ralrevel.common_eval_sdk.packages.reject.RejectInfoHolder;
import com.ralrevel.common_eval_sdk.packages.take_pic.TakePicAdapter;

public final class HolderClickListener implements View.OnClickListener {
    public final Object owner;
    public final Object extra;
    public final Object item;
    /**
     * 0 selects the reject-reason branch; every other value falls through to the default branch.
     */
    public final int mode;

    public HolderClickListener(Object owner, Object extra, Object item, int mode) {
        this.owner = owner;
        this.extra = extra;
        this.item = item;
        this.mode = mode;
    }

    @Override
    public final void onClick(View it) {
        switch (mode) {
            case 0:
                RejectInfoHolder.onReasonImgClick((RejectInfoHolder) owner, (Context) extra, (RejectInfo) item, it);
                return;
            default:
                TakePicAdapter.PicHolder.onPermissionCheckClick((TakePicAdapter) owner, (TakePicAdapter.PicHolder) extra, (PhotoBean) item, it);

        }
    }
}
