/*
 * Carries one of two deferred actions behind PermissionAction.perform, picked by the constructor
 * that built it. Kind 0 runs VinDrivingLicenseHelp.identification with the stored index and
 * callback. Kind 1 first makes sure the order screen has a headless ActivityResultFragment. It
 * then wraps that fragment in a PickerSession and SearchTask and starts the task with a
 * PicUploadCallback for the same index.
 */
package com.ralrevel.common_eval_sdk.callback4;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.ralrevel.common_eval_sdk.activityresult.ActivityResultFragment;
import com.ralrevel.common_eval_sdk.orderdetail.PicUploadCallback;
import com.ralrevel.common_eval_sdk.packages.vinscan.utils.VinDrivingLicenseHelp;
import com.ralrevel.common_eval_sdk.permission.PermissionAction;
import com.ralrevel.common_eval_sdk.picker2.PickerSession;
import com.ralrevel.common_eval_sdk.task.SearchTask;
import com.ralrevel.ht_auction.module.order.OrderDetailActivity;

public final class OrderActionRunnable implements PermissionAction {
    /**
     * Set by the constructor to 0 or 1; it picks the branch in perform and the type that owner is
     * cast to.
     */
    public final int kind;
    public final int index;
    public final Object owner;


    public OrderActionRunnable(int index, VinDrivingLicenseHelp.InternalCallback owner) {
        this.kind = 0;
        this.index = index;
        this.owner = owner;
    }

    public OrderActionRunnable(OrderDetailActivity owner, int index) {
        this.kind = 1;
        this.owner = owner;
        this.index = index;
    }

    @Override
    public final void perform() {
        switch (kind){
            case 0:{
                VinDrivingLicenseHelp.identification(index, (VinDrivingLicenseHelp.InternalCallback) owner);

            }
            break;
            // Any kind other than 0 lands here, so owner must be an OrderDetailActivity or the
            // cast throws ClassCastException.
            default:{
                OrderDetailActivity orderDetailActivity = ( OrderDetailActivity)owner ;
                int itemIndex = index;
                FragmentManager supportFragmentManager = orderDetailActivity.getSupportFragmentManager();
                // Looking up by tag first reuses a fragment left by an earlier perform instead of
                // adding a second one under the same tag.
                Fragment fragment = supportFragmentManager.findFragmentByTag("AcceptResultFragment");
                ActivityResultFragment activityResultFragment = null;
                if (fragment instanceof ActivityResultFragment) {
                    activityResultFragment = (ActivityResultFragment)fragment;
                }
                ActivityResultFragment resultFragment = activityResultFragment;
                if (resultFragment == null) {
                    activityResultFragment = new ActivityResultFragment();
                    androidx.fragment.app.FragmentTransaction transaction = supportFragmentManager.beginTransaction();
                    transaction.add(activityResultFragment, "AcceptResultFragment");
                    // The synchronous commit attaches the fragment before PickerSession receives
                    // it below, and state loss is tolerated so this can run after the activity has
                    // saved its state.
                    transaction.commitNowAllowingStateLoss();
                } else {
                    activityResultFragment = resultFragment;
                }


                PickerSession pickerSession = new PickerSession(activityResultFragment);
                SearchTask it = new SearchTask(pickerSession);
                // Example: itemIndex 3 with two proof URLs gives 3 - 2 + 1 = 2.
                it.pageSize = itemIndex - orderDetailActivity.proofUrls.size() + 1;
                it.start(new PicUploadCallback(orderDetailActivity, itemIndex));
            }

        }

    }
}
