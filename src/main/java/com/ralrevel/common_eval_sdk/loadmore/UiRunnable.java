/*
 * Deferred work chosen by type. Type 0, posted by LoadMoreModule.loadMore, starts the next load
 * through BaseListActivity.runInitialLoad on the loader's activity. Any other type passes target
 * to UploadActivity$callback$1.onCancelUiUpdate.
 */
package com.ralrevel.common_eval_sdk.loadmore;

import com.ralrevel.common_eval_sdk.n4.BaseListActivity;
import com.ralrevel.common_eval_sdk.n4.BrandClickListener;
import com.ralrevel.common_eval_sdk.packages.upload.UploadActivity;
import com.ralrevel.common_eval_sdk.packages.upload.UploadActivity$callback$1;

public final class UiRunnable implements Runnable {
    public final int type;
    public final Object target;

    public UiRunnable(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (type){
            case 0:{
                LoadMoreModule module = (LoadMoreModule) this.target;
                // loader is read when the runnable runs, so a loader cleared after posting skips
                // the load.
                BrandClickListener brandClickListener = module.loader;
                if (brandClickListener != null) {
                    BaseListActivity.runInitialLoad( (BaseListActivity) brandClickListener.activity);
                }

            }
            return;
            default:
                UploadActivity$callback$1.onCancelUiUpdate ( (UploadActivity) target);
        }
    }
}
