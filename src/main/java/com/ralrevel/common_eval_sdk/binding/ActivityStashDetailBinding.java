/*
 * Holds the stash detail screen's views as typed fields that the activity uses directly. Nothing
 * here looks views up: the factory finds each view and passes it in, the constructor only assigns,
 * and getRoot returns the outer LinearLayout for display.
 */
package com.ralrevel.common_eval_sdk.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ralrevel.ht_auction.ui.HTTitleBar;

/**
 * Binding of activity_stash_detail (stash record detail): title, the basic, vehicle, photo, video
 * and preview lists with their headers, the handover remark and the submit bar. Built by
 * ht_auction.module.stash.ActivityBindingFactory.
 */
public final class ActivityStashDetailBinding implements ViewBinding {
    @NonNull public final LinearLayout rootView;
    /**
     * Typed EditText, unlike tvRemarkInput below, which is a plain TextView; only this field
     * offers the editable text API without a cast.
     */
    @NonNull public final EditText etRemarkInput;
    @NonNull public final LinearLayout llSubmit;
    @NonNull public final RelativeLayout rlRemark;
    /**
     * Five separate RecyclerViews. Each needs its own adapter and layout manager set before it
     * shows any rows.
     */
    @NonNull public final RecyclerView rvBasic;
    @NonNull public final RecyclerView rvPhoto;
    @NonNull public final RecyclerView rvPreview;
    @NonNull public final RecyclerView rvVehicle;
    @NonNull public final RecyclerView rvVideo;
    @NonNull public final HTTitleBar title;
    @NonNull public final TextView tvBasicTitle;
    @NonNull public final TextView tvPhoto;
    @NonNull public final TextView tvPreview;
    @NonNull public final TextView tvRemarkCount;
    @NonNull public final TextView tvRemarkInput;
    @NonNull public final TextView tvRemarkTitle;
    @NonNull public final TextView tvSubmit;
    @NonNull public final TextView tvVideo;
    /**
     * Typed only as View, so without a cast only View methods such as setVisibility apply to these
     * four.
     */
    @NonNull public final View vPhoto;
    @NonNull public final View vPreview;
    @NonNull public final View vRemark;
    @NonNull public final View vVideo;

    public ActivityStashDetailBinding(@NonNull LinearLayout rootView, @NonNull EditText etRemarkInput, @NonNull LinearLayout llSubmit,
                                      @NonNull RelativeLayout rlRemark, @NonNull RecyclerView rvBasic, @NonNull RecyclerView rvPhoto,
                                      @NonNull RecyclerView rvPreview, @NonNull RecyclerView rvVehicle, @NonNull RecyclerView rvVideo,
                                      @NonNull HTTitleBar title, @NonNull TextView tvBasicTitle, @NonNull TextView tvPhoto,
                                      @NonNull TextView tvPreview, @NonNull TextView tvRemarkCount, @NonNull TextView tvRemarkInput,
                                      @NonNull TextView tvRemarkTitle, @NonNull TextView tvSubmit, @NonNull TextView tvVideo,
                                      @NonNull View vPhoto, @NonNull View vPreview, @NonNull View vRemark, @NonNull View vVideo) {
        this.rootView = rootView;
        this.etRemarkInput = etRemarkInput;
        this.llSubmit = llSubmit;
        this.rlRemark = rlRemark;
        this.rvBasic = rvBasic;
        this.rvPhoto = rvPhoto;
        this.rvPreview = rvPreview;
        this.rvVehicle = rvVehicle;
        this.rvVideo = rvVideo;
        this.title = title;
        this.tvBasicTitle = tvBasicTitle;
        this.tvPhoto = tvPhoto;
        this.tvPreview = tvPreview;
        this.tvRemarkCount = tvRemarkCount;
        this.tvRemarkInput = tvRemarkInput;
        this.tvRemarkTitle = tvRemarkTitle;
        this.tvSubmit = tvSubmit;
        this.tvVideo = tvVideo;
        this.vPhoto = vPhoto;
        this.vPreview = vPreview;
        this.vRemark = vRemark;
        this.vVideo = vVideo;
    }

    /**
     * Returns the LinearLayout stored as rootView, typed as View as ViewBinding requires.
     */
    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
