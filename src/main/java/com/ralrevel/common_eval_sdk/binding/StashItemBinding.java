/*
 * Holds one stash record row's icon and text views, so a list binder can fill a row directly. The
 * constructor only assigns the views the binder hands it, and getRoot returns the row's
 * LinearLayout for the list to attach.
 */
package com.ralrevel.common_eval_sdk.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of item_stash_manager: one stash record row (type icon, model, status, plate, VIN, garage
 * and date). Built by stash.StashItemBinder2.
 */
public final class StashItemBinding implements ViewBinding {
    @NonNull public final LinearLayout rootView;
    @NonNull public final ImageView ivType;
    /**
     * Fields come in pairs: tvGarage with tvGarageName, and tvTime with tvTimeName. Each pair is
     * two separate TextView fields, and each field is set on its own.
     */
    @NonNull public final TextView tvGarage;
    @NonNull public final TextView tvGarageName;
    @NonNull public final TextView tvName;
    @NonNull public final TextView tvPlate;
    @NonNull public final TextView tvStatus;
    @NonNull public final TextView tvTime;
    @NonNull public final TextView tvTimeName;
    @NonNull public final TextView tvVin;

    /**
     * After rootView and ivType, eight TextViews follow in alphabetical order. A swapped pair of
     * them compiles without complaint.
     */
    public StashItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivType, @NonNull TextView tvGarage,
                            @NonNull TextView tvGarageName, @NonNull TextView tvName, @NonNull TextView tvPlate,
                            @NonNull TextView tvStatus, @NonNull TextView tvTime, @NonNull TextView tvTimeName, @NonNull TextView tvVin) {
        this.rootView = rootView;
        this.ivType = ivType;
        this.tvGarage = tvGarage;
        this.tvGarageName = tvGarageName;
        this.tvName = tvName;
        this.tvPlate = tvPlate;
        this.tvStatus = tvStatus;
        this.tvTime = tvTime;
        this.tvTimeName = tvTimeName;
        this.tvVin = tvVin;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
