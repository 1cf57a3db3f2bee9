/*
 * Looks up the three child views once when bind is called and keeps them as final fields, so
 * screens read them without repeated lookups.
 */
package com.ralrevel.common_eval_sdk.databinding;

import static com.ralrevel.ht_auction.databinding.BindingViews.require;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.drake.statelayout.StateLayout;
import com.huitong.yunhuipai.R;

/** Views of activity_vehicle_license_photo: the certificate photos per vehicle and the copy-link button. */
public final class ActivityVehicleLicensePhotoBinding implements ViewBinding {
    public final View root;
    public final StateLayout stateLayout;
    public final RecyclerView recyclerView;
    public final TextView tvCopyLink;

    private ActivityVehicleLicensePhotoBinding(View root) {
        this.root = root;
        stateLayout = require(root, R.id.state_layout);
        recyclerView = require(root, R.id.recycler_view);
        tvCopyLink = require(root, R.id.tv_copy_link);
    }

    /**
     * bind does not inflate anything: view must already be the inflated root of this layout, and
     * it becomes the result of getRoot.
     */
    public static ActivityVehicleLicensePhotoBinding bind(View view) {
        return new ActivityVehicleLicensePhotoBinding(view);
    }

    @Override
    public View getRoot() {
        return root;
    }
}
