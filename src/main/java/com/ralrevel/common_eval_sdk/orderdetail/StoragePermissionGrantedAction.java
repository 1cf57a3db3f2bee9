/*
 * Runs once storage permission is granted. It finds or creates a headless result fragment on the
 * activity, opens an image picker session through it, and routes the picked images to
 * ImageListCallback.
 */
package com.ralrevel.common_eval_sdk.orderdetail;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.ralrevel.ht_auction.module.order.OrderDetailActivity;

public final class StoragePermissionGrantedAction implements com.ralrevel.common_eval_sdk.permission.PermissionAction {
    public final OrderDetailActivity activity;

    @Override
    public final void perform() {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this.activity, "this$0");
        FragmentManager fm = activity.getSupportFragmentManager();
        // Reusing the tagged fragment avoids adding a second one on repeat picks. A fragment with
        // that tag but a different type is treated as absent.
        Fragment fragment = fm.findFragmentByTag("AcceptResultFragment");
        com.ralrevel.common_eval_sdk.activityresult.ActivityResultFragment resultFragment;
        if (!(fragment instanceof com.ralrevel.common_eval_sdk.activityresult.ActivityResultFragment)) {
            fragment = null;
        }
        resultFragment = (com.ralrevel.common_eval_sdk.activityresult.ActivityResultFragment) fragment;
        if (resultFragment == null) {
            resultFragment = new com.ralrevel.common_eval_sdk.activityresult.ActivityResultFragment();
            androidx.fragment.app.FragmentTransaction transaction = fm.beginTransaction();
            transaction.add(resultFragment, "AcceptResultFragment");
            // Committed immediately so the fragment is attached before the picker session uses it.
            transaction.commitNowAllowingStateLoss();
        }

        com.ralrevel.common_eval_sdk.picker2.PickerSession picker = new com.ralrevel.common_eval_sdk.picker2.PickerSession(resultFragment);
        com.ralrevel.common_eval_sdk.task.PrimaryTask task = new com.ralrevel.common_eval_sdk.task.PrimaryTask(picker);
        // The limit counts free slots. pictureUrls includes the blank add slot, and the +1 offsets
        // it. For example, two photos plus the slot (size 3) allows 1 + 5 - 3 = 3 picks, which
        // fills five.
        task.count = 1 + (5 - activity.pictureUrls.size());
        task.start(new ImageListCallback(this.activity));
    }

    public StoragePermissionGrantedAction(OrderDetailActivity activity) {
        this.activity = activity;
    }
}
